// Stand-in for Agora RTM's client listener: peer-to-peer messages for the logged-in user.
package io.agora.rtm;

public interface RtmClientListener {
    void onMessageReceived(RtmMessage message, String peerId);
}
