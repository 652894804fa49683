/*
 * Runs a waiting screen that polls a matching service until a partner is found, then starts an
 * Agora call through startCallAgora and closes itself. onCreate reads the stored user and the
 * admin id list, then picks a polling loop by matchingUserType: processMatchingOwnGirlRepeatly for
 * OWNGIRL, and processMatchingNew for ERKEK and KIZ. Both loops share the isOwnGirlPhoneModeActive
 * preference flag. It is set to "1" on entry and to "0" by either close button, and the loops
 * re-check it together with isDestroyed before each request and inside each response, so clearing
 * it stops polling. Delayed retries go through one Handler whose queue onDestroy empties.
 */
package com.oblatro.loop.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.oblatro.loop.R
import com.oblatro.loop.activities.agora.BaseAgoraCallActivity
import com.oblatro.loop.databinding.ActivityOwngirlMatchingWaitingBinding
import com.oblatro.loop.fragments.dialogs.WarningDialogFragment
import com.oblatro.loop.messenger.helpers.startCallAgora
import com.oblatro.loop.models.KayitGeneralOutput
import com.oblatro.loop.models.SpecialCallInputModel
import com.oblatro.loop.models.User
import com.oblatro.loop.models.matching.MatchingModel
import com.oblatro.loop.process.MatchingController
import com.oblatro.loop.process.UserController
import com.oblatro.loop.utils.Constants
import com.oblatro.loop.utils.FullyTransparentStatusBar
import com.oblatro.loop.utils.SharedPrefsHelper
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.SendMessageOptions

/**
 * Implements WarningDialogFragment.EventListener so that the coin warning dialog shown by
 * showCoinWarning reports its OK button to onOkButtonClicked.
 */
class OwnGirlMatchingWaitingActivity : BaseAgoraCallActivity(), WarningDialogFragment.EventListener {

    /**
     * Stored user, read once in onCreate and passed to every matching and lock request; it is
     * dereferenced with !!, so onCreate throws if no user is stored.
     */
    private var awsUser: User? = null
    /**
     * Peer ids that sendSilentMessageToLoopAdmin writes to; read with !! in onCreate, so a null
     * stored list throws there.
     */
    private var listAdminConnectyCubeId: List<String>? = null
    lateinit var binding: ActivityOwngirlMatchingWaitingBinding
    /**
     * Built during construction on the main thread, so posted retries run on the main thread too.
     */
    private val handler = Handler()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_owngirl_matching_waiting
        )
        FullyTransparentStatusBar(this, window).setFullTransparentStatus()
        // FLAG_SECURE blocks screenshots and screen recording of this window.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        listAdminConnectyCubeId =
            SharedPrefsHelper.getInstance(this).listAdminConnectyCubeId!!
        awsUser = SharedPrefsHelper.getInstance(this).awsUser

        // The pulse keeps playing while polling and is cancelled only just before finish, once a
        // call has started.
        binding.lottieCirclePulse.playAnimation()

        // Each branch sets the flag to "1" before its first poll, because both loops finish at
        // once when they read "0". A matchingUserType matching none of the three branches starts
        // no loop and leaves only the animation running.
        if(awsUser!!.matchingUserType == Constants.MATCHINGTYPE.OWNGIRL.toString()){
            binding.constraintLayoutLoopModeMain.visibility = View.VISIBLE
            binding.imageViewClose.visibility = View.GONE
            SharedPrefsHelper.getInstance(this).saveIsOwnGirlPhoneModeActive("1")
            processMatchingOwnGirlRepeatly()
        }else if(awsUser!!.matchingUserType == Constants.MATCHINGTYPE.ERKEK.toString()){
            binding.constraintLayoutLoopModeMain.visibility = View.GONE
            binding.imageViewClose.visibility = View.VISIBLE
            SharedPrefsHelper.getInstance(this).saveIsOwnGirlPhoneModeActive("1")
            processMatchingNew("1")
        }else if(awsUser!!.matchingUserType == Constants.MATCHINGTYPE.KIZ.toString()){
            binding.constraintLayoutLoopModeMain.visibility = View.GONE
            binding.imageViewClose.visibility = View.VISIBLE
            SharedPrefsHelper.getInstance(this).saveIsOwnGirlPhoneModeActive("1")
            processMatchingNew("1")
        }

        // Writing "0" before finish also stops a loop in flight, because its next pass or response
        // checks the flag.
        binding.imageViewSwitchLoopMode.setOnClickListener {
            SharedPrefsHelper.getInstance(this).saveIsOwnGirlPhoneModeActive("0")
            finish()
        }
        binding.imageViewClose.setOnClickListener {
            SharedPrefsHelper.getInstance(this).saveIsOwnGirlPhoneModeActive("0")
            finish()
        }
    }

    /**
     * Sends one RTM message to each admin peer id, but only when the isOwnGirlActivateMessaging
     * preference is set. The same message and options objects are reused for every peer. Both
     * callbacks are empty, so a failed send is neither retried nor allowed to stop matching.
     * rtmClient() comes from BaseAgoraCallActivity.
     */
    fun sendSilentMessageToLoopAdmin(messageText: String) {
        if (SharedPrefsHelper.getInstance(applicationContext).isOwnGirlActivateMessaging) {
            val message = rtmClient()!!.createMessage(messageText)
            val options = SendMessageOptions()

            if (listAdminConnectyCubeId != null) {
                for (connectyCubeId: String in listAdminConnectyCubeId!!) {
                    rtmClient()?.sendMessageToPeer(
                        connectyCubeId,
                        message,
                        options,
                        object : ResultCallback<Void?> {
                            override fun onSuccess(responseInfo: Void?) {

                            }

                            override fun onFailure(errorInfo: ErrorInfo) {

                            }
                        })
                }

            }
        }
    }


    /**
     * Back does nothing here; the screen is left only through the two buttons, a started call, or
     * the coin dialog.
     */
    override fun onBackPressed() {

    }


    /**
     * Polling loop for OWNGIRL users. Each pass first notifies the admins, then calls
     * matchingOwnGirl and reschedules itself until an ERKEK match starts a call.
     */
    private fun processMatchingOwnGirlRepeatly() {
        if(SharedPrefsHelper.getInstance(this).isOwnGirlPhoneModeActive == "0" || isDestroyed){
            finish()
            return
        }

        var userName = awsUser!!.name
        // The message is star-separated: a fixed prefix, then the user's name and avatar URL. For
        // a user named Ada it ends in "*matching*Ada*" followed by the URL. It is sent again on
        // every pass, including each retry.
        sendSilentMessageToLoopAdmin("LOOP*ADMINACTIVATION*matching*" + userName + "*" + awsUser!!.profileAvatarUrl)
        MatchingController.getInstance(awsUser).matchingOwnGirl(
            awsUser,
            { response ->
                if(SharedPrefsHelper.getInstance(this).isOwnGirlPhoneModeActive == "0" || isDestroyed){
                    return@matchingOwnGirl
                }

                // A null response is handled like WAITING: the same pass runs again after 2000 ms.
                if (response == null) {
                    handler.postDelayed({ processMatchingOwnGirlRepeatly() }, 2000)
                    return@matchingOwnGirl
                }

                val matchingModel = response as MatchingModel?
                if (matchingModel!!.type == Constants.MATCHINGTYPE.WAITING.toString()) {
                    handler.postDelayed({ processMatchingOwnGirlRepeatly() }, 2000)
                } else if (matchingModel.type == Constants.MATCHINGTYPE.ERKEK.toString()) {
                    val users = ArrayList<Int>()
                    users.add(matchingModel.matchingUser.connectyCubeId)

                    val user = User()
                    user.id = matchingModel.matchingUser.userId
                    user.name =
                        matchingModel.matchingUser.name
                    user.connectyCubeId = matchingModel.matchingUser.connectyCubeId
                    user.countryCode =
                        matchingModel.matchingUser.countryCode
                    user.gender = matchingModel.matchingUser.gender
                    user.profileAvatarUrl =
                        matchingModel.matchingUser.profileAvatarUrl
                    user.coin = matchingModel.matchingUser.coin
                    user.buyedTotalCoin =
                        matchingModel.matchingUser.buyedTotalCoin
                    user.deviceLanguageCode =
                        matchingModel.matchingUser.deviceLanguageCode
                    user.matchingUserType = Constants.MATCHINGTYPE.ERKEK.toString()

                    val isStartCall = startCallAgora(this, user, "")
                    if (!isStartCall) {
                        // If the call did not start, polling resumes at once, with no 2-second
                        // delay.
                        processMatchingOwnGirlRepeatly()
                    } else {
                        binding.lottieCirclePulse.cancelAnimation()
                        finish()
                    }
                } else {
                    // Any other type also polls again at once.
                    processMatchingOwnGirlRepeatly()
                }
            })
    }

    /**
     * Polling loop for ERKEK and KIZ users. isUserTriggered is "1" only on the first request from
     * onCreate. Retries pass "0", except the retry after a failed call start on the default
     * branch, which repeats the current value.
     */
    private fun processMatchingNew(isUserTriggered: String) {
        if(SharedPrefsHelper.getInstance(this).isOwnGirlPhoneModeActive == "0" || isDestroyed){
            finish()
            return
        }

        MatchingController.getInstance(awsUser).matchingErkek(
            awsUser,
            isUserTriggered,
            { response ->
                if(SharedPrefsHelper.getInstance(this).isOwnGirlPhoneModeActive == "0" || isDestroyed){
                    return@matchingErkek
                }

                // A null response, a null type, WAITING and INVALIDMATCHINGCOUNT all wait 4000 ms
                // and then retry with "0".
                if (response == null) {

                    handler.postDelayed(
                        { processMatchingNew("0")},
                        4000
                    )
                    return@matchingErkek
                }

                val matchingModel = response as MatchingModel?
                if (matchingModel!!.type == null) {
                    handler.postDelayed(
                        { processMatchingNew("0")},
                        4000
                    )
                } else if (matchingModel.type == Constants.MATCHINGTYPE.WAITING.toString()) {
                    handler.postDelayed(
                        { processMatchingNew("0")},
                        4000
                    )
                } else if (matchingModel.type == Constants.MATCHINGTYPE.INVALIDMATCHINGCOUNT.toString()) {
                    handler.postDelayed(
                        { processMatchingNew("0")},
                        4000
                    )
                } else if (matchingModel.type == Constants.MATCHINGTYPE.LASTACTIVITYMATCHING.toString()) {

                    // LASTACTIVITYMATCHING: a calling lock for the matched user is saved through
                    // UserController before any call starts, with callingSource set to "friend".
                    val specialCallInputModel = SpecialCallInputModel()
                    specialCallInputModel.targetUserId = matchingModel.matchingUser.userId
                    specialCallInputModel.callingSource = "friend"

                    UserController.getInstance(awsUser).saveCallingLock(awsUser, specialCallInputModel, { response1 ->
                        val response = response1 as KayitGeneralOutput
                        // The call starts only when the lock request reports isSuccess; otherwise
                        // polling resumes at once with "0".
                        if(response.isSuccess){
                            val user = User()
                            user.id = matchingModel.matchingUser.userId
                            user.name =
                                matchingModel.matchingUser.name
                            user.connectyCubeId =
                                matchingModel.matchingUser.connectyCubeId
                            user.countryCode =
                                matchingModel.matchingUser.countryCode
                            user.gender = matchingModel.matchingUser.gender
                            user.profileAvatarUrl =
                                matchingModel.matchingUser.profileAvatarUrl
                            user.buyedTotalCoin =
                                matchingModel.matchingUser.buyedTotalCoin
                            user.deviceLanguageCode =
                                matchingModel.matchingUser.deviceLanguageCode
                            // In this branch matchingUserType is taken from matchingUser rather
                            // than from the response type. coinManagerType is set only here, to a
                            // fixed string, and coin is not copied.
                            user.matchingUserType =
                                matchingModel.matchingUser.matchingUserType
                            user.coinManagerType = "subtractoraddcoinforchatmessagevideo"
                            val isStartCall = startCallAgora(this, user, "")
                            if (!isStartCall) {
                                processMatchingNew("0")
                            } else {
                                binding.lottieCirclePulse.cancelAnimation()
                                finish()
                            }
                        }else{
                            processMatchingNew("0")
                        }
                    })
                } else if (matchingModel.type == Constants.MATCHINGTYPE.INVALIDOWNGIRLMATCHING.toString()) {
                    // INVALIDOWNGIRLMATCHING schedules no retry, so polling ends here. Pressing OK
                    // on the dialog opens PaymentCoinActivity and closes this screen.
                    showCoinWarning()
                } else {
                    // All remaining types, including FAKEUSER, land here, and matchingUserType is
                    // set to the response type itself. For example, a FAKEUSER match starts its
                    // call as type FAKEUSER.
                    val user = User()
                    user.id = matchingModel.matchingUser.userId
                    user.name =
                        matchingModel.matchingUser.name
                    user.connectyCubeId =
                        matchingModel.matchingUser.connectyCubeId
                    user.countryCode = matchingModel.matchingUser.countryCode
                    user.gender = matchingModel.matchingUser.gender
                    user.profileAvatarUrl =
                        matchingModel.matchingUser.profileAvatarUrl
                    user.buyedTotalCoin =
                        matchingModel.matchingUser.buyedTotalCoin
                    user.deviceLanguageCode =
                        matchingModel.matchingUser.deviceLanguageCode
                    user.matchingUserType = matchingModel.type


                    // Only fake users come with a video to play in the call
                    var testVideoUrl = ""
                    // For FAKEUSER the match's videoUrl becomes the third startCallAgora argument;
                    // every other type passes an empty string.
                    if(matchingModel.type == Constants.MATCHINGTYPE.FAKEUSER.toString()){
                        testVideoUrl = matchingModel.matchingUser.videoUrl
                    }
                    val isStartCall = startCallAgora(this, user, testVideoUrl)
                    if (!isStartCall) {
                        // Retries immediately with the same isUserTriggered value, so a failed
                        // start on the first request sends "1" again.
                        processMatchingNew(isUserTriggered)
                    } else {
                        binding.lottieCirclePulse.cancelAnimation()
                        finish()
                    }
                }
            })
    }

    override fun finish() {
        super.finish()
    }

    override fun onDestroy() {
        // Removes every pending delayed retry so none runs after destruction. A request already in
        // flight is still dropped by the isDestroyed check in its callback.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun showCoinWarning() {
        // newInstance(this) registers this activity as the listener that receives
        // onOkButtonClicked.
        val dialog = WarningDialogFragment.newInstance(this)
        dialog.show(supportFragmentManager, "WarningDialogFragment")
    }

    override fun onOkButtonClicked() {
        // Opens the coin purchase screen with a slide transition and finishes this one without
        // writing the mode flag, so it stays "1".
        startActivity(Intent(this, PaymentCoinActivity::class.java))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        finish()
    }


    companion object {
        private const val TAG = "OwnGirlMatchingWaitingActivity"
    }

}
