// Stand-in for ConnectyCube's ResponseException: a request the in-process server refused.
package com.connectycube.core.exception;

public class ResponseException extends Exception {
    private final int httpStatusCode;

    public ResponseException(String message, int httpStatusCode) {
        super(message);
        this.httpStatusCode = httpStatusCode;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }
}
