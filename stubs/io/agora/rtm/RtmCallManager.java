// Stand-in for Agora RTM's call manager: routes call invitations between the clients logged in
// within this process. A callee that is offline fails the invitation after 30 s; one received
// and left unanswered expires after 60 s, as the service does.
package io.agora.rtm;

import io.agora.rtm.RtmStatusCode.InvitationApiCallError;
import io.agora.rtm.RtmStatusCode.LocalInvitationState;
import io.agora.rtm.RtmStatusCode.RemoteInvitationState;

import java.util.function.Consumer;

public class RtmCallManager {
    private static final long OFFLINE_TIMEOUT_MS = 30_000;
    private static final long EXPIRE_TIMEOUT_MS = 60_000;

    private final RtmClient client;
    private RtmCallEventListener listener;

    RtmCallManager(RtmClient client) {
        this.client = client;
    }

    public void setEventListener(RtmCallEventListener listener) {
        this.listener = listener;
    }

    public LocalInvitation createLocalInvitation(String calleeId) {
        return new LocalInvitation(calleeId);
    }

    public void sendLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        if (invitation.state != LocalInvitationState.LOCAL_INVITATION_STATE_IDLE) {
            RtmClient.fail(callback, InvitationApiCallError.INVITATION_API_CALL_ERR_ALREADY_SENT, "already sent");
            return;
        }
        invitation.caller = this;
        RtmClient.succeed(callback);
        if (client.userId() == null) {
            invitation.state = LocalInvitationState.LOCAL_INVITATION_STATE_FAILURE;
            tell(l -> l.onLocalInvitationFailure(invitation, RtmStatusCode.LocalInvitationError.LOCAL_INVITATION_ERR_NOT_LOGGEDIN));
            return;
        }
        invitation.state = LocalInvitationState.LOCAL_INVITATION_STATE_SENT_TO_REMOTE;
        RtmClient callee = RtmClient.online(invitation.getCalleeId());
        if (callee == null) {
            // A callee that logs in during these 30 s never receives the invitation in this stub,
            // whereas the RTM service keeps resending it until then.
            RtmClient.postDelayed(() -> {
                if (invitation.state == LocalInvitationState.LOCAL_INVITATION_STATE_SENT_TO_REMOTE) {
                    invitation.state = LocalInvitationState.LOCAL_INVITATION_STATE_FAILURE;
                    tell(l -> l.onLocalInvitationFailure(invitation, RtmStatusCode.LocalInvitationError.LOCAL_INVITATION_ERR_PEER_OFFLINE));
                }
            }, OFFLINE_TIMEOUT_MS);
            return;
        }
        RemoteInvitation remote = new RemoteInvitation(client.userId(), invitation, callee.getRtmCallManager());
        invitation.remote = remote;
        invitation.state = LocalInvitationState.LOCAL_INVITATION_STATE_RECEIVED_BY_REMOTE;
        remote.callee.tell(l -> l.onRemoteInvitationReceived(remote));
        tell(l -> l.onLocalInvitationReceivedByPeer(invitation));
        RtmClient.postDelayed(() -> {
            if (remote.state == RemoteInvitationState.REMOTE_INVITATION_STATE_INVITATION_RECEIVED) {
                remote.state = RemoteInvitationState.REMOTE_INVITATION_STATE_FAILURE;
                invitation.state = LocalInvitationState.LOCAL_INVITATION_STATE_FAILURE;
                tell(l -> l.onLocalInvitationFailure(invitation, RtmStatusCode.LocalInvitationError.LOCAL_INVITATION_ERR_INVITATION_EXPIRE));
                remote.callee.tell(l -> l.onRemoteInvitationFailure(remote, RtmStatusCode.RemoteInvitationError.REMOTE_INVITATION_ERR_INVITATION_EXPIRE));
            }
        }, EXPIRE_TIMEOUT_MS);
    }

    public void cancelLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        if (invitation.state == LocalInvitationState.LOCAL_INVITATION_STATE_IDLE) {
            RtmClient.fail(callback, InvitationApiCallError.INVITATION_API_CALL_ERR_NOT_STARTED, "not sent");
            return;
        }
        if (invitation.state != LocalInvitationState.LOCAL_INVITATION_STATE_SENT_TO_REMOTE
                && invitation.state != LocalInvitationState.LOCAL_INVITATION_STATE_RECEIVED_BY_REMOTE) {
            RtmClient.fail(callback, InvitationApiCallError.INVITATION_API_CALL_ERR_ALREADY_END, "already ended");
            return;
        }
        invitation.state = LocalInvitationState.LOCAL_INVITATION_STATE_CANCELED;
        RtmClient.succeed(callback);
        invitation.caller.tell(l -> l.onLocalInvitationCanceled(invitation));
        RemoteInvitation remote = invitation.remote;
        if (remote != null) {
            remote.state = RemoteInvitationState.REMOTE_INVITATION_STATE_CANCELED;
            remote.callee.tell(l -> l.onRemoteInvitationCanceled(remote));
        }
    }

    public void acceptRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        if (answerable(invitation, callback)) {
            LocalInvitation local = invitation.local;
            invitation.state = RemoteInvitationState.REMOTE_INVITATION_STATE_ACCEPTED;
            local.state = LocalInvitationState.LOCAL_INVITATION_STATE_ACCEPTED_BY_REMOTE;
            local.setResponse(invitation.getResponse());
            RtmClient.succeed(callback);
            invitation.callee.tell(l -> l.onRemoteInvitationAccepted(invitation));
            local.caller.tell(l -> l.onLocalInvitationAccepted(local, local.getResponse()));
        }
    }

    public void refuseRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        if (answerable(invitation, callback)) {
            LocalInvitation local = invitation.local;
            invitation.state = RemoteInvitationState.REMOTE_INVITATION_STATE_REFUSED;
            local.state = LocalInvitationState.LOCAL_INVITATION_STATE_REFUSED_BY_REMOTE;
            local.setResponse(invitation.getResponse());
            RtmClient.succeed(callback);
            invitation.callee.tell(l -> l.onRemoteInvitationRefused(invitation));
            local.caller.tell(l -> l.onLocalInvitationRefused(local, local.getResponse()));
        }
    }

    private boolean answerable(RemoteInvitation invitation, ResultCallback<Void> callback) {
        if (invitation.state == RemoteInvitationState.REMOTE_INVITATION_STATE_INVITATION_RECEIVED) {
            return true;
        }
        if (invitation.state == RemoteInvitationState.REMOTE_INVITATION_STATE_ACCEPTED) {
            RtmClient.fail(callback, InvitationApiCallError.INVITATION_API_CALL_ERR_ALREADY_ACCEPT, "already accepted");
        } else {
            RtmClient.fail(callback, InvitationApiCallError.INVITATION_API_CALL_ERR_ALREADY_END, "already ended");
        }
        return false;
    }

    /** Posts to the listener set at delivery time, if any. */
    private void tell(Consumer<RtmCallEventListener> event) {
        RtmClient.post(() -> {
            if (listener != null) {
                event.accept(listener);
            }
        });
    }
}
