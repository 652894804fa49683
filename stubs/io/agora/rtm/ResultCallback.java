// Stand-in for Agora RTM 1.x's ResultCallback: the outcome of one call (ErrorInfo never null).
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
