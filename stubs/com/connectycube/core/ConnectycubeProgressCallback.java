// Stand-in for ConnectyCube's upload progress callback (percent done).
package com.connectycube.core;

public interface ConnectycubeProgressCallback {
    void onProgressUpdate(int progress);
}
