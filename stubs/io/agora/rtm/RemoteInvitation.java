// Stand-in for Agora RTM's incoming call invitation (state: RtmStatusCode.RemoteInvitationState).
package io.agora.rtm;

public class RemoteInvitation {
    private final String callerId;
    private final String content;
    private final String channelId;
    private String response;
    int state = RtmStatusCode.RemoteInvitationState.REMOTE_INVITATION_STATE_INVITATION_RECEIVED;
    final LocalInvitation local;
    final RtmCallManager callee;

    RemoteInvitation(String callerId, LocalInvitation local, RtmCallManager callee) {
        this.callerId = callerId;
        this.content = local.getContent();
        this.channelId = local.getChannelId();
        this.local = local;
        this.callee = callee;
    }

    public String getCallerId() {
        return callerId;
    }

    public String getContent() {
        return content;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getResponse() {
        return response;
    }

    /** The answer that goes back to the caller with the accept or refuse. */
    public void setResponse(String response) {
        this.response = response;
    }

    public int getState() {
        return state;
    }
}
