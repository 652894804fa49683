/*
 * Declares the callbacks an activity provides to receive relayed Agora events. Three come from the
 * RTC engine: users joining, users leaving and face positions. One is the RTM peer message, and
 * the rest are the call manager's local and remote invitation events. BaseAgoraRtcActivity gives
 * each an empty body.
 */
package com.oblatro.loop.activities.agora

import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.RtmMessage

/**
 * The Agora RTC and RTM events that EngineEventListener hands on to the registered activities.
 * The nullabilities are those of the overrides in BaseAgoraCallActivity and its subclasses.
 */
interface IEventListener {
    fun onUserJoined(uid: Int, elapsed: Int)

    fun onUserOffline(uid: Int, reason: Int)

    fun onFacePositionChanged(imageWidth: Int, imageHeight: Int, faces: Array<IRtcEngineEventHandler.AgoraFacePositionInfo?>?)

    /**
     * Fires when the peer's client has received our invitation, not when an invitation reaches us.
     */
    fun onLocalInvitationReceived(localInvitation: LocalInvitation?)

    fun onLocalInvitationAccepted(localInvitation: LocalInvitation, response: String?)

    fun onLocalInvitationRefused(localInvitation: LocalInvitation?, response: String?)

    fun onLocalInvitationCanceled(localInvitation: LocalInvitation?)

    fun onLocalInvitationFailure(localInvitation: LocalInvitation?, errorCode: Int)

    fun onRemoteInvitationReceived(remoteInvitation: RemoteInvitation)

    fun onRemoteInvitationAccepted(remoteInvitation: RemoteInvitation)

    fun onRemoteInvitationRefused(remoteInvitation: RemoteInvitation?)

    fun onRemoteInvitationCanceled(remoteInvitation: RemoteInvitation?)

    fun onRemoteInvitationFailure(remoteInvitation: RemoteInvitation?, errorCode: Int)

    fun onMessageReceived(rtmMessage: RtmMessage, peerId: String)
}
