/*
 * Fans out Agora RTC engine, RTM client and call manager events to a list of IEventListener
 * objects. Activities add and remove themselves. Each override forwards its event to every
 * listener in registration order. On the way, onLocalInvitationReceivedByPeer reaches listeners as
 * onLocalInvitationReceived, and the SDK's non-null invitations go into parameters that
 * IEventListener declares nullable.
 */
package com.oblatro.loop.activities.agora

import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.RtmCallEventListener
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The one handler given to the RTC engine, the RTM client and the call manager: it hands every
 * event on to the registered listeners (each listener once, however often it registers).
 */
class EngineEventListener : IRtcEngineEventHandler(), RtmClientListener, RtmCallEventListener {
    /**
     * CopyOnWriteArrayList iterates over a snapshot. A listener that removes itself or another
     * during dispatch, for example by finishing, therefore does not disturb the loop, and register
     * and remove need no lock against dispatch.
     */
    private val listeners = CopyOnWriteArrayList<IEventListener>()

    fun registerEventListener(listener: IEventListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeEventListener(listener: IEventListener) {
        // Removing a listener that is not in the list does nothing.
        listeners.remove(listener)
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        listeners.forEach { it.onUserJoined(uid, elapsed) }
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        listeners.forEach { it.onUserOffline(uid, reason) }
    }

    /**
     * AgoraFacePositionInfo resolves to the nested class of the inherited IRtcEngineEventHandler.
     */
    override fun onFacePositionChanged(imageWidth: Int, imageHeight: Int, faces: Array<AgoraFacePositionInfo?>?) {
        listeners.forEach { it.onFacePositionChanged(imageWidth, imageHeight, faces) }
    }

    override fun onMessageReceived(message: RtmMessage, peerId: String) {
        listeners.forEach { it.onMessageReceived(message, peerId) }
    }

    /**
     * Renamed on the way: listeners see it as onLocalInvitationReceived.
     */
    override fun onLocalInvitationReceivedByPeer(localInvitation: LocalInvitation) {
        listeners.forEach { it.onLocalInvitationReceived(localInvitation) }
    }

    override fun onLocalInvitationAccepted(localInvitation: LocalInvitation, response: String?) {
        listeners.forEach { it.onLocalInvitationAccepted(localInvitation, response) }
    }

    override fun onLocalInvitationRefused(localInvitation: LocalInvitation, response: String?) {
        listeners.forEach { it.onLocalInvitationRefused(localInvitation, response) }
    }

    override fun onLocalInvitationCanceled(localInvitation: LocalInvitation) {
        listeners.forEach { it.onLocalInvitationCanceled(localInvitation) }
    }

    override fun onLocalInvitationFailure(localInvitation: LocalInvitation, errorCode: Int) {
        listeners.forEach { it.onLocalInvitationFailure(localInvitation, errorCode) }
    }

    override fun onRemoteInvitationReceived(remoteInvitation: RemoteInvitation) {
        listeners.forEach { it.onRemoteInvitationReceived(remoteInvitation) }
    }

    override fun onRemoteInvitationAccepted(remoteInvitation: RemoteInvitation) {
        listeners.forEach { it.onRemoteInvitationAccepted(remoteInvitation) }
    }

    override fun onRemoteInvitationRefused(remoteInvitation: RemoteInvitation) {
        listeners.forEach { it.onRemoteInvitationRefused(remoteInvitation) }
    }

    override fun onRemoteInvitationCanceled(remoteInvitation: RemoteInvitation) {
        listeners.forEach { it.onRemoteInvitationCanceled(remoteInvitation) }
    }

    override fun onRemoteInvitationFailure(remoteInvitation: RemoteInvitation, errorCode: Int) {
        listeners.forEach { it.onRemoteInvitationFailure(remoteInvitation, errorCode) }
    }
}
