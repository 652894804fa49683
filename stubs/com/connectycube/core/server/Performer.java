// Stand-in for ConnectyCube's Performer: runs one request against the in-process server and
// answers on the main looper, as the SDK does, with a non-null Bundle or exception.
package com.connectycube.core.server;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.connectycube.core.EntityCallback;
import com.connectycube.core.exception.ResponseException;

public class Performer<T> {
    public interface Request<T> {
        T run() throws ResponseException;
    }

    private final Request<T> request;

    public Performer(Request<T> request) {
        this.request = request;
    }

    public void performAsync(EntityCallback<T> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            T result;
            try {
                result = request.run();
            } catch (ResponseException e) {
                callback.onError(e);
                return;
            }
            callback.onSuccess(result, new Bundle());
        });
    }
}
