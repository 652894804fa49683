// Stand-in for ConnectyCube's stored-file model: its uid and the public URL that loads it.
package com.connectycube.storage.model;

public class ConnectycubeFile {
    private final String uid;
    private final String publicUrl;

    public ConnectycubeFile(String uid, String publicUrl) {
        this.uid = uid;
        this.publicUrl = publicUrl;
    }

    public String getUid() {
        return uid;
    }

    public String getPublicUrl() {
        return publicUrl;
    }
}
