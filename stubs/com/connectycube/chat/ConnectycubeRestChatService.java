// Stand-in for ConnectyCube's chat REST API: createMessage stores the message in its dialog as
// sent by the signed-in user and, when asked to send it to the chat, hands it to the listeners.
package com.connectycube.chat;

import com.connectycube.chat.model.ConnectycubeChatMessage;
import com.connectycube.core.ConnectycubeSessionManager;
import com.connectycube.core.exception.ResponseException;
import com.connectycube.core.server.Performer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConnectycubeRestChatService {
    private static final Map<String, List<ConnectycubeChatMessage>> DIALOGS = new HashMap<>();

    public static Performer<ConnectycubeChatMessage> createMessage(ConnectycubeChatMessage message, boolean sendToChat) {
        return new Performer<>(() -> {
            Integer senderId = ConnectycubeSessionManager.getInstance().getUserId();
            if (senderId == null) {
                throw new ResponseException("Required session does not exist", 401);
            }
            if (message.getDialogId() == null || message.getDialogId().isEmpty()) {
                throw new ResponseException("chat_dialog_id is required", 422);
            }
            message.setSenderId(senderId);
            DIALOGS.computeIfAbsent(message.getDialogId(), k -> new ArrayList<>()).add(message);
            if (sendToChat) {
                ConnectycubeChatService.getInstance().deliver(message);
            }
            return message;
        });
    }

    /** The messages of a dialog, oldest first. */
    public static List<ConnectycubeChatMessage> getDialogMessages(String dialogId) {
        return new ArrayList<>(DIALOGS.getOrDefault(dialogId, new ArrayList<>()));
    }
}
