// Stand-in for Agora RTM's outgoing call invitation (state: RtmStatusCode.LocalInvitationState).
package io.agora.rtm;

public class LocalInvitation {
    private final String calleeId;
    private String content;
    private String channelId;
    private String response;
    int state = RtmStatusCode.LocalInvitationState.LOCAL_INVITATION_STATE_IDLE;
    RtmCallManager caller;
    RemoteInvitation remote;

    LocalInvitation(String calleeId) {
        this.calleeId = calleeId;
    }

    public String getCalleeId() {
        return calleeId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /** The callee's answer, once it accepted or refused. */
    public String getResponse() {
        return response;
    }

    void setResponse(String response) {
        this.response = response;
    }

    public int getState() {
        return state;
    }
}
