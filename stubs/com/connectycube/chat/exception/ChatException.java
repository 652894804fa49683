// Stand-in for ConnectyCube's ChatException: a chat message that could not be handled.
package com.connectycube.chat.exception;

public class ChatException extends Exception {
    public ChatException(String message) {
        super(message);
    }
}
