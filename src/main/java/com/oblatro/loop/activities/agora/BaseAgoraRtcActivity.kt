/*
 * Gives Agora screens shared access to the App's engines and the setup calls they need, and ties
 * event delivery to the activity lifecycle. onResume adds the activity to the App's listeners.
 * onPause removes it unless registerEventListener() has set keepListening, and onDestroy always
 * removes it. Every IEventListener callback has an empty default, so subclasses override only the
 * events they act on.
 */
package com.oblatro.loop.activities.agora

import android.view.SurfaceView
import androidx.appcompat.app.AppCompatActivity
import com.oblatro.loop.messenger.App
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.RtmCallManager
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmMessage

/**
 * Base of the screens that use Agora: reaches the App's RTC engine, RTM client and call manager,
 * and hears their events while it is in front (resumed). An activity that calls
 * registerEventListener() keeps hearing them until it is destroyed.
 */
abstract class BaseAgoraRtcActivity : AppCompatActivity(), IEventListener {
    /**
     * Once set it is never cleared, so the activity stays registered across pauses until
     * onDestroy.
     */
    private var keepListening = false

    protected fun app(): App = application as App

    fun rtcEngine(): RtcEngine? = app().rtcEngine()

    /**
     * rtmClient() and global() assert non-null with !!, so they throw if the App has none. The
     * engine and call manager stay nullable, and the ?. calls below do nothing without an engine.
     */
    fun rtmClient(): RtmClient = app().rtmClient()!!

    fun rtmCallManager(): RtmCallManager? = app().rtmCallManager()

    fun global(): Global = app().global()!!

    /** Face detection serves the face warning and the "noface" notice, which concern male users. */
    protected fun setVideoConfiguration(isErkek: Boolean) {
        // Fixed at 640x480, 15 fps, standard bitrate and portrait orientation.
        rtcEngine()?.setVideoEncoderConfiguration(
            VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_640x480,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                VideoEncoderConfiguration.STANDARD_BITRATE,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
            )
        )
        rtcEngine()?.enableFaceDetection(isErkek)
    }

    /** A renderer view bound to the local camera, or to the remote user uid. */
    protected fun setupVideo(uid: Int, local: Boolean): SurfaceView {
        val surfaceView = RtcEngine.CreateRendererView(baseContext)
        // RENDER_MODE_HIDDEN scales the video to fill the view and crops whatever overflows.
        val canvas = VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid)
        if (local) {
            rtcEngine()?.setupLocalVideo(canvas)
        } else {
            rtcEngine()?.setupRemoteVideo(canvas)
        }
        return surfaceView
    }

    protected fun joinRtcChannel(channel: String?, token: String, uid: Int) {
        // Agora takes the token before the channel name. uid is the id that other users see in
        // onUserJoined.
        rtcEngine()?.joinChannel(token, channel, "", uid)
    }

    protected fun leaveChannel() {
        rtcEngine()?.leaveChannel()
    }

    protected fun registerEventListener() {
        keepListening = true
        // Registers at once instead of waiting for the next onResume.
        app().registerEventListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Registering on every resume does no harm, because EngineEventListener keeps each
        // listener only once.
        app().registerEventListener(this)
    }

    override fun onPause() {
        super.onPause()
        if (!keepListening) {
            app().removeEventListener(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes even a keepListening activity, so no events reach it after destruction.
        app().removeEventListener(this)
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {}

    override fun onUserOffline(uid: Int, reason: Int) {}

    override fun onFacePositionChanged(imageWidth: Int, imageHeight: Int, faces: Array<IRtcEngineEventHandler.AgoraFacePositionInfo?>?) {}

    override fun onLocalInvitationReceived(localInvitation: LocalInvitation?) {}

    override fun onLocalInvitationAccepted(localInvitation: LocalInvitation, response: String?) {}

    override fun onLocalInvitationRefused(localInvitation: LocalInvitation?, response: String?) {}

    override fun onLocalInvitationCanceled(localInvitation: LocalInvitation?) {}

    override fun onLocalInvitationFailure(localInvitation: LocalInvitation?, errorCode: Int) {}

    override fun onRemoteInvitationReceived(remoteInvitation: RemoteInvitation) {}

    override fun onRemoteInvitationAccepted(remoteInvitation: RemoteInvitation) {}

    override fun onRemoteInvitationRefused(remoteInvitation: RemoteInvitation?) {}

    override fun onRemoteInvitationCanceled(remoteInvitation: RemoteInvitation?) {}

    override fun onRemoteInvitationFailure(remoteInvitation: RemoteInvitation?, errorCode: Int) {}

    override fun onMessageReceived(rtmMessage: RtmMessage, peerId: String) {}
}
