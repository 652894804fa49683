// Stand-in for ConnectyCube's EntityCallback: the answer of a Performer, delivered on the main
// thread with a non-null Bundle (the Kotlin callers declare it non-null).
package com.connectycube.core;

import android.os.Bundle;

import com.connectycube.core.exception.ResponseException;

public interface EntityCallback<T> {
    void onSuccess(T result, Bundle params);

    void onError(ResponseException exception);
}
