// Stand-in for ConnectyCube's chat service: the app never logs in to the chat connection, so it
// reports logged out; dialog message listeners hear each message sent to a dialog in this process.
package com.connectycube.chat;

import com.connectycube.chat.listeners.ChatDialogMessageListener;
import com.connectycube.chat.model.ConnectycubeChatMessage;

import java.util.ArrayList;
import java.util.List;

public class ConnectycubeChatService {
    private static final ConnectycubeChatService INSTANCE = new ConnectycubeChatService();
    private final List<ChatDialogMessageListener> listeners = new ArrayList<>();

    public static ConnectycubeChatService getInstance() {
        return INSTANCE;
    }

    /** No chat login exists in this stand-in (the app calls none). */
    public boolean isLoggedIn() {
        return false;
    }

    public void addDialogMessageListener(ChatDialogMessageListener listener) {
        listeners.add(listener);
    }

    void deliver(ConnectycubeChatMessage message) {
        for (ChatDialogMessageListener listener : new ArrayList<>(listeners)) {
            listener.processMessage(message.getDialogId(), message, message.getSenderId());
        }
    }
}
