// Stand-in for ConnectyCube's chat message model.
package com.connectycube.chat.model;

/**
 * Only dialog, body and sender, unlike ConnectyCube's fuller message.
 */
public class ConnectycubeChatMessage {
    private String dialogId;
    private String body;
    private Integer senderId;

    public String getDialogId() {
        return dialogId;
    }

    public void setDialogId(String dialogId) {
        this.dialogId = dialogId;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Integer getSenderId() {
        return senderId;
    }

    public void setSenderId(Integer senderId) {
        this.senderId = senderId;
    }
}
