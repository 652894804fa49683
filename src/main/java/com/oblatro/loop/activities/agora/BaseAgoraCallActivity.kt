/*
 * Handles one-to-one call signalling through an RTM call manager and sends the user to the call
 * screens. An outgoing call starts in inviteCall: it sends the local user, serialized as JSON, in
 * the invitation content and stores the invitation in global() state so cancelLocalInvitation can
 * find it later. An incoming invitation is also stored in global(); its JSON content is parsed
 * into a User and the calling screen opens with role 1. When an invitation is accepted on either
 * side, gotoVideoActivity opens the video screen and finishes this one. mRtmCallManager is
 * assigned in onCreate, so the invitation helpers must not run before it.
 */
package com.oblatro.loop.activities.agora

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import com.google.gson.GsonBuilder
import com.oblatro.loop.models.User
import com.oblatro.loop.utils.Constants
import com.oblatro.loop.utils.SharedPrefsHelper
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtm.ErrorInfo
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmCallManager
import io.agora.rtm.RtmChannelAttribute
import io.agora.rtm.RtmChannelListener
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmMessage
import java.util.Locale

abstract class BaseAgoraCallActivity : BaseAgoraRtcActivity(), RtmChannelListener, ResultCallback<Void> {

    /**
     * answerCall, cancelLocalInvitation and refuseRemoteInvitation return quietly while this is
     * null, but inviteCall uses !!, so an outgoing call needs it set first.
     */
    protected var mRtmCallManager: RtmCallManager? = null
    /**
     * Within this class it is read with !! in onLocalInvitationAccepted, so it must be set before
     * an outgoing invitation is accepted.
     */
    protected var targetAwsUser: User? = null
    /**
     * Passed as the "fakeVideoUrl" extra to both the calling screen and the video screen; stays
     * empty unless a subclass assigns it.
     */
    protected var fakeVideoUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mRtmCallManager = rtmCallManager()
    }

    /**
     * Channel listener callbacks do nothing, so channel attribute, member and message events are
     * ignored.
     */
    override fun onAttributesUpdated(list: List<RtmChannelAttribute?>) {

    }

    override fun onMemberCountUpdated(i: Int) {

    }

    override fun onMemberJoined(rtmChannelMember: RtmChannelMember) {

    }

    override fun onMemberLeft(rtmChannelMember: RtmChannelMember) {

    }

    override fun onMessageReceived(rtmMessage: RtmMessage, rtmChannelMember: RtmChannelMember) {

    }

    /**
     * These receive the result of every send, accept, cancel and refuse call that passes this
     * activity as the callback, and both ignore it.
     */
    override fun onFailure(errorInfo: ErrorInfo) {

    }

    override fun onSuccess(aVoid: Void?) {

    }

    /**
     * Story：start call page
     */
    fun gotoCallingInterface(peerUid: String, channel: String, role: Int) {
        // The arguments are swapped here because gotoCallingActivity takes the channel first; no
        // target user is passed, so the "targetAwsUser" extra is null.
        gotoCallingActivity(channel, peerUid, role, null)
    }

    protected fun gotoCallingActivity(channel: String?, peer: String?, role: Int, targetAwsUser: User?) {
        // A saved awsUser must exist, or !! throws. If its matchingUserType equals the string form
        // of ERKEK, the own-girl-phone-mode setting is stored as "0" before navigating.
        val awsUser = SharedPrefsHelper.getInstance(this).awsUser!!
        if (awsUser.matchingUserType == Constants.MATCHINGTYPE.ERKEK.toString()) {
            SharedPrefsHelper.getInstance(this).saveIsOwnGirlPhoneModeActive("0")
        }

        val intent = Intent(this, AgoraCallActivity::class.java)
        intent.putExtra("key-calling-channel", channel)
        intent.putExtra("key-calling-peer", peer)
        intent.putExtra("key-calling-role", role)
        // The nullable cast allows a null user, as happens from gotoCallingInterface.
        intent.putExtra("targetAwsUser", targetAwsUser as Parcelable?)
        intent.putExtra("fakeVideoUrl", fakeVideoUrl)

        startActivity(intent)
    }

    /**
     * Story：start rtm call logic
     */
    protected fun inviteCall(peerUid: String?, channel: String?, targetAwsUser: User) {
        val invitation =
            mRtmCallManager!!.createLocalInvitation(peerUid)

        val awsUser: User = SharedPrefsHelper.getInstance(this).awsUser
        // The caller sends its own User with the target's coinManagerType copied in and the device
        // language added, for example "en" under an English locale.
        awsUser.coinManagerType = targetAwsUser.coinManagerType
        awsUser.deviceLanguageCode = Locale.getDefault().language
        val gson = GsonBuilder().create()
        val jsonUser = gson.toJson(awsUser)
        // The callee parses this JSON back into a User in onRemoteInvitationReceived.
        invitation.content = jsonUser
        invitation.channelId = channel

        mRtmCallManager!!.sendLocalInvitation(invitation, this)
        // Kept globally so cancelLocalInvitation can cancel this same invitation later.
        global().localInvitation = invitation
    }

    protected fun answerCall(invitation: RemoteInvitation?) {
        if (mRtmCallManager == null || invitation == null) {
            return
        }
        mRtmCallManager!!.acceptRemoteInvitation(invitation, this)
    }

    protected fun cancelLocalInvitation() {
        if (mRtmCallManager == null || global().localInvitation == null) {
            return
        }
        mRtmCallManager!!.cancelLocalInvitation(global().localInvitation, this)
    }

    protected fun refuseRemoteInvitation(invitation: RemoteInvitation) {
        if (mRtmCallManager != null) {
            mRtmCallManager!!.refuseRemoteInvitation(invitation, this)
        }
    }

    /**
     * Overrides that only call super leave those invitation events to BaseAgoraRtcActivity.
     */
    override fun onLocalInvitationReceived(localInvitation: LocalInvitation?) {
        super.onLocalInvitationReceived(localInvitation)
    }

    override fun onLocalInvitationAccepted(localInvitation: LocalInvitation, response: String?) {
        Log.i("BaseActivity", "onLocalInvitationAccepted by peer:" + localInvitation.calleeId)
        // Caller side: the callee accepted, so the video screen opens with the callee id as the
        // peer.
        gotoVideoActivity(localInvitation.channelId, localInvitation.calleeId, targetAwsUser!!)
    }

    override fun onLocalInvitationRefused(localInvitation: LocalInvitation?, response: String?) {
        super.onLocalInvitationRefused(localInvitation, response)
    }

    override fun onLocalInvitationCanceled(localInvitation: LocalInvitation?) {
        super.onLocalInvitationCanceled(localInvitation)
    }

    override fun onLocalInvitationFailure(localInvitation: LocalInvitation?, errorCode: Int) {
        super.onLocalInvitationFailure(localInvitation, errorCode)
        Log.w("BaseActivity", "onLocalInvitationFailure:$errorCode")
    }

    override fun onRemoteInvitationReceived(remoteInvitation: RemoteInvitation) {
        Log.i("BaseActivity", "onRemoteInvitationReceived from caller:" + remoteInvitation.callerId)
        // This is the callee-side counterpart of global().localInvitation.
        global().remoteInvitation = remoteInvitation

        val gson = GsonBuilder().create()
        val targetUser: User = gson.fromJson<User>(remoteInvitation.content, User::class.java)

        // Role 1 marks the incoming side; gotoCallingInterface lets the caller choose the role.
        gotoCallingActivity(remoteInvitation.channelId, remoteInvitation.callerId, 1, targetUser)
    }

    override fun onRemoteInvitationAccepted(remoteInvitation: RemoteInvitation) {
        Log.i("BaseActivity", "onRemoteInvitationAccepted from caller:" + remoteInvitation.callerId)

        val gson = GsonBuilder().create()
        // The content holds the caller's User JSON written by inviteCall, so this describes the
        // other party.
        val caller: User = gson.fromJson<User>(remoteInvitation.content, User::class.java)

        gotoVideoActivity(remoteInvitation.channelId, remoteInvitation.callerId, caller)
    }

    override fun onRemoteInvitationRefused(remoteInvitation: RemoteInvitation?) {
        super.onRemoteInvitationRefused(remoteInvitation)
    }

    override fun onRemoteInvitationCanceled(remoteInvitation: RemoteInvitation?) {
        super.onRemoteInvitationCanceled(remoteInvitation)
    }

    override fun onRemoteInvitationFailure(remoteInvitation: RemoteInvitation?, errorCode: Int) {
        super.onRemoteInvitationFailure(remoteInvitation, errorCode)
        Log.w("BaseActivity", "onRemoteInvitationFailure:$errorCode")
    }

    /**
     * Called when a peer-to-peer message arrives.
     */
    override fun onMessageReceived(rtmMessage: RtmMessage, peerId: String) {
        Log.d("--------", "onMessageReceived")
    }

    fun gotoVideoActivity(channel: String?, peer: String?, targetAwsUser: User) {
        val intent = Intent(this, AgoraVideoActivity::class.java)
        intent.putExtra("key-calling-channel", channel)
        intent.putExtra("key-calling-peer", peer)
        intent.putExtra("fakeVideoUrl", fakeVideoUrl)
        // The non-null cast means a User is required here; finish() after startActivity takes the
        // current screen off the back stack.
        intent.putExtra("targetAwsUser", targetAwsUser as Parcelable)

        startActivity(intent)

        // end current call page
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        private const val TAG = "BaseAgoraCallActivity"
    }

    override fun onFacePositionChanged(imageWidth: Int, imageHeight: Int, faces: Array<IRtcEngineEventHandler.AgoraFacePositionInfo?>?) {

    }
}
