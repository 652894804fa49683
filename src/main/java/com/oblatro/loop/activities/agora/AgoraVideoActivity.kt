/*
 * Runs one side of a one-to-one video call. onCreate first reads the tariff and timing settings
 * from SharedPrefsHelper, then runs initLocalObjects, the RTC join, the target-user display, the
 * UI wiring, the chat list and the payment setup in that fixed order, because each later step
 * reads fields the earlier ones fill. Once the remote video is attached, the chronometer starts.
 * Each tick is routed by the local user's matching type to a handler that compares the shown time
 * text with fixed and configured marks to charge coins, add revenue, notify admins or end the
 * call. Peers trade control commands as text prefixed "LOOP*TYPE*", admins receive "LOOP*ADMIN*"
 * and activation strings, and any other text is shown as chat. finish() runs its teardown of the
 * matching, the call record, the player and the channel only once.
 */
package com.oblatro.loop.activities.agora

import android.animation.Animator
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.os.SystemClock
import android.util.Log
import android.view.SurfaceView
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.github.johnpersano.supertoasts.library.Style
import com.github.johnpersano.supertoasts.library.SuperActivityToast
import com.github.kimkevin.cachepot.CachePot
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.gson.GsonBuilder
import com.oblatro.loop.R
import com.oblatro.loop.activities.CallingContinueVideoWarningActivity
import com.oblatro.loop.activities.CallingContinueWarningActivity
import com.oblatro.loop.adapters.AgoraVideoCallMessageRecyclerViewAdapter
import com.oblatro.loop.adapters.GiftListGridViewAdapter
import com.oblatro.loop.adapters.PaymentPackageRecyclerViewAdapter
import com.oblatro.loop.components.VerticalSpacingItemDecorator
import com.oblatro.loop.databinding.ActivityAgoraVideoBinding
import com.oblatro.loop.fragments.dialogs.BlockUserDialogFragment
import com.oblatro.loop.fragments.dialogs.InfoDialogFragment
import com.oblatro.loop.fragments.dialogs.WarningDialogFragment
import com.oblatro.loop.fragments.dialogs.YesNoDialogFragment
import com.oblatro.loop.messenger.utilities.loadAttachImage
import com.oblatro.loop.models.AgoraMessageModel
import com.oblatro.loop.models.CoinManagerInput
import com.oblatro.loop.models.FavoriteItem
import com.oblatro.loop.models.FriendshipItem
import com.oblatro.loop.models.FriendshipOutput
import com.oblatro.loop.models.Gift
import com.oblatro.loop.models.KayitGeneralOutput
import com.oblatro.loop.models.OwnGirlRevenue
import com.oblatro.loop.models.PaymentFailureInput
import com.oblatro.loop.models.PaymentPackageInput
import com.oblatro.loop.models.PaymentPackageOutput
import com.oblatro.loop.models.TranslaterInput
import com.oblatro.loop.models.TranslaterOutput
import com.oblatro.loop.models.User
import com.oblatro.loop.models.UserCalling
import com.oblatro.loop.models.UserGiftItem
import com.oblatro.loop.process.MatchingController
import com.oblatro.loop.process.UserController
import com.oblatro.loop.utils.Constants
import com.oblatro.loop.utils.FullyTransparentStatusBar
import com.oblatro.loop.utils.KeyboardUtils
import com.oblatro.loop.utils.Load
import com.oblatro.loop.utils.SharedPrefsHelper
import com.oblatro.loop.utils.Utils
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.logInWith
import com.revenuecat.purchases.purchaseWith

import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtm.ErrorInfo
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmMessage
import io.agora.rtm.SendMessageOptions

import kotlinx.android.synthetic.main.activity_agora_video.*

import java.util.Locale

/**
 * Besides the call base class, this activity is the payment adapter's listener (onItemClicked),
 * the warning dialog's listener (onOkButtonClicked, which does nothing) and an ExoPlayer event
 * listener, which is used only for the fake-user video.
 */
class AgoraVideoActivity : BaseAgoraCallActivity(), PaymentPackageRecyclerViewAdapter.PaymentPackageRecyclerViewAdapterListener, WarningDialogFragment.EventListener, Player.EventListener {

    /**
     * Filled only after the RevenueCat login, the offerings fetch and the server package fetch
     * have all succeeded, so reading either lateinit before then throws.
     */
    internal lateinit var listPaymentPackage: ArrayList<Package>
    internal lateinit var paymentPackageRecyclerViewAdapter: PaymentPackageRecyclerViewAdapter

    lateinit var binding: ActivityAgoraVideoBinding
    private lateinit var inputMethodManager: InputMethodManager
    private lateinit var giftListGridViewAdapter: GiftListGridViewAdapter
    /**
     * Every admin message is sent to each id in this list. It is loaded in onCreate, and the send
     * loops skip sending when it is null.
     */
    var listAdminConnectyCubeId: List<String>? = null
    /**
     * When true, OWNGIRL ticks charge non-premium, non-buying targets at a fixed list of marks and
     * can end the call on a failed charge.
     */
    var isEnableNewVideoCallSystem = false
    var isOwnGirlActivateMessaging = false
    /**
     * Becomes true on the first "LOOP*ADMIN*" message. From then on every change to the revenue
     * value is also sent to the admins.
     */
    var isLoopAdminView = false

    /**
     * Chat history that backs adapterMessage. Sent and received messages are both appended at the
     * end, and the adapter is told the new last index.
     */
    private var listAgoraMessageModel: ArrayList<AgoraMessageModel> = ArrayList()
    private lateinit var adapterMessage: AgoraVideoCallMessageRecyclerViewAdapter
    private var layoutManager: LinearLayoutManager = LinearLayoutManager(this)

    internal var awsUser: User = User()
    /**
     * The charge type sent to coinManager. initLocalObjects replaces it with the target's value,
     * and it switches to "subtractoraddcoinforchatmessagevideo" when private mode starts. That
     * switch also changes which per-mark amount and which coin threshold apply.
     */
    private var coinmanagertype: String? = "subtractoraddcoinforvideo"
    private var ownGirlRevenue: OwnGirlRevenue = OwnGirlRevenue()

    private var listGift: ArrayList<Gift> = ArrayList()

    /**
     * Empty until the first successful coinManager response returns an id. Every later charge and
     * the final call record carry that id.
     */
    private var callingId: String = ""

    private var mLocalInvitation: LocalInvitation? = null
    private var mRemoteInvitation: RemoteInvitation? = null

    private var mChannel: String? = null
    /**
     * onUserJoined and onUserOffline ignore every uid except this one. It stays 0 if the intent
     * extra cannot be parsed.
     */
    private var mPeerUid: Int = 0

    private var surfaceViewRemote: SurfaceView? = null
    private var surfaceViewLocal: SurfaceView? = null

    /**
     * True while the remote video fills frameLayoutTargetVideo and the local preview sits in the
     * small frameLayoutLocalVideo. A tap on the small frame flips it.
     */
    private var isRemoteViewFullScreen = true

    /**
     * Counts appearances of the gift banner during one blink cycle. The fade-out handler starts no
     * further fade-in once the count passes 4.
     */
    private var countOfGiftVisibility: Int = 0

    var usingCoinForVideo = 0

    /**
     * coinRevenueValueCurrent is the revenue earned in this call, as shown to OWNGIRL.
     * coinRevenueValue is today's total at call start and serves as the baseline for later deltas.
     */
    private var coinRevenueValueCurrent: Int = 0
    private var coinRevenueValue: Int = 0

    /**
     * Amounts read from preferences. usingCoinForVideo and usingCoinForVideoFromChatMessage are
     * added to revenue per mark in normal and private mode, and they raise the coin thresholds.
     * usingCoinForVideoForFakeCoin caps the coin value shown for a target short of coins.
     */
    var usingCoinForVideoForFakeCoin: Int = 0
    var usingCoinForVideoFromChatMessage: Int = 0

    /**
     * A one-shot 5-second timer that hides the chat list. setVisibilityMessage restarts it for
     * each new message.
     */
    private lateinit var countDownTimer: CountDownTimer

    /**
     * chronometerStarted stops a second start from resetting the call time to 00:00. callFinished
     * makes finish() run its teardown only once, even when ticks, player end and peer loss all
     * trigger it.
     */
    private var chronometerStarted = false
    private var callFinished = false

    /**
     * The chronometer text is compared against these "mm:ss" strings. The "00:30" default is
     * always overwritten in initLocalObjects, and the others come from preferences in onCreate.
     */
    var coinManagerForOwnGirlFirstRevenueSeconds: String = "00:30"
    var negativeMatchingSeconds: String = ""
    var ownGirlShowCoinValueSeconds: String = ""
    var nonPremiumVideoChatTotalTime: String = ""
    var ownGirlCloseButtonVisibleSeconds: String = ""

    internal var simpleExoPlayer: SimpleExoPlayer? = null
    /**
     * Never reassigned in this class, so the fake video always starts from the beginning.
     */
    private var PLAYER_SEEK_POSITION: Long = 0
    /**
     * Non-null while the face warning dialog is shown. showInfoEvent returns early on it, so at
     * most one dialog is open.
     */
    var infoDialogFragment: InfoDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding and the synthetic view imports refer to the same inflated layout, and the code
        // uses both.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_agora_video)
        FullyTransparentStatusBar(this, window).setFullTransparentStatus()

        // FLAG_SECURE keeps this window out of screenshots and screen recordings.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        // The settings must be read before initLocalObjects, which derives
        // coinManagerForOwnGirlFirstRevenueSeconds from ownGirlShowCoinValueSeconds. The !! throws
        // if the helper returns null.
        listAdminConnectyCubeId = SharedPrefsHelper.getInstance(this).getListAdminConnectyCubeId()!!
        isEnableNewVideoCallSystem = SharedPrefsHelper.getInstance(this).getIsEnableNewVideoCallSystem()
        isOwnGirlActivateMessaging = SharedPrefsHelper.getInstance(this).getIsOwnGirlActivateMessaging()
        negativeMatchingSeconds = SharedPrefsHelper.getInstance(this).getNegativeMatchingSeconds()
        ownGirlShowCoinValueSeconds = SharedPrefsHelper.getInstance(this).getOwnGirlShowCoinValueSeconds()
        usingCoinForVideoFromChatMessage = SharedPrefsHelper.getInstance(this).getUsingCoinForVideoFromChatMessage()
        usingCoinForVideo = SharedPrefsHelper.getInstance(this).getUsingCoinForVideo()
        usingCoinForVideoForFakeCoin = SharedPrefsHelper.getInstance(this).getUsingCoinForVideoForFakeCoin()
        nonPremiumVideoChatTotalTime = SharedPrefsHelper.getInstance(this).getNonPremiumVideoChatTotalTime()
        ownGirlCloseButtonVisibleSeconds = SharedPrefsHelper.getInstance(this).getOwnGirlCloseButtonVisibleSeconds()

        // Order matters here. initLocalObjects sets awsUser, targetAwsUser, mChannel and
        // coinmanagertype, which the RTC join, viewTargetUserInformation and initUI all read.
        // initUI loads listGift before initGift builds the adapter over it.
        initLocalObjects()
        initAgoraRtcVideo()
        viewTargetUserInformation()
        initUI()
        initMessageAdapter()
        setKeyboardVisibilityListener()
        initPaymentInformation()
    }

    /**
     * An OWNGIRL user can back out only after the close button is visible. initLocalObjects hides
     * it at start and a chronometer tick reveals it. Other types leave freely.
     */
    override fun onBackPressed() {
        if(SharedPrefsHelper.getInstance(this).getAwsUser().getMatchingUserType() == Constants.MATCHINGTYPE.OWNGIRL.toString()){
            if(binding.constraintLayoutCloseButton.getVisibility() == View.VISIBLE){
                super.onBackPressed()
            }
        } else{
            super.onBackPressed()
        }
    }

    private fun setFakeVideo(){
        // A new player is built on each call. finish() releases it through releasePlayer.
        simpleExoPlayer = ExoPlayerFactory.newSimpleInstance(this, DefaultRenderersFactory(this), DefaultTrackSelector(), DefaultLoadControl())
        playerViewFakeUser.player = simpleExoPlayer

        val uri : Uri = Uri.parse(fakeVideoUrl)

        // Progressive HTTP source for the fake video URL. The string argument is the user agent
        // for the requests.
        val mediaSource : MediaSource = ExtractorMediaSource.Factory(DefaultHttpDataSourceFactory(
            "exoplayer-codelab")
        ).createMediaSource(uri)

        playerViewFakeUser.player = simpleExoPlayer
        // playWhenReady is set before prepare, so playback begins as soon as the source is
        // buffered. The listener added next drives visibility and the end of the call.
        simpleExoPlayer!!.playWhenReady = true
        simpleExoPlayer!!.prepare(mediaSource)
        simpleExoPlayer!!.addListener(this@AgoraVideoActivity)
        simpleExoPlayer!!.seekTo(PLAYER_SEEK_POSITION)

    }

    /**
     * Setting the field to null makes repeated calls no-ops. Exceptions are printed and not
     * rethrown, so finish() still reaches leaveChannel.
     */
    private fun releasePlayer() {

        try {
            if (simpleExoPlayer != null) {
                simpleExoPlayer!!.release()
                simpleExoPlayer = null
            }
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * When playback ends, the whole call ends, so a fake-user call lasts exactly as long as its
     * video. The player view only becomes visible on the first READY state.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)


        when (playbackState) {
            Player.STATE_ENDED -> {
                finish()
            }
            Player.STATE_READY -> {
                playerViewFakeUser.visibility = View.VISIBLE
            }
        }

    }

    private fun initLocalObjects() {
        // targetAwsUser and fakeVideoUrl are inherited fields. Later code dereferences the target
        // with !!, so the extra must be present.
        targetAwsUser = intent.getParcelableExtra("targetAwsUser")

        if(intent.getStringExtra("fakeVideoUrl") != null){
            val videoUrl : String = intent.getStringExtra("fakeVideoUrl")!!
            fakeVideoUrl = videoUrl
        }

        mChannel = intent.getStringExtra("key-calling-channel")
        try {
            // Integer.valueOf throws NumberFormatException for a null or non-numeric extra. The
            // exception is caught here, a toast is shown and mPeerUid stays 0.
            mPeerUid = Integer.valueOf(intent.getStringExtra("key-calling-peer"))
        } catch (e: NumberFormatException) {
            Toast.makeText(this, "Wrong Peer Number", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }

        // A target without its own charge type falls back to the normal video type.
        coinmanagertype = targetAwsUser!!.getCoinManagerType()
        if(coinmanagertype == null){
            coinmanagertype = "subtractoraddcoinforvideo"
        }

        // Expects ownGirlShowCoinValueSeconds as "mm:ss", takes the seconds part, subtracts 5 and
        // fixes the minutes at "00". For example, "00:35" becomes "00:30", so the first revenue
        // call fires five seconds before the coin values are revealed.
        coinManagerForOwnGirlFirstRevenueSeconds = "00:" + (ownGirlShowCoinValueSeconds.split(":")[1].toInt() - 5)

        inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

        awsUser = SharedPrefsHelper.getInstance(this).getAwsUser()

        // Hidden for OWNGIRL until processOwnGirlChronometerTick reaches
        // ownGirlCloseButtonVisibleSeconds. onBackPressed is gated on the same visibility.
        if(awsUser.getMatchingUserType() == Constants.MATCHINGTYPE.OWNGIRL.toString()) {
            binding.constraintLayoutCloseButton.visibility = View.GONE
        }

        // ERKEK users refresh their own record from the server asynchronously. Until the callback
        // replaces and saves awsUser, the stored copy is used.
        if(awsUser.getMatchingUserType() == Constants.MATCHINGTYPE.ERKEK.toString()){
            UserController.getInstance(awsUser!!).getUser(awsUser!!) { item ->
                if (item != null) {
                    awsUser = item as User
                    SharedPrefsHelper.getInstance(this).saveAwsUser(awsUser)
                }
            }
        }

        // 5000 ms in total with 1000 ms ticks. onTick does nothing, and only onFinish matters: it
        // hides the chat list.
        countDownTimer = object : CountDownTimer(5000, 1000) {

            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                if (binding.recyclerViewMessage != null) {
                    binding.recyclerViewMessage.visibility = View.GONE
                }
            }
        }
    }

    private fun initMessageAdapter() {

        // Vertical list with a 5-unit gap between items. Sent and received messages share this
        // single adapter.
        adapterMessage = AgoraVideoCallMessageRecyclerViewAdapter(this, listAgoraMessageModel)
        layoutManager.orientation = RecyclerView.VERTICAL

        recyclerViewMessage.layoutManager = layoutManager
        recyclerViewMessage.adapter = adapterMessage

        recyclerViewMessage.addItemDecoration(VerticalSpacingItemDecorator(5))
    }

    private fun initAgoraRtcVideo(){
        // Video is configured and the local preview attached before joining the channel. The RTM
        // client and event listener are then set up so that messages and peer events reach the
        // overrides below.
        setVideoConfiguration(awsUser.getMatchingUserType() == Constants.MATCHINGTYPE.ERKEK.toString())
        setupLocalPreview()

        joinRtcChannel(mChannel,
            "",
            SharedPrefsHelper.getInstance(this.applicationContext)
                .getAwsUser().getConnectyCubeId()
        )

        rtmClient()
        registerEventListener()
    }

    private fun setupLocalPreview() {
        surfaceViewLocal = setupVideo(SharedPrefsHelper.getInstance(this.applicationContext)
            .getAwsUser().getConnectyCubeId(), true)
        // A SurfaceView normally draws beneath the window, so the small local frame is put on top
        // to stay visible over the full-screen remote view.
        surfaceViewLocal!!.setZOrderOnTop(true)
        binding.frameLayoutLocalVideo.addView(surfaceViewLocal)
    }

    private fun initUI(){

        // When the target's own charge type is already the private one, the private button starts
        // lit. The button treats alpha above 0.5 as private mode being active.
        if(coinmanagertype == "subtractoraddcoinforchatmessagevideo"){
            binding.relativeLayoutPrivate.alpha = 1f
        }

        // INVISIBLE keeps the banner's layout space while the gift animations toggle it on and
        // off.
        binding.constraintLayoutSendingGift.visibility = View.INVISIBLE

        // Loaded before initGift. Gift positions index this list on both the sending side and the
        // receiving side.
        listGift = Utils.getListGift(this)

        // Accepting a second incoming invitation answers it and then ends this call through
        // finish(), which runs the full teardown.
        binding.buttonPrivateCallingAccept.setOnClickListener {

            binding.buttonPrivateCallingAccept.text = getString(R.string.button_bekleniyor)
            answerCall(mRemoteInvitation!!)
            finish()
        }

        // Rejecting refuses the held invitation and slides the calling panel away. The current
        // call continues.
        binding.buttonPrivateCallingReject.setOnClickListener {
            refuseRemoteInvitation(mRemoteInvitation!!)
            closeCallingLayout()
        }

        binding.buttonPaymentNo.setOnClickListener {
            closePaymentLayout()
        }

        binding.imageViewPaymentLayoutClose.setOnClickListener {
            closePaymentLayout()
        }

        binding.imageViewPrivateCallingLayoutClose.setOnClickListener {
            closeCallingLayout()
        }

        // "Yes" swaps the question panel for the package list inside the payment panel that is
        // already open.
        binding.buttonPaymentYes.setOnClickListener {
            binding.linearLayoutPaymentQuestion.visibility = View.GONE
            binding.recyclerViewPaymentPackage.visibility = View.VISIBLE
        }

        initGift()

        // Shows the coin count of the locally stored user. It is not refreshed when the later
        // ERKEK getUser callback updates awsUser.
        binding.textViewCoinValue.text = awsUser.getCoin().toString()


        binding.imageViewGiftLayoutClose.setOnClickListener {
            closeGiftLayout()
        }

        binding.linearLayoutGiftGercekUser.setOnClickListener {
            openGiftLayout()
        }

        binding.relativeLayoutPrivate.setOnClickListener {

            // Alpha above 0.5 means private mode is already on, so the tap is ignored. An OWNGIRL
            // user only sends the request, and the button turns on when the peer replies
            // "private". Other types switch their charge type at once and notify the peer.
            if(binding.relativeLayoutPrivate.alpha > 0.5f){
                return@setOnClickListener
            }

            if(awsUser.getMatchingUserType() == Constants.MATCHINGTYPE.OWNGIRL.toString()){
                sendSilentMessage("private")
            } else{
                coinmanagertype = "subtractoraddcoinforchatmessagevideo"
                binding.relativeLayoutPrivate.alpha = 1f
                sendSilentMessage("private")
            }
        }

        binding.constraintLayoutCloseButton.setOnClickListener {
            finish()
        }

        // Each chronometer tick, roughly once a second, goes through processChronometerTick.
        binding.chronometer.setOnChronometerTickListener {

            processChronometerTick()
        }

        // Toggles the overlay that blurs the remote video. The face-detection callbacks and the
        // peer's noface and yesface commands also set it.
        binding.constraintLayoutBlurDisable.setOnClickListener {
            if(binding.imageViewBlur.visibility == View.VISIBLE){
                binding.imageViewBlur.visibility = View.GONE
            } else{
                binding.imageViewBlur.visibility = View.VISIBLE
            }
        }

        binding.constraintLayoutBlockUser.setOnClickListener {
            val dialog = BlockUserDialogFragment.newInstance(targetAwsUser!!.getId())!!
            dialog.show(supportFragmentManager, "BlockUserDialogFragment")
        }

        // The server answers with a FriendshipOutput. An entry that already exists gets an orange
        // toast and a new one gets a green toast. A null answer shows nothing.
        binding.constraintLayoutAddFavorite.setOnClickListener {
            val favoriteItem = FavoriteItem()
            favoriteItem.setUserId(targetAwsUser!!.getId())
            favoriteItem.setConnectyCubeId(targetAwsUser!!.getConnectyCubeId())
            favoriteItem.setOwnGirlConnectyCubeId(awsUser.getConnectyCubeId())

            UserController.getInstance(awsUser!!).addFavorite(awsUser!!, favoriteItem) { item ->
                if (item != null) {
                    if ((item as FriendshipOutput).isAlreadyExists()) {
                        SuperActivityToast.create(this, Style(), Style.TYPE_STANDARD)
                            .setText(getString(R.string.add_favorite_already_exists))
                            .setDuration(Style.DURATION_VERY_SHORT)
                            .setFrame(Style.FRAME_LOLLIPOP)
                            .setColor(resources.getColor(R.color.orange_v2))
                            .setTextColor(resources.getColor(R.color.white))
                            .setAnimations(Style.ANIMATIONS_POP).show()
                    }else{
                        SuperActivityToast.create(this, Style(), Style.TYPE_STANDARD)
                            .setText(getString(R.string.add_favorite_successfull))
                            .setDuration(Style.DURATION_VERY_SHORT)
                            .setFrame(Style.FRAME_LOLLIPOP)
                            .setColor(resources.getColor(R.color.green))
                            .setTextColor(resources.getColor(R.color.white))
                            .setAnimations(Style.ANIMATIONS_POP).show()
                    }
                }
            }
        }

        // Same flow as favorites, but the peer is sent "addedfriend" only when the friendship is
        // new, and that message shows the friend banner on their side.
        binding.constraintLayoutAddFriend.setOnClickListener {
            val friendshipItem = FriendshipItem()
            friendshipItem.setTargetUserId(targetAwsUser!!.getId())
            friendshipItem.setMatchingUserType(awsUser.getMatchingUserType())
            friendshipItem.setTargetUserMatchingUserType(targetAwsUser!!.getMatchingUserType())
            friendshipItem.setConnectyCubeId(awsUser.getConnectyCubeId())
            friendshipItem.setTargetConnectyCubeId(targetAwsUser!!.getConnectyCubeId())

            UserController.getInstance(awsUser!!).addFriend(awsUser!!, friendshipItem) { item ->
                if (item != null) {
                    if ((item as FriendshipOutput).isAlreadyExists()) {
                        SuperActivityToast.create(this, Style(), Style.TYPE_STANDARD)
                            .setText(getString(R.string.add_friend_already_exists))
                            .setDuration(Style.DURATION_VERY_SHORT)
                            .setFrame(Style.FRAME_LOLLIPOP)
                            .setColor(resources.getColor(R.color.orange_v2))
                            .setTextColor(resources.getColor(R.color.white))
                            .setAnimations(Style.ANIMATIONS_POP).show()
                    }else{
                        sendSilentMessage("addedfriend")
                        SuperActivityToast.create(this, Style(), Style.TYPE_STANDARD)
                            .setText(getString(R.string.add_friend_successfull))
                            .setDuration(Style.DURATION_VERY_SHORT)
                            .setFrame(Style.FRAME_LOLLIPOP)
                            .setColor(resources.getColor(R.color.green))
                            .setTextColor(resources.getColor(R.color.white))
                            .setAnimations(Style.ANIMATIONS_POP).show()
                    }
                }
            }
        }

        // A tap on the small frame either attaches the remote view, when it is still missing, and
        // starts the chronometer, or swaps the two surfaces between the frames. Both views are
        // removed before being re-added because a view cannot have two parents.
        binding.frameLayoutLocalVideo.setOnClickListener {
            if(isRemoteViewFullScreen){
                if(surfaceViewRemote == null){
                    surfaceViewRemote = setupVideo(targetAwsUser!!.getConnectyCubeId(), false)
                    binding.frameLayoutTargetVideo.addView(surfaceViewRemote)
                    startChronometer()
                } else{

                    isRemoteViewFullScreen = false

                    binding.frameLayoutLocalVideo.removeView(surfaceViewLocal)
                    binding.frameLayoutTargetVideo.removeView(surfaceViewRemote)

                    // The z-order flags swap with the views, so whichever surface is in the small
                    // frame always draws on top.
                    surfaceViewRemote!!.setZOrderOnTop(true)
                    surfaceViewLocal!!.setZOrderOnTop(false)

                    binding.frameLayoutLocalVideo.addView(surfaceViewRemote)
                    binding.frameLayoutTargetVideo.addView(surfaceViewLocal)
                }

            } else{

                isRemoteViewFullScreen = true

                binding.frameLayoutLocalVideo.removeView(surfaceViewRemote)
                binding.frameLayoutTargetVideo.removeView(surfaceViewLocal)

                surfaceViewRemote!!.setZOrderOnTop(false)
                surfaceViewLocal!!.setZOrderOnTop(true)

                binding.frameLayoutLocalVideo.addView(surfaceViewLocal)
                binding.frameLayoutTargetVideo.addView(surfaceViewRemote)

            }
        }

        // Opens the input row and forces the soft keyboard up. The keyboard listener hides the row
        // again once the keyboard closes.
        binding.constraintLayoutMessageButton.setOnClickListener {
            binding.linearLayoutMessage.visibility = View.VISIBLE
            binding.editTextMessage.isEnabled = true
            binding.editTextMessage.requestFocus()
            inputMethodManager.toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                0
            )
        }

        binding.imageButtonSendMessage.setOnClickListener {

            // A var, because a successful translation replaces the text before it is sent.
            var message : String = binding.editTextMessage.text.toString()

            if(awsUser.getMatchingUserType() == Constants.MATCHINGTYPE.OWNGIRL.toString()){

            } else if(awsUser.getMatchingUserType() == Constants.MATCHINGTYPE.ERKEK.toString()) {

            } else if(awsUser.getMatchingUserType() == Constants.MATCHINGTYPE.KIZ.toString()){

            }

            // Translation runs only when the button is visible, which happens when the device
            // language differs from the target's, and is switched on at full alpha. A null answer
            // or an empty translated text sends the original message instead.
            if(binding.imageButtonTranslater.visibility == View.VISIBLE && binding.imageButtonTranslater.alpha == 1f){
                var translaterInput = TranslaterInput()
                translaterInput.setName(awsUser.getName())
                translaterInput.setUserId(awsUser.getId())
                translaterInput.setTargetName(targetAwsUser!!.getName())
                translaterInput.setText(message)
                translaterInput.setSourceLanguageCode(Locale.getDefault().getLanguage())
                translaterInput.setTargetLanguageCode(targetAwsUser!!.getDeviceLanguageCode())

                UserController.getInstance(awsUser!!).translater(awsUser, translaterInput) { item ->
                    if (item != null) {
                        var translaterOutput = item as TranslaterOutput

                        if(translaterOutput.getTranslatedText() != null &&  translaterOutput.getTranslatedText() != ""){
                            message = translaterOutput.getTranslatedText()
                            sendMessage(message)
                        } else{
                            sendMessage(message)
                        }
                    } else{
                        sendMessage(message)
                    }
                }
            } else{
                sendMessage(message)
            }
        }

        // Flips between dimmed (0.4) and active (1). Any starting alpha other than 0.4 goes to 0.4
        // on the first tap.
        binding.imageButtonTranslater.setOnClickListener {
            if(binding.imageButtonTranslater.alpha == 0.4f){
                binding.imageButtonTranslater.alpha = 1f
            } else{
                binding.imageButtonTranslater.alpha = 0.4f
            }
        }
    }

    private fun initGift() {

        // On a gift tap, the panel closes and the gift is saved for the target. On success the
        // local coins are synced, the peer is notified and the banner is shown. A failed save or a
        // null answer opens the coin warning dialog.
        giftListGridViewAdapter = GiftListGridViewAdapter(
            this, listGift
        ) { gift, position ->

            closeGiftLayout()

            val userGiftItem = UserGiftItem()

            val targetUserId = targetAwsUser!!.getId()

            if (awsUser.getMatchingUserType() == Constants.MATCHINGTYPE.OWNGIRL.toString()) {

            } else if (awsUser.getMatchingUserType() == Constants.MATCHINGTYPE.ERKEK.toString()) {

            } else if (awsUser.getMatchingUserType() == Constants.MATCHINGTYPE.KIZ.toString()) {

            }

            // With an empty target id, nothing is sent and no coins change.
            if (targetUserId != "") {
                userGiftItem.setUserId(targetUserId)
                // Encodes the sender id and the gift's list position, for example "u7/3" for the
                // fourth gift.
                userGiftItem.setGiftModels(awsUser.getId() + "/" + position)

                UserController.getInstance(awsUser!!).saveUserGift(awsUser, userGiftItem) { item ->
                    if (item != null) {
                        if ((item as KayitGeneralOutput).isSuccess()) {
                            // The coin count the server returns replaces the local value, so the
                            // displayed balance follows the server's deduction.
                            awsUser.setCoin(item.getUserItem().getCoin())
                            SharedPrefsHelper.getInstance(this).saveAwsUser(awsUser)

                            if (awsUser.getMatchingUserType() == Constants.MATCHINGTYPE.OWNGIRL.toString()) {

                            } else if (awsUser.getMatchingUserType() == Constants.MATCHINGTYPE.ERKEK.toString()) {

                            } else if (awsUser.getMatchingUserType() == Constants.MATCHINGTYPE.KIZ.toString()) {

                            }

                            // For example, "gift*3" becomes "LOOP*TYPE*gift*3", and the receiver
                            // reads the index from the fourth '*'-separated part.
                            sendSilentMessage("gift*" + position)
                            visibilityGift(listGift.get(position))
                        } else{
                            showCoinWarning()
                        }
                    } else{
                        showCoinWarning()
                    }
                }
            }
        }

        // The gift list scrolls horizontally in two rows.
        val gridLayoutManager = GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false)
        gridLayoutManager.orientation = RecyclerView.HORIZONTAL
        gridViewGift.layoutManager = gridLayoutManager
        gridViewGift.itemAnimator = DefaultItemAnimator()
        gridViewGift.adapter = giftListGridViewAdapter


    }

    private fun viewTargetUserInformation(){

        // The translate button is shown only when this device's language differs from the target's
        // stored device language.
        var currentLanguageCode = Locale.getDefault().getLanguage()

        if(currentLanguageCode != targetAwsUser!!.getDeviceLanguageCode()){
            imageButtonTranslater.visibility = View.VISIBLE
        }

        loadAttachImage(targetAwsUser!!.getProfileAvatarUrl(),
            binding.imageViewAvatarMiniGercekUser, this
        )

        binding.textViewCallingUsernameGercekUser.text = targetAwsUser!!.getName()
        binding.textViewGercekUserBuyedTotalCoinValue.text = targetAwsUser!!.getBuyedTotalCoin().toString()
        binding.textViewGercekUserCoinValue.text = targetAwsUser!!.getCoin().toString()

        // Buyers without enough coins for the current call type are shown a capped coin value
        if(targetAwsUser!!.isPremium() || targetAwsUser!!.getBuyedTotalCoin() > 0){
            if((coinmanagertype != "subtractoraddcoinforchatmessagevideo" ||
                targetAwsUser!!.getCoin() >= (30 + usingCoinForVideoFromChatMessage)) &&
                targetAwsUser!!.getCoin() >= (20 + usingCoinForVideo)){

            } else{
                // This applies to premium or buying targets short of coins for the current type.
                // Their shown value is capped at usingCoinForVideoForFakeCoin. With
                // usingCoinForVideo 10, the threshold is 30: a coin count of 25 with a cap of 15
                // shows 15, and a count of 12 shows 12.
                if(targetAwsUser!!.getCoin() > usingCoinForVideoForFakeCoin){
                    binding.textViewGercekUserCoinValue.text = usingCoinForVideoForFakeCoin.toString()
                } else{
                    binding.textViewGercekUserCoinValue.text = targetAwsUser!!.getCoin().toString()
                }
            }
        }

        // OWNGIRL users get the blur, block and favorite controls, with the blur on at start.
        // Today's revenue is fetched once as the baseline coinRevenueValue for later deltas.
        if (awsUser.getMatchingUserType() == Constants.MATCHINGTYPE.OWNGIRL.toString()) {
            binding.constraintLayoutBlurDisable.visibility = View.VISIBLE
            binding.constraintLayoutBlockUser.visibility = View.VISIBLE
            binding.constraintLayoutAddFavorite.visibility = View.VISIBLE
            binding.imageViewBlur.visibility = View.VISIBLE

            UserController.getInstance(awsUser!!)
                .getTodayRevenue(awsUser) { item ->
                    if (item != null) {
                        ownGirlRevenue = item as OwnGirlRevenue
                        coinRevenueValue = ownGirlRevenue.getTodayRevenue().toInt()
                    }
                }
        }

        // A FAKEUSER target plays a streamed video through ExoPlayer. Its end finishes the call.
        if(targetAwsUser!!.getMatchingUserType() == Constants.MATCHINGTYPE.FAKEUSER.toString()){
            setFakeVideo()
        }
    }

    private fun initPaymentInformation() {
        // Payments are set up for every type except OWNGIRL. The RevenueCat login uses the server
        // user id, and a login failure is reported to the server with type "2" and no callback.
        if (awsUser.getMatchingUserType() != Constants.MATCHINGTYPE.OWNGIRL.toString()) {
            Purchases.sharedInstance.logInWith(awsUser.getId(),
                onError = { error ->
                    val paymentFailureInput = PaymentFailureInput()
                    paymentFailureInput.setType("2")
                    paymentFailureInput.setErrorMessage(error.message)
                    UserController.getInstance(awsUser).paymentFailureNotifier(awsUser, paymentFailureInput, null)
                },
                onSuccess = { purchaserInfo, created ->
                    Purchases.sharedInstance.getOfferingsWith(
                        onError = { error -> },
                        onSuccess = { offerings ->
                            val paymentPackageInput = PaymentPackageInput()
                            paymentPackageInput.setOfferings("1")
                            UserController.getInstance(awsUser)
                                .getPaymentPackage(awsUser!!, paymentPackageInput) {item ->
                                    if (item != null) {
                                        // Server package items are paired with all RevenueCat
                                        // offerings by Load.product. The result is shown in a
                                        // horizontal grid of two rows.
                                        listPaymentPackage =
                                            Load.product((item as PaymentPackageOutput).getPaymentPackageItems()!!, offerings.all)
                                        paymentPackageRecyclerViewAdapter = PaymentPackageRecyclerViewAdapter(this, listPaymentPackage, true, this)
                                        binding.recyclerViewPaymentPackage.layoutManager = GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false)
                                        binding.recyclerViewPaymentPackage.adapter = paymentPackageRecyclerViewAdapter
                                    }
                                }
                        })
                }
            )
        }
    }

    private fun closeGiftLayout(){
        // The slide-out plays for 300 ms, and GONE is set only when it ends so the motion stays
        // visible. The open and close helpers below share this pattern on other panels.
        YoYo.with(Techniques.SlideOutDown)
            .duration(300)
            .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
            .interpolate(AccelerateDecelerateInterpolator())
            .withListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    binding.linearLayoutGift.visibility = View.GONE
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }
            })
            .playOn(binding.linearLayoutGift)
    }

    private fun openGiftLayout(){
        // VISIBLE is set when the animation starts, so the panel is visible while it slides in.
        YoYo.with(Techniques.SlideInUp)
            .duration(300)
            .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
            .interpolate(AccelerateDecelerateInterpolator())
            .withListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    binding.linearLayoutGift.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animator: Animator) {

                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }
            })
            .playOn(binding.linearLayoutGift)
    }

    private fun visibilityAddedFriend(){

        // Reuses the gift banner with the add-friend icon, including the same blink cycle.
        binding.imageViewGift.setImageResource(R.drawable.ic_add_friend)

        YoYo.with(Techniques.SlideInUp)
            .duration(300)
            .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
            .interpolate(AccelerateDecelerateInterpolator())
            .withListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    binding.constraintLayoutSendingGift.visibility = View.VISIBLE
                    countOfGiftVisibility = 1
                    startWhiteAreaFadeOutAnimator()
                }

                override fun onAnimationEnd(animator: Animator) {

                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }
            })
            .playOn(binding.constraintLayoutSendingGift)
    }

    /**
     * Slides in the incoming private-call panel filled by onRemoteInvitationReceived.
     */
    private fun openCallingLayout(){
        YoYo.with(Techniques.SlideInUp)
            .duration(300)
            .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
            .interpolate(AccelerateDecelerateInterpolator())
            .withListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    binding.linearLayoutPrivateCalling.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animator: Animator) {

                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }
            })
            .playOn(binding.linearLayoutPrivateCalling)
    }

    /**
     * Hides the private-call panel after its slide-out. It is used by both reject and close.
     */
    private fun closeCallingLayout(){
        YoYo.with(Techniques.SlideOutDown)
            .duration(300)
            .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
            .interpolate(AccelerateDecelerateInterpolator())
            .withListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    binding.linearLayoutPrivateCalling.visibility = View.GONE
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }
            })
            .playOn(binding.linearLayoutPrivateCalling)
    }

    /**
     * Opened by the ERKEK low-coin tick and by the face warning dialog's action.
     */
    private fun openPaymentLayout(){
        YoYo.with(Techniques.SlideInUp)
            .duration(300)
            .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
            .interpolate(AccelerateDecelerateInterpolator())
            .withListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    binding.linearLayoutPayment.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animator: Animator) {

                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }
            })
            .playOn(binding.linearLayoutPayment)
    }

    /**
     * Used by both "No" and the close icon. The question and list visibility inside the panel stay
     * as they were.
     */
    private fun closePaymentLayout(){
        YoYo.with(Techniques.SlideOutDown)
            .duration(300)
            .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
            .interpolate(AccelerateDecelerateInterpolator())
            .withListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    binding.linearLayoutPayment.visibility = View.GONE
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }
            })
            .playOn(binding.linearLayoutPayment)
    }


    private fun visibilityGift(selectedGift: Gift){

        // Shows the gift's icon, sets the count to 1 and starts the blink. The fade handlers below
        // alternate until the count passes 4.
        binding.imageViewGift.setImageResource(selectedGift.getGiftIconResourceId())

        YoYo.with(Techniques.SlideInUp)
            .duration(300)
            .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
            .interpolate(AccelerateDecelerateInterpolator())
            .withListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    binding.constraintLayoutSendingGift.visibility = View.VISIBLE
                    countOfGiftVisibility = 1
                    startWhiteAreaFadeOutAnimator()
                }

                override fun onAnimationEnd(animator: Animator) {

                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }
            })
            .playOn(binding.constraintLayoutSendingGift)
    }

    private fun startWhiteAreaFadeInAnimator() {
        // Each fade-in takes 700 ms and raises countOfGiftVisibility at its start, then starts a
        // fade-out when it ends.
        if (binding.constraintLayoutSendingGift != null) {
            YoYo.with(Techniques.FadeIn).duration(700).pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(AccelerateDecelerateInterpolator())
                .withListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {

                        if (binding.constraintLayoutSendingGift != null) {
                            binding.constraintLayoutSendingGift.visibility = View.VISIBLE
                            countOfGiftVisibility++
                        }

                    }

                    override fun onAnimationEnd(animator: Animator) {
                        if (binding.constraintLayoutSendingGift != null) {
                            startWhiteAreaFadeOutAnimator()
                        }
                    }

                    override fun onAnimationCancel(animator: Animator) {

                    }

                    override fun onAnimationRepeat(animator: Animator) {

                    }
                }).playOn(binding.constraintLayoutSendingGift)
        }
    }

    /**
     * Trace from count 1: fade out, then fade in (2), out, in (3), out, in (4), out, in (5), and
     * the last fade-out leaves the banner invisible because 5 > 4. That makes five 700 ms
     * fade-outs and four fade-ins.
     */
    private fun startWhiteAreaFadeOutAnimator() {
        if (binding.constraintLayoutSendingGift != null) {
            YoYo.with(Techniques.FadeOut).duration(700).pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(AccelerateDecelerateInterpolator())
                .withListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {

                    }

                    override fun onAnimationEnd(animator: Animator) {
                        if (binding.constraintLayoutSendingGift != null) {
                            binding.constraintLayoutSendingGift.visibility = View.INVISIBLE
                            if (countOfGiftVisibility <= 4)
                                startWhiteAreaFadeInAnimator()
                        }
                    }

                    override fun onAnimationCancel(animator: Animator) {

                    }

                    override fun onAnimationRepeat(animator: Animator) {

                    }
                }).playOn(binding.constraintLayoutSendingGift)
        }
    }

    private fun processChronometerTick(){

        // Chronometer text is "MM:SS" in the locale's digits, hence the Arabic-Indic variant. All
        // the handlers compare strings, so marks written in Latin digits do not match when the
        // text uses other digits.
        if(binding.chronometer.text == "00:00" || binding.chronometer.text == "٠٠:٠٠"){

        }

        // Exactly one handler runs per tick, chosen by the local user's matching type. A user of
        // any other type gets no tick processing.
        if (awsUser.getMatchingUserType() == Constants.MATCHINGTYPE.OWNGIRL.toString()) {
            processOwnGirlChronometerTick()
        }

        if (awsUser.getMatchingUserType() == Constants.MATCHINGTYPE.KIZ.toString()) {
            processKizChronometerTick()
        }

        if (awsUser.getMatchingUserType() == Constants.MATCHINGTYPE.ERKEK.toString()) {
            processErkekChronometerTick()
        }
    }

    /**
     * Each check below is independent, so several can fire on the same tick. At "01:10", for
     * example, the admin update, the :10 revenue bump and, for non-premium targets, the fixed-list
     * charge may all run.
     */
    private fun processOwnGirlChronometerTick(){

        // ":01" matches second 01 of every minute (00:01, 01:01, 02:01). Each match charges the
        // target without closing the session, and when messaging activation is on the admins are
        // also notified.
        if(binding.chronometer.text.contains(":01")){
            if(isOwnGirlActivateMessaging){
                sendSilentMessageToLoopAdminForActivation("LOOP*ADMINACTIVATION*videocall*" + mChannel + "*"
                        + targetAwsUser!!.getConnectyCubeId() + "*"
                        + binding.textViewGercekUserCoinValue.text + "*"
                        + binding.textViewGercekUserBuyedTotalCoinValue.text + "*"
                        + binding.chronometer.text + "*" + awsUser.getName() + "*" + awsUser.getProfileAvatarUrl()
                )
            }

            coinManagerForVideoCalling(false)
        }

        if(isEnableNewVideoCallSystem){
            if(!targetAwsUser!!.isPremium() && targetAwsUser!!.getBuyedTotalCoin() == 0){

                // For non-premium, non-buying targets, revenue is added and a charge made at these
                // exact marks. isCloseSession is true, so a failed charge ends the call at once.
                if(binding.chronometer.text == "00:30" ||
                    binding.chronometer.text == "00:40" ||
                    binding.chronometer.text == "00:50" ||
                    binding.chronometer.text == "01:20" ||
                    binding.chronometer.text == "01:30" ||
                    binding.chronometer.text == "01:40" ||
                    binding.chronometer.text == "01:50" ||
                    binding.chronometer.text == "02:20" ||
                    binding.chronometer.text == "02:30" ||
                    binding.chronometer.text == "02:40" ||
                    binding.chronometer.text == "02:50"){
                    showCoinValueForOwnGirl()
                    coinManagerForVideoCalling(true)
                }
            }
        }

        // With the setting "45", the close button appears at 00:45 and stays visible.
        if(binding.chronometer.text.contains(":$ownGirlCloseButtonVisibleSeconds")){
            binding.constraintLayoutCloseButton.visibility = View.VISIBLE
        }

        // With activation on, admins get a status string every ten seconds and at :05: the
        // channel, the peer id, the shown coin values, the time, and the local name and avatar.
        if(isOwnGirlActivateMessaging && (binding.chronometer.text.contains(":05") ||
                    binding.chronometer.text.contains(":10") ||
                    binding.chronometer.text.contains(":20") ||
                    binding.chronometer.text.contains(":30") ||
                    binding.chronometer.text.contains(":40") ||
                    binding.chronometer.text.contains(":50"))
        ){

            sendSilentMessageToLoopAdminForActivation("LOOP*ADMINACTIVATION*videocall*" + mChannel + "*"
                    + targetAwsUser!!.getConnectyCubeId() + "*"
                    + binding.textViewGercekUserCoinValue.text + "*"
                    + binding.textViewGercekUserBuyedTotalCoinValue.text + "*"
                    + binding.chronometer.text + "*" + awsUser.getName() + "*" + awsUser.getProfileAvatarUrl()
            )
        }

        // An exact match, so this fires once per call, at the configured mark.
        if(binding.chronometer.text == negativeMatchingSeconds){
            negativeMatchingCountAndSaveLastActivity()
        }

        // Marks :10 of each minute after the first, for example 01:10 and 02:10.
        if(binding.chronometer.text.contains(":10") && binding.chronometer.text != "00:10"){
            showCoinValueForOwnGirl()
        }

        // Fires once, five seconds before ownGirlShowCoinValueSeconds, as derived in
        // initLocalObjects.
        if(binding.chronometer.text == coinManagerForOwnGirlFirstRevenueSeconds){
            coinManagerForOwnGirlFirstRevenue()
        }

        // At the reveal mark, the target is refreshed first so the premium and coin checks use
        // current data. The revenue added at this point then depends on that state.
        if(binding.chronometer.text == ownGirlShowCoinValueSeconds){

            UserController.getInstance(targetAwsUser)
                .getUser(targetAwsUser) { item ->
                    if (item != null) {
                        targetAwsUser = item as User
                    }

                    if(!targetAwsUser!!.isPremium() && targetAwsUser!!.getBuyedTotalCoin() == 0){
                        coinRevenueValueCurrent += SharedPrefsHelper.getInstance(this).getOwngirlRevenueForNonPremium()
                    } else{
                        if(coinmanagertype == "subtractoraddcoinforchatmessagevideo"){
                            if(targetAwsUser!!.getCoin() >= (30 + usingCoinForVideoFromChatMessage)){
                                coinRevenueValueCurrent += usingCoinForVideoFromChatMessage
                            } else{

                                UserController.getInstance(awsUser!!)
                                    .getTodayRevenue(awsUser) { item ->
                                        if (item != null) {
                                            ownGirlRevenue = item as OwnGirlRevenue
                                            // Adds today's growth since the call started. A
                                            // baseline of 100 and a current total of 130 add 30.
                                            // The panels are shown again here because this result
                                            // arrives after the synchronous update below.
                                            var value = ownGirlRevenue.getTodayRevenue().toInt() - coinRevenueValue
                                            coinRevenueValueCurrent += value

                                            binding.textViewRevenueCoinValue.text = coinRevenueValueCurrent.toString()

                                            binding.constraintLayoutGercekUserCoin.visibility = View.VISIBLE
                                            binding.constraintLayoutGercekUserBuyedTotalCoin.visibility = View.VISIBLE
                                            binding.constraintLayoutRevenueCoin.visibility = View.VISIBLE
                                        }
                                    }

                            }


                        } else{
                            if(targetAwsUser!!.getCoin() >= (20 + usingCoinForVideo)){
                                coinRevenueValueCurrent += usingCoinForVideo
                            } else{

                                UserController.getInstance(awsUser!!)
                                    .getTodayRevenue(awsUser) { item ->
                                        if (item != null) {
                                            ownGirlRevenue = item as OwnGirlRevenue
                                            var value = ownGirlRevenue.getTodayRevenue().toInt() - coinRevenueValue
                                            coinRevenueValueCurrent += value

                                            binding.textViewRevenueCoinValue.text = coinRevenueValueCurrent.toString()

                                            binding.constraintLayoutGercekUserCoin.visibility = View.VISIBLE
                                            binding.constraintLayoutGercekUserBuyedTotalCoin.visibility = View.VISIBLE
                                            binding.constraintLayoutRevenueCoin.visibility = View.VISIBLE
                                        }
                                    }

                            }


                        }
                    }

                    // Runs as soon as getUser returns, before any nested getTodayRevenue answer.
                    // The async branch overwrites the text later.
                    binding.textViewRevenueCoinValue.text = coinRevenueValueCurrent.toString()

                    if(isLoopAdminView){
                        sendSilentMessageToLoopAdmin("revenuecoin*" + binding.textViewRevenueCoinValue.text)
                    }

                    binding.constraintLayoutGercekUserCoin.visibility = View.VISIBLE
                    binding.constraintLayoutGercekUserBuyedTotalCoin.visibility = View.VISIBLE
                    binding.constraintLayoutRevenueCoin.visibility = View.VISIBLE
                }


        }

        // Non-premium, non-buying targets are cut off at the configured total time.
        if(binding.chronometer.text == nonPremiumVideoChatTotalTime &&
                !targetAwsUser!!.isPremium() && targetAwsUser!!.getBuyedTotalCoin() == 0  ){
            finish()
        }

        // Works with the :01 charge. A failed charge sets the target's local coins to 0, and the
        // call ends at :05 of that same minute. 00:05 is excluded, so the first minute is not
        // ended this way.
        if(binding.chronometer.text.contains(":05") && binding.chronometer.text != "00:05"){

            if(targetAwsUser!!.getCoin() == 0){
                finish()
            }
        }

        // A second cut-off check at :20 of every minute, including 00:20.
        if(binding.chronometer.text.contains(":20")){

            if(targetAwsUser!!.getCoin() == 0){
                finish()
            }
        }
    }

    private fun processKizChronometerTick(){

        // KIZ users charge the target at :01 of every minute, the same way OWNGIRL does.
        if(binding.chronometer.text.contains(":01")){
            coinManagerForVideoCalling(false)
        }

        // With the setting "15" this fires at 00:15. It refreshes the target and ends the call if
        // the target is still non-premium with no purchases.
        if(binding.chronometer.text == "00:" + SharedPrefsHelper.getInstance(this).getNonPremiumVideoChatToOwnGirlSeconds()){

            UserController.getInstance(targetAwsUser)
                .getUser(targetAwsUser) { item ->
                    if (item != null) {
                        targetAwsUser = item as User

                        if(!targetAwsUser!!.isPremium() && targetAwsUser!!.getBuyedTotalCoin() == 0){
                            finish()
                        }
                    }

                }
        }

        if(binding.chronometer.text.contains(":20")){

            // The flag is pushed by an ERKEK finish() that left the user at 0 coins. pop consumes
            // it, so only the next :20 check sees it.
            val isShowCoinWarning = CachePot.getInstance().pop("isShowCoinWarning") as String?
            if(isShowCoinWarning != null && isShowCoinWarning == "1"){
                finish()
            } else{
                // Without the flag, the target is refreshed and the call ends once their server
                // coin count is 0.
                UserController.getInstance(targetAwsUser)
                    .getUser(targetAwsUser) { item ->
                        if (item != null) {
                            if((item as User).getCoin() == 0){
                                finish()
                            }
                        }
                    }
            }
        }
    }

    private fun processErkekChronometerTick(){

        // Each :05 refresh syncs the user's own coins. Premium or buying users under 300 coins see
        // the payment panel. Non-premium, non-buying users never do.
        if(binding.chronometer.text.contains(":05")){
            UserController.getInstance(awsUser)
                .getUser(awsUser) { item ->
                    if (item != null) {
                        var tempAwsUser = item as User
                        awsUser.setCoin(tempAwsUser.getCoin())
                        SharedPrefsHelper.getInstance(this).saveAwsUser(awsUser)

                        if(tempAwsUser.isPremium() || tempAwsUser.getBuyedTotalCoin() > 0){
                            if(tempAwsUser.getCoin() < 300){
                                openPaymentLayout()
                            }
                        }
                    }
                }
        }

        // During the first seconds the peer is asked repeatedly to attach this side's video. Its
        // handler ignores the request once its remote view exists.
        if(binding.chronometer.text == "00:02" ||
            binding.chronometer.text == "00:04" ||
            binding.chronometer.text == "00:05" ||
            binding.chronometer.text == "00:06" ||
            binding.chronometer.text == "00:07" ||
            binding.chronometer.text == "00:08"){
            sendSilentMessage("loadremotevideo")
        }
    }

    /**
     * Charges the target for the current mark using coinmanagertype and the displayed call time.
     */
    private fun coinManagerForVideoCalling(isCloseSession: Boolean){

        var coinManagerInput = CoinManagerInput()
        coinManagerInput.setUserId(targetAwsUser!!.getId())

        coinManagerInput.setType(coinmanagertype)
        coinManagerInput.setVideoCallingTime(binding.chronometer.text.toString())
        coinManagerInput.setCallingUserId(awsUser.getId())

        // The server's callingId is passed back on every later charge, tying all charges to one
        // call.
        if(callingId != ""){
            coinManagerInput.setCallingId(callingId)
        }

        UserController.getInstance(targetAwsUser).coinManager(targetAwsUser, coinManagerInput) { item ->
            if(item != null) {
                if((item as KayitGeneralOutput).isSuccess()){
                    if(item.getCallingId() != null){
                        callingId = item.getCallingId()
                    }
                } else{
                    // A failed or null answer only zeroes the local coin count. Ending the call is
                    // left to isCloseSession here or to the :05 and :20 checks.
                    targetAwsUser!!.setCoin(0)

                    if(isCloseSession){
                        finish()
                    }
                }
            }
            else{
                targetAwsUser!!.setCoin(0)

                if(isCloseSession){
                    finish()
                }

            }
        }
    }

    /**
     * Reports the first revenue mark along with the configured mark string. The answer is ignored.
     */
    private fun coinManagerForOwnGirlFirstRevenue(){

        var coinManagerInput = CoinManagerInput()

        coinManagerInput.setUserId(targetAwsUser!!.getId())
        coinManagerInput.setCallingUserId(awsUser.getId())
        coinManagerInput.setType("ownGirlRevenueValueNonPremiumUser")
        coinManagerInput.setVideoCallingTime(binding.chronometer.text.toString())

        coinManagerInput.setCoinManagerForOwnGirlFirstRevenueSeconds(coinManagerForOwnGirlFirstRevenueSeconds)

        UserController.getInstance(targetAwsUser).coinManager(targetAwsUser, coinManagerInput) { item -> }
    }

    /**
     * Reports the negative-matching mark once. The answer is ignored.
     */
    private fun negativeMatchingCountAndSaveLastActivity(){

        var coinManagerInput = CoinManagerInput()

        coinManagerInput.setUserId(targetAwsUser!!.getId())
        coinManagerInput.setCallingUserId(awsUser.getId())
        coinManagerInput.setType("negativeMatchingCount")
        coinManagerInput.setVideoCallingTime(binding.chronometer.text.toString())

        UserController.getInstance(targetAwsUser).coinManager(targetAwsUser, coinManagerInput) { item -> }
    }

    private fun sendMessage(messageText: String){
        val message = rtmClient().createMessage(messageText)
        val options = SendMessageOptions()

        // Sent to the target's ConnectyCube id, and both send callbacks are empty. The message is
        // added to the local list whether delivery succeeds or not.
        rtmClient().sendMessageToPeer(targetAwsUser!!.getConnectyCubeId().toString(), message, options, object : ResultCallback<Void> {
            override fun onSuccess(aVoid: Void?) {
            }

            override fun onFailure(errorInfo: ErrorInfo?) {
            }
        })
        val agoraMessageModel =
            AgoraMessageModel()
        agoraMessageModel.messagaText = message.getText()
        agoraMessageModel.isIncoming = false
        listAgoraMessageModel.add(agoraMessageModel)

        // The UI work is posted to the main thread because this method is also called from the
        // translation callback. toggleSoftInput closes the keyboard that is open while typing.
        runOnUiThread {
            adapterMessage.notifyItemInserted(listAgoraMessageModel.size - 1)
            binding.recyclerViewMessage.scrollToPosition(listAgoraMessageModel.size -1)
            binding.editTextMessage.setText("")
            binding.linearLayoutMessage.visibility = View.GONE

            inputMethodManager.toggleSoftInput(
                InputMethodManager.SHOW_IMPLICIT,
                0
            )

            setVisibilityMessage()
        }
    }

    private fun sendSilentMessage(messageText: String){
        // The receiver splits on '*', so "LOOP*TYPE*gift*3" yields the command at index 2 and its
        // argument at index 3. Command text must not contain '*' beyond its own fields.
        val message = rtmClient().createMessage("LOOP*TYPE*$messageText")
        val options = SendMessageOptions()
        rtmClient().sendMessageToPeer(targetAwsUser!!.getConnectyCubeId().toString(), message, options, object : ResultCallback<Void> {
            override fun onSuccess(aVoid: Void?) {
            }

            override fun onFailure(errorInfo: ErrorInfo?) {
            }
        })
    }

    private fun sendSilentMessageToLoopAdmin(messageText: String){
        // The "LOOP*ADMIN*" prefix is sent to each admin id in turn, and results are ignored.
        val message = rtmClient().createMessage("LOOP*ADMIN*$messageText")
        val options = SendMessageOptions()

        if(listAdminConnectyCubeId != null){
            for(connectyCubeId in listAdminConnectyCubeId!!){
                rtmClient().sendMessageToPeer(connectyCubeId, message, options, object : ResultCallback<Void> {
                    override fun onSuccess(aVoid: Void?) {
                    }

                    override fun onFailure(errorInfo: ErrorInfo?) {
                    }
                })
            }
        }

    }

    private fun sendSilentMessageToLoopAdminForActivation(messageText: String){
        // Sent without an added prefix, because callers already build the full
        // "LOOP*ADMINACTIVATION*..." string.
        val message = rtmClient().createMessage("$messageText")
        val options = SendMessageOptions()

        if(listAdminConnectyCubeId != null){
            for(connectyCubeId in listAdminConnectyCubeId!!){
                rtmClient().sendMessageToPeer(connectyCubeId, message, options, object : ResultCallback<Void> {
                    override fun onSuccess(aVoid: Void?) {
                    }

                    override fun onFailure(errorInfo: ErrorInfo?) {
                    }
                })
            }
        }

    }

    private fun setVisibilityMessage() {

        if (binding.recyclerViewMessage != null) {
            binding.recyclerViewMessage.visibility = View.VISIBLE
        }

        // Cancelling and restarting means the list hides 5 s after the latest message. Messages at
        // 0 s and 3 s hide it at 8 s.
        countDownTimer.cancel()
        countDownTimer.start()
    }

    private fun showCoinValueForOwnGirl(){
        // For non-premium, non-buying targets, a :10 mark adds the configured non-premium revenue
        // and the fixed-list marks add 10. Otherwise the rate for the current type is added, for
        // example 10 per mark when usingCoinForVideo is 10.
        if(!targetAwsUser!!.isPremium() && targetAwsUser!!.getBuyedTotalCoin() == 0){

            if(binding.chronometer.text.contains(":10")){
                coinRevenueValueCurrent += SharedPrefsHelper.getInstance(this).getOwngirlRevenueForNonPremium()
            } else{
                coinRevenueValueCurrent += 10
            }

        } else{
            if(coinmanagertype == "subtractoraddcoinforchatmessagevideo"){
                coinRevenueValueCurrent += usingCoinForVideoFromChatMessage
            } else{
                coinRevenueValueCurrent += usingCoinForVideo
            }

        }

        binding.textViewRevenueCoinValue.text = coinRevenueValueCurrent.toString()
        if(isLoopAdminView){
            sendSilentMessageToLoopAdmin("revenuecoin*" + binding.textViewRevenueCoinValue.text)
        }


    }

    private fun startChronometer(){
        // Runs once per activity. The base is set to now, so the display counts up from 00:00 from
        // the moment the remote view is attached.
        if(!chronometerStarted){
            chronometerStarted = true
            binding.chronometer.visibility = View.VISIBLE
            binding.chronometer.base = SystemClock.elapsedRealtime()
            binding.chronometer.start()
        }
    }

    private fun setKeyboardVisibilityListener() {

        // When the keyboard closes, the input row hides and the message button comes back. When it
        // opens, the button hides.
        KeyboardUtils.addKeyboardToggleListener(this){
            if(!it){
                binding.linearLayoutMessage.visibility = View.GONE
                binding.constraintLayoutMessageButton.visibility = View.VISIBLE
            } else{
                binding.constraintLayoutMessageButton.visibility = View.GONE
            }
        }
    }

    private fun showCoinWarning() {
        // Every failed gift save opens a new warning dialog. This activity is its listener, and
        // onOkButtonClicked does nothing.
        val dialog = WarningDialogFragment.newInstance(this)!!
        dialog.show(supportFragmentManager, "WarningDialogFragment")
    }

    fun showInfoEvent() {
        if (infoDialogFragment != null) {
            return
        }

        // The status bar is made transparent before the dialog appears.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window: Window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.setStatusBarColor(Color.TRANSPARENT)
        }

        // The dialog's action skips the payment question and opens the package list directly.
        infoDialogFragment = InfoDialogFragment.newInstance(
            getString(R.string.warning),
            getString(R.string.face_warning),
            true,
            {
                binding.linearLayoutPaymentQuestion.visibility = View.GONE
                binding.recyclerViewPaymentPackage.visibility = View.VISIBLE
                openPaymentLayout()
            })

        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        ft.add(infoDialogFragment!!, "InfoDialogFragment")
        // commitAllowingStateLoss lets the dialog be added even after the activity state has been
        // saved.
        ft.commitAllowingStateLoss()
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        // Only the expected peer counts. childCount 0 keeps a second view from being added when
        // the remote view was already attached through a tap.
        if (uid != mPeerUid) {
            return
        }

        runOnUiThread {
            if(binding.frameLayoutTargetVideo.childCount == 0){
                surfaceViewRemote = setupVideo(uid, false)
                binding.frameLayoutTargetVideo.addView(surfaceViewRemote)
                startChronometer()
            }
        }
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        Log.d("xxxxxxxx", "onUserOffline")
        // Only the expected peer leaving ends the call.
        if (uid != mPeerUid) {
            return
        }
        finish()
    }

    override fun finish() {
        // Ticks, player end, peer loss and buttons can all call finish(). The flag keeps the
        // teardown and server calls to a single run.
        if (callFinished) {
            return
        }
        callFinished = true

        super.finish()

        // Deleting the matching is attempted up to three times
        MatchingController.getInstance(awsUser).deleteMatching(awsUser, "1", "1") { item ->
            if (item == null || !(item as KayitGeneralOutput).isSuccess()) {
                MatchingController.getInstance(awsUser).deleteMatching(awsUser, "1", "1") { item ->
                    if (item == null || !(item as KayitGeneralOutput).isSuccess()) {
                        MatchingController.getInstance(awsUser).deleteMatching(awsUser, "1", "1") { item ->
                            if (item != null) {
                                if ((item as KayitGeneralOutput).isSuccess()) {

                                }
                            }
                        }
                    }
                }
            }
        }

        // When the target is OWNGIRL, their matching is also deleted with "0", retried up to three
        // times like the own matching.
        if(targetAwsUser != null && targetAwsUser!!.getMatchingUserType() == Constants.MATCHINGTYPE.OWNGIRL.toString()){
            MatchingController.getInstance(awsUser).deleteMatching(targetAwsUser, "0", "1") { item ->
                if (item == null || !(item as KayitGeneralOutput).isSuccess()) {
                    MatchingController.getInstance(awsUser).deleteMatching(targetAwsUser, "0", "1") {
                            item ->
                        if (item == null || !(item as KayitGeneralOutput).isSuccess()) {
                            MatchingController.getInstance(awsUser).deleteMatching(targetAwsUser, "0", "1") {
                                    item ->
                                if (item != null) {
                                    if ((item as KayitGeneralOutput).isSuccess()) {

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }


        // OWNGIRL users save the call record with the callingId, the target and the final
        // displayed time.
        if(awsUser.getMatchingUserType() == Constants.MATCHINGTYPE.OWNGIRL.toString()){
            var userCalling = UserCalling()
            userCalling.setCallingId(callingId)
            userCalling.setCallingUserId(targetAwsUser!!.getId())
            userCalling.setCallingTime(binding.chronometer.text.toString())

            UserController.getInstance(awsUser!!)
                .saveUserCalling(awsUser, userCalling)
                { item ->

                }
        }

        // Local teardown: the chat timer stops, the player is released and the RTC channel is
        // left.
        countDownTimer.cancel();
        releasePlayer()
        leaveChannel()
        // Reads the stored user rather than awsUser, then refreshes its coins from the server.
        var tempAwsUser = SharedPrefsHelper.getInstance(this.applicationContext).getAwsUser()

        if(tempAwsUser.getMatchingUserType() == Constants.MATCHINGTYPE.ERKEK.toString()){
            UserController.getInstance(tempAwsUser!!).getUser(tempAwsUser!!) { item ->
                if (item != null) {
                    tempAwsUser.setCoin((item as User).getCoin())
                    SharedPrefsHelper.getInstance(this.applicationContext).saveAwsUser(tempAwsUser)

                    // Decides the follow-up screen. A non-premium, non-buying user under 30 coins
                    // gets the video warning. Otherwise 0 coins pushes the flag for the next KIZ
                    // :20 check. Otherwise, under 35 coins, the matching count either reaches 3
                    // and shows the warning, or is incremented.
                    if(!tempAwsUser!!.isPremium() && tempAwsUser.getBuyedTotalCoin() == 0 && tempAwsUser!!.getCoin() < 30){
                        val intent = Intent(this, CallingContinueVideoWarningActivity::class.java)
                        intent.putExtra("targetAwsUser", targetAwsUser as Parcelable?)
                        startActivity(intent)
                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
                    } else if(tempAwsUser!!.getCoin() == 0){

                        CachePot.getInstance().push("isShowCoinWarning", "1")
                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
                    }
                    else{
                        var matchingCount = SharedPrefsHelper.getInstance(this.applicationContext).getMatchingCount()

                        // Example: 20 coins with matchingCount 3 resets the count to 0 and opens
                        // CallingContinueWarningActivity. 34 coins with count 1 saves 2.
                        if(tempAwsUser!!.getCoin() < 35 && matchingCount == 3){
                            SharedPrefsHelper.getInstance(this.applicationContext).saveMatchingCount(0)
                            startActivity(Intent(this, CallingContinueWarningActivity::class.java))
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
                        } else {

                            if(tempAwsUser.getCoin() < 35){
                                matchingCount += 1
                                SharedPrefsHelper.getInstance(this.applicationContext).saveMatchingCount(matchingCount)
                            }

                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
                        }

                    }

                }
            }

        }
    }

    override fun onFacePositionChanged(
        imageWidth: Int,
        imageHeight: Int,
        faces: Array<IRtcEngineEventHandler.AgoraFacePositionInfo?>?
    ) {

        // An empty faces array means no face is in the local camera. An OWNGIRL target is told
        // "noface" or "yesface" so their blur follows.
        if(faces != null && faces.size == 0){
            if(targetAwsUser!!.getMatchingUserType() == Constants.MATCHINGTYPE.OWNGIRL.toString()){
                sendSilentMessage("noface")
            }

            // With face warnings on, non-premium, non-buying users get their remote view blurred
            // and the warning dialog. Any detected face removes the blur and closes the dialog,
            // whatever the user's status.
            if( SharedPrefsHelper.getInstance(this).getIsFaceWarning() && !awsUser.isPremium() && awsUser.getBuyedTotalCoin() == 0){
                runOnUiThread {
                    binding.imageViewBlur.visibility = View.VISIBLE
                    showInfoEvent()
                }
            }


        } else{
            if(targetAwsUser!!.getMatchingUserType() == Constants.MATCHINGTYPE.OWNGIRL.toString()){
                sendSilentMessage("yesface")
            }

            if(SharedPrefsHelper.getInstance(this).getIsFaceWarning()){

                runOnUiThread {
                    binding.imageViewBlur.visibility = View.GONE

                    if (infoDialogFragment == null) {
                        return@runOnUiThread
                    }

                    infoDialogFragment!!.dismiss()
                    infoDialogFragment = null
                }
            }
        }
    }

    override fun onMessageReceived(message: RtmMessage, peerId: String) {
        runOnUiThread {
            // Routing uses contains, checked in order. Any text with "LOOP*TYPE*" is a command,
            // then "LOOP*ADMIN*" is checked, then "LOOP*ADMINACTIVATION*", which does not contain
            // "LOOP*ADMIN*" and is dropped. Everything else is chat.
            if(message.getText().contains("LOOP*TYPE*")){
                // The split puts the prefix in indexes 0 and 1 and the command in index 2, so
                // "LOOP*TYPE*private" gives "private".
                var command = message.text.split("*")[2]

                if(command == "gift"){
                    // A missing or non-numeric index, or one outside listGift, yields null, and
                    // the gift is then ignored.
                    val position = message.getText().split("*").getOrNull(3)?.toIntOrNull()
                    val selectedGift = if (position != null) listGift.getOrNull(position) else null
                    if (selectedGift != null) {
                        visibilityGift(selectedGift)

                        coinRevenueValueCurrent += selectedGift.getValue().toInt()
                        textViewRevenueCoinValue.text = coinRevenueValueCurrent.toString()

                        if(isLoopAdminView){
                            sendSilentMessageToLoopAdmin("revenuecoin*" + binding.textViewRevenueCoinValue.text)
                        }
                    }

                }
                else if(command == "private"){
                    // When OWNGIRL receives the request, private mode starts at once. Other types
                    // are asked first, and accepting switches their own type and answers with
                    // "private".
                    if(awsUser.getMatchingUserType() == Constants.MATCHINGTYPE.OWNGIRL.toString()){
                        coinmanagertype = "subtractoraddcoinforchatmessagevideo"

                        if(binding.relativeLayoutPrivate != null){
                            binding.relativeLayoutPrivate.visibility = View.VISIBLE
                            binding.relativeLayoutPrivate.alpha = 1f

                            if(isLoopAdminView){
                                sendSilentMessageToLoopAdmin("startprivatecall")
                            }
                        }

                    } else{
                        var title = getString(R.string.istek)
                        var info = getString(R.string.private_wanted_message, targetAwsUser!!.getName())

                        val dialog = YesNoDialogFragment.newInstance(title, info,
                            Runnable {
                                coinmanagertype = "subtractoraddcoinforchatmessagevideo"
                                sendSilentMessage("private")
                                binding.relativeLayoutPrivate.visibility = View.VISIBLE
                                binding.relativeLayoutPrivate.alpha = 1f
                            })
                        dialog.show(supportFragmentManager, "YesNoDialogFragment")
                    }

                }
                else if(command == "addedfriend"){
                    visibilityAddedFriend()
                }
                else if(command == "noface"){
                    binding.imageViewBlur.visibility = View.VISIBLE
                }
                else if(command == "yesface"){
                    binding.imageViewBlur.visibility = View.GONE
                }
                else if(command == "loadremotevideo"){

                    // Attaches the remote view only once and starts the chronometer, which is
                    // already guarded.
                    if(surfaceViewRemote == null){
                        surfaceViewRemote = setupVideo(targetAwsUser!!.getConnectyCubeId(), false)
                        binding.frameLayoutTargetVideo.addView(surfaceViewRemote)
                        startChronometer()
                    }
                }
                else if(command == "sswarning"){
                    SuperActivityToast.create(this, Style(), Style.TYPE_STANDARD)
                        .setText(getString(R.string.ss_warning))
                        .setDuration(Style.DURATION_VERY_SHORT)
                        .setFrame(Style.FRAME_LOLLIPOP)
                        .setColor(resources.getColor(R.color.red))
                        .setTextColor(resources.getColor(R.color.white))
                        .setAnimations(Style.ANIMATIONS_POP).show()
                }
            }
            else if(message.getText().contains("LOOP*ADMIN*")){
                // Any admin message marks this call as watched. Example "getinfo" reply:
                // "getinforesponse*true*01:23*40*100*25", giving private mode, time, shown coin
                // values and revenue.
                isLoopAdminView = true
                var command = message.getText().split("*")[2]

                if(command == "getinfo"){

                    var getInfoMessage = ""

                    if(binding.relativeLayoutPrivate.alpha > 0.5f){
                        getInfoMessage = "getinforesponse*true*"
                    } else{
                        getInfoMessage = "getinforesponse*false*"
                    }

                    getInfoMessage += binding.chronometer.text.toString() + "*"
                    getInfoMessage += binding.textViewGercekUserCoinValue.text.toString() + "*"
                    getInfoMessage += binding.textViewGercekUserBuyedTotalCoinValue.text.toString() + "*"
                    getInfoMessage += binding.textViewRevenueCoinValue.text.toString()

                    sendSilentMessageToLoopAdmin(getInfoMessage)
                }

            }

            else if(message.getText().contains("LOOP*ADMINACTIVATION*")){
            }
            else{
                // Incoming chat is shown and the hide timer restarted before the row is appended
                // and scrolled into view.
                val agoraMessageModel =
                    AgoraMessageModel()
                agoraMessageModel.messagaText = message.getText()
                agoraMessageModel.isIncoming = true
                setVisibilityMessage()
                listAgoraMessageModel.add(agoraMessageModel)
                adapterMessage.notifyItemInserted(listAgoraMessageModel.size - 1)
                binding.recyclerViewMessage.scrollToPosition(listAgoraMessageModel.size -1)

                // When an OWNGIRL user receives chat from an ERKEK user, a "videoCallingMessage"
                // coinManager call is made for the OWNGIRL user. The answer is ignored.
                if(awsUser.getMatchingUserType() == Constants.MATCHINGTYPE.OWNGIRL.toString() && targetAwsUser!!.getMatchingUserType() == Constants.MATCHINGTYPE.ERKEK.toString()){
                    var coinManagerInput = CoinManagerInput()
                    coinManagerInput.setUserId(awsUser.getId())
                    coinManagerInput.setCallingUserId(targetAwsUser?.getId())
                    coinManagerInput.setType("videoCallingMessage")
                    Log.d("--------", "videoCallingMessage")
                    UserController.getInstance(awsUser!!)
                        .coinManager(awsUser, coinManagerInput) { item -> }
                }

            }

        }
    }

    override fun onRemoteInvitationReceived(invitation: RemoteInvitation) {

        runOnUiThread {
            // Stored for the accept and reject buttons. A newer invitation replaces an older one.
            mRemoteInvitation = invitation

            val gson = GsonBuilder().create()
            // The content is parsed as a JSON User. The local val shadows the inherited
            // targetAwsUser, so the current call's target stays unchanged.
            val targetAwsUser = gson.fromJson<User>(invitation!!.getContent(), User::class.java)

            binding.textViewPrivateCalling.text = getString(R.string.calling_private, targetAwsUser.getName())
            loadAttachImage(targetAwsUser.getProfileAvatarUrl(), binding.imageViewPrivateCallingTargetUser, this)

            openCallingLayout()
        }

    }

    override fun onItemClicked(paymentPackage: Package?, coinVal: Int) {

      // The !! assumes the adapter never reports a null package.
      processPurchase(paymentPackage!!, coinVal)
    }

    private fun processPurchase(paymentPackage: Package, coinVal : Int) {

        // Errors and cancellation are ignored. On success, and only when the purchase-service
        // setting is "0", the stored coins and purchased total both grow locally. For example, 40
        // coins and 0 purchased plus 100 give 140 and 100.
        Purchases.sharedInstance.purchaseWith(
            PurchaseParams.Builder(this, paymentPackage).build(),
            onError = { _, _ -> },
            onSuccess = { _, _ ->

                if (SharedPrefsHelper.getInstance(this).getIsPurchaseServiceCall() == "0"){
                    val mTempAwsUser = SharedPrefsHelper.getInstance(this).getAwsUser()

                    val newCoin = mTempAwsUser.getCoin() + coinVal
                    mTempAwsUser.setCoin(newCoin)

                    val newBuyedCoin = mTempAwsUser.getBuyedTotalCoin() + coinVal
                    mTempAwsUser.setBuyedTotalCoin(newBuyedCoin)

                    SharedPrefsHelper.getInstance(this).saveAwsUser(mTempAwsUser)
                }
            }
        )

    }

    /**
     * Nothing happens when the coin warning is confirmed.
     */
    override fun onOkButtonClicked() {

    }

}
