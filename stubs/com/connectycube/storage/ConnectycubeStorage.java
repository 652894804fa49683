// Stand-in for ConnectyCube's file storage: an upload keeps a copy of the file in a folder of
// this machine and answers its uid and a file:// URL of the kept copy (which Glide and others load).
package com.connectycube.storage;

import android.net.Uri;

import com.connectycube.core.ConnectycubeProgressCallback;
import com.connectycube.core.ConnectycubeSessionManager;
import com.connectycube.core.exception.ResponseException;
import com.connectycube.core.server.Performer;
import com.connectycube.storage.model.ConnectycubeFile;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.UUID;

public class ConnectycubeStorage {
    private static final File STORE = new File(System.getProperty("java.io.tmpdir"), "connectycube-storage");

    public static Performer<ConnectycubeFile> uploadFileTask(File file, boolean isPublic,
                                                             ConnectycubeProgressCallback progressCallback) {
        return new Performer<>(() -> {
            if (ConnectycubeSessionManager.getInstance().getUserId() == null) {
                throw new ResponseException("Required session does not exist", 401);
            }
            String uid = UUID.randomUUID().toString().replace("-", "");
            File kept = new File(STORE, uid + "-" + file.getName());
            try {
                Files.createDirectories(STORE.toPath());
                Files.copy(file.toPath(), kept.toPath());
            } catch (IOException e) {
                throw new ResponseException("upload failed: " + e.getMessage(), 422);
            }
            if (progressCallback != null) {
                progressCallback.onProgressUpdate(100);
            }
            return new ConnectycubeFile(uid, isPublic ? Uri.fromFile(kept).toString() : null);
        });
    }
}
