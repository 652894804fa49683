/*
 * Runs one side of a call while it rings, and leaves on answer, refusal, failure or timeout.
 * onCreate reads the channel, peer, role and target user from the intent, starts the pulse
 * animation and a one-second ring tick, then branches on role. The caller places the invitation or
 * schedules the recorded answer; the callee gets accept and refuse buttons. RTM callbacks relayed
 * through the base class close the screen with a toast through leave(). The ring tick and the
 * delayed fake answer share one handler, which onDestroy clears.
 */
package com.oblatro.loop.activities.agora

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.airbnb.lottie.LottieDrawable
import com.oblatro.loop.R
import com.oblatro.loop.databinding.ActivityAgoraCallBinding
import com.oblatro.loop.messenger.utilities.loadAttachImage
import com.oblatro.loop.utils.Constants
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.RtmMessage

/**
 * The ringing screen of a call. The caller (role 0) sends the RTM invitation and waits; the callee
 * (role 1) accepts or refuses the invitation that BaseAgoraCallActivity received. An accepted
 * invitation leads both sides to AgoraVideoActivity (BaseAgoraCallActivity.gotoVideoActivity).
 */
class AgoraCallActivity : BaseAgoraCallActivity() {

    private lateinit var binding: ActivityAgoraCallBinding
    private var mChannel: String? = null
    private var mPeer: String? = null
    private var mRole = ROLE_CALLER
    /**
     * Bound to the main looper, so the tick and the fake answer run on the UI thread and may touch
     * views.
     */
    private val handler = Handler(Looper.getMainLooper())

    /** One ring step a second; an outgoing call nobody answers is cancelled when the ring is full. */
    private val ringTick = object : Runnable {
        override fun run() {
            // The bar counts seconds up to RING_SECONDS. After 30 ticks, about 30 seconds after
            // onCreate, progress reaches 30 and the tick stops reposting itself.
            binding.ringProgressBar.progress = binding.ringProgressBar.progress + 1
            if (binding.ringProgressBar.progress < RING_SECONDS) {
                handler.postDelayed(this, 1000)
            } else if (mRole == ROLE_CALLER) {
                cancelLocalInvitation()
                leave(getString(R.string.call_no_answer, targetAwsUser?.name))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_agora_call)

        mChannel = intent.getStringExtra("key-calling-channel")
        mPeer = intent.getStringExtra("key-calling-peer")
        // A missing role extra counts as the caller.
        mRole = intent.getIntExtra("key-calling-role", ROLE_CALLER)
        targetAwsUser = intent.getParcelableExtra("targetAwsUser")
        fakeVideoUrl = intent.getStringExtra("fakeVideoUrl") ?: ""

        // Only the caller branch dereferences targetAwsUser with !!, so a caller intent without it
        // throws. A callee intent without it just shows no name or avatar.
        if (targetAwsUser != null) {
            binding.textViewTargetUserName.text = targetAwsUser!!.name
            loadAttachImage(targetAwsUser!!.profileAvatarUrl, binding.imageViewTargetAvatar, this)
        }
        binding.lottieCirclePulseOwnGirl.setAnimation(R.raw.circle_pulse)
        binding.lottieCirclePulseOwnGirl.repeatCount = LottieDrawable.INFINITE
        binding.lottieCirclePulseOwnGirl.playAnimation()
        binding.ringProgressBar.max = RING_SECONDS
        // The first tick comes after one second, so the bar shows 1 at that point.
        handler.postDelayed(ringTick, 1000)

        if (mRole == ROLE_CALLER) {
            binding.textViewWarning.text = getString(R.string.call_calling)
            binding.buttonKabulEt.visibility = View.GONE
            binding.buttonGec.setOnClickListener { cancelCall() }
            if (targetAwsUser!!.matchingUserType == Constants.MATCHINGTYPE.FAKEUSER.toString()) {
                // A fake user is no RTM client: its recorded video answers after a short ring.
                handler.postDelayed({ gotoVideoActivity(mChannel, mPeer, targetAwsUser!!) }, FAKE_ANSWER_MILLIS)
            } else {
                inviteCall(mPeer, mChannel, targetAwsUser!!)
            }
        } else {
            binding.textViewWarning.text = getString(R.string.incoming_call)
            binding.buttonKabulEt.setOnClickListener {
                // Disabled at once so a second tap cannot answer the same invitation twice.
                binding.buttonKabulEt.isEnabled = false
                binding.buttonKabulEt.text = getString(R.string.button_bekleniyor)
                answerCall(global().remoteInvitation)
            }
            binding.buttonGec.setOnClickListener { refuseCall() }
        }
    }

    private fun cancelCall() {
        cancelLocalInvitation()
        finish()
    }

    private fun refuseCall() {
        // With no pending remote invitation there is nothing to refuse, but the screen still
        // closes.
        if (global().remoteInvitation != null) {
            refuseRemoteInvitation(global().remoteInvitation!!)
        }
        finish()
    }

    /**
     * Does not call super. Back therefore leaves only through cancelCall or refuseCall, and both
     * of those finish the activity.
     */
    override fun onBackPressed() {
        if (mRole == ROLE_CALLER) cancelCall() else refuseCall()
    }

    private fun leave(message: String) {
        // Several paths can end the call: timeout, refusal, failure or a reject message. Once one
        // of them has finished the activity, later ones show no second toast.
        if (isFinishing) {
            return
        }
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        finish()
    }

    override fun onLocalInvitationReceived(localInvitation: LocalInvitation?) {
        super.onLocalInvitationReceived(localInvitation)
        // Reached through EngineEventListener when the peer's client has received the invitation,
        // so the text changes from calling to ringing.
        binding.textViewWarning.text = getString(R.string.call_ringing)
    }

    override fun onLocalInvitationRefused(localInvitation: LocalInvitation?, response: String?) {
        super.onLocalInvitationRefused(localInvitation, response)
        leave(getString(R.string.call_refused, targetAwsUser?.name))
    }

    override fun onLocalInvitationFailure(localInvitation: LocalInvitation?, errorCode: Int) {
        super.onLocalInvitationFailure(localInvitation, errorCode)
        leave(getString(R.string.call_no_answer, targetAwsUser?.name))
    }

    override fun onRemoteInvitationCanceled(remoteInvitation: RemoteInvitation?) {
        super.onRemoteInvitationCanceled(remoteInvitation)
        leave(getString(R.string.call_canceled))
    }

    override fun onRemoteInvitationFailure(remoteInvitation: RemoteInvitation?, errorCode: Int) {
        super.onRemoteInvitationFailure(remoteInvitation, errorCode)
        leave(getString(R.string.call_canceled))
    }

    /** The answer of a callee who took the call from the push notification (IncomingCallNotificationService). */
    override fun onMessageReceived(rtmMessage: RtmMessage, peerId: String) {
        // Only a caller waiting on this peer reacts. Messages from other peers, any message on the
        // callee side, and any text other than the two below are ignored.
        if (mRole != ROLE_CALLER || peerId != mPeer) {
            return
        }
        when (rtmMessage.text) {
            "LOOP*CALL*accept" -> gotoVideoActivity(mChannel, mPeer, targetAwsUser!!)
            "LOOP*CALL*reject" -> {
                // The pending outgoing invitation is cancelled as well, since the answer came as a
                // message.
                cancelLocalInvitation()
                leave(getString(R.string.call_refused, targetAwsUser?.name))
            }
        }
    }

    override fun onDestroy() {
        // Drops the pending ring tick and fake answer, so neither runs after the screen is gone.
        handler.removeCallbacksAndMessages(null)
        binding.lottieCirclePulseOwnGirl.cancelAnimation()
        super.onDestroy()
    }

    companion object {
        const val ROLE_CALLER = 0
        const val ROLE_CALLEE = 1
        /**
         * Also serves as the progress bar's max.
         */
        private const val RING_SECONDS = 30
        private const val FAKE_ANSWER_MILLIS = 3000L
    }
}
