/*
 * Shows one two-person conversation and lets the user send text messages, gifts and video calls,
 * each gated by a server check. The dialog arrives through CachePot, or is kept across a
 * configuration change. initWithData works out which participant is the other user, fetches that
 * user's full record, then builds the toolbar, the reversed message list, the gift grid and the
 * click handlers. A text is sent to the peer over the inherited RTM client only after the server's
 * coin manager accepts it, and is then posted to the server. Sent texts and incoming ones from the
 * current peer are inserted at index 0 of the shared listMessage. Each insert builds a new
 * single-page PagedList and hands it to the adapter.
 */
package com.oblatro.loop.messenger

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentTransaction
import androidx.paging.PagedList
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.github.kimkevin.cachepot.CachePot
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.oblatro.loop.R
import com.oblatro.loop.activities.PaymentCoinActivity
import com.oblatro.loop.activities.agora.BaseAgoraCallActivity
import com.oblatro.loop.adapters.GiftListGridViewAdapter
import com.oblatro.loop.fragments.dialogs.BlockUserDialogFragment
import com.oblatro.loop.fragments.dialogs.InfoDialogFragment
import com.oblatro.loop.fragments.dialogs.PremiumBuyDialogFragment
import com.oblatro.loop.fragments.dialogs.WarningDialogFragment
import com.oblatro.loop.messenger.adapters.ChatMessageNewAdapter
import com.oblatro.loop.messenger.helpers.AppNotificationManager
import com.oblatro.loop.messenger.helpers.startCallAgora
import com.oblatro.loop.messenger.utilities.loadChatDialogPhoto
import com.oblatro.loop.models.CoinManagerInput
import com.oblatro.loop.models.Gift
import com.oblatro.loop.models.KayitGeneralOutput
import com.oblatro.loop.models.MessageDialogItem
import com.oblatro.loop.models.MessageItem
import com.oblatro.loop.models.SpecialCallInputModel
import com.oblatro.loop.models.TranslaterInput
import com.oblatro.loop.models.User
import com.oblatro.loop.models.UserGiftItem
import com.oblatro.loop.process.UserController
import com.oblatro.loop.utils.Constants
import com.oblatro.loop.utils.SharedPrefsHelper
import com.oblatro.loop.utils.SmartAsyncPolicyHolder
import com.oblatro.loop.utils.Utils
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmMessage
import io.agora.rtm.SendMessageOptions

import java.util.Locale

class ChatMessageNewActivity : BaseAgoraCallActivity(), WarningDialogFragment.EventListener {

    /**
     * The open dialog. Its listMessage is the one list the view pages over, with the newest
     * message at index 0 because every insert goes there. It is also handed back across
     * configuration changes.
     */
    private var messageDialogItem: MessageDialogItem? = null
    /**
     * The signed-in user. It is re-read from SharedPrefsHelper in initWithData and in every
     * onResume. Successful gift and message replies overwrite its coin count, which is then saved
     * back.
     */
    private var awsUser: User? = null
    private var chatAdapter: ChatMessageNewAdapter? = null
    private var giftListGridViewAdapter: GiftListGridViewAdapter? = null
    /**
     * Created with the activity as context. initChatAdapter, the scroll listener and
     * scrollDownIfNextToBottomList all use this one instance.
     */
    private val layoutManager: LinearLayoutManager = LinearLayoutManager(this)
    /**
     * The other participant's id, name and avatar, picked from the dialog in initWithData. They
     * hold empty strings until then.
     */
    private var targetUserId: String = ""
    private var targetUserName: String = ""
    private var targetUserProfileAvatarUrl: String = ""
    /**
     * The other user's full record. It stays null until the getUser callback in initWithData
     * fires. processSendChatMessage stops with a toast while it is null, and gifts, calls and
     * message handling read it.
     */
    private var targetAwsUserr: User? = null
    /**
     * The target's avatar URL. An empty value makes initToolbar skip loading the avatar.
     */
    private var chatDialogPhoto: String = ""
    /**
     * The gift catalogue. The position the grid reports indexes into this list and is also sent to
     * the server as part of giftModels.
     */
    private var listGift: ArrayList<Gift> = ArrayList()

    /**
     * Assigned in onCreate. Every analytics call checks it for null first.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * The list built in initChatAdapter. Later inserts build their own local PagedList instead of
     * updating this one.
     */
    private var pagedList: PagedList<MessageItem>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chatmessages)
        firebaseAnalytics = Firebase.analytics
        // A chat notification names its dialog by id ("chat_id") instead of pushing it, so the
        // dialog is loaded first and pushed under the key that initWithData reads.
        val chatId = intent.getStringExtra("chat_id")
        // Without chat_id, the starter is expected to have pushed the dialog itself.
        if (chatId == null) {
            initWithData(intent)
        } else {
            val user = SharedPrefsHelper.getInstance(applicationContext).awsUser
            // Fetches all of the user's dialogs and pushes the one whose id matches. Kotlin's
            // first throws NoSuchElementException when no dialog has that id, so initWithData then
            // never runs.
            UserController.getInstance(user).getListMessageDialogItem(user) { response ->
                CachePot.getInstance().push("messageDialogItem", (response as List<MessageDialogItem>).first { it.id == chatId })
                initWithData(intent)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reading here means any user change saved to SharedPrefsHelper while this screen was
        // paused, such as a new coin count, is used by the next send, gift or call check.
        awsUser = SharedPrefsHelper.getInstance(this).awsUser
        // Pop removes the flag, so one push shows the warning at most once. Only the exact string
        // "1" triggers it.
        val isShowCoinWarning = CachePot.getInstance().pop("isShowCoinWarning") as String?
        if (isShowCoinWarning != null && isShowCoinWarning == "1") {
            showCoinWarning()
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish, so it sets the exit animation for this closing: slide from
        // the left, slide out to the right.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    private fun initWithData(intent: Intent) {

        SmartAsyncPolicyHolder.INSTANCE.init(applicationContext)

        // The caller must push a MessageDialogItem under this key before starting the activity.
        // Pop removes it from the cache, so it can be read only once: a screen re-created after a
        // configuration change gets the one it kept, and the screen closes if nothing is there.
        messageDialogItem = (lastCustomNonConfigurationInstance ?: CachePot.getInstance().pop("messageDialogItem")) as MessageDialogItem?
        if (messageDialogItem == null) {
            finish()
            return
        }

        awsUser = SharedPrefsHelper.getInstance(applicationContext).awsUser

        // Only OWNGIRL users get the block button made visible. For everyone else it keeps
        // whatever visibility the layout gives it.
        if (awsUser!!.matchingUserType == Constants.MATCHINGTYPE.OWNGIRL.toString() ) {
            findViewById<ImageView>(R.id.imageViewBlockUser).visibility = View.VISIBLE
        }

        // The dialog stores a creator and a target, and the creator's fields are taken as the
        // other user by default.
        targetUserId = messageDialogItem!!.creatorUserId
        targetUserName = messageDialogItem!!.creatorUserName
        targetUserProfileAvatarUrl = messageDialogItem!!.creatorUserProfileAvatarUrl

        // If the signed-in user created the dialog, the other user is its target instead. For
        // example, with creator "a", target "b" and signed-in "a", targetUserId becomes "b".
        if (awsUser!!.id == messageDialogItem!!.creatorUserId) {
            targetUserId = messageDialogItem!!.targetUserId
            targetUserName = messageDialogItem!!.targetUserName
            targetUserProfileAvatarUrl = messageDialogItem!!.targetUserProfileAvatarUrl
        }

        // The call button stays hidden until the target's record arrives, because startCall
        // dereferences targetAwsUserr.
        findViewById<RelativeLayout>(R.id.relativeLayoutCall).visibility = View.GONE
        val targetAwsUser = User()
        targetAwsUser.id = targetUserId
        // Only the id is set on the request object. The callback then stores the full record and
        // shows the call button again.
        UserController.getInstance(targetAwsUser).getUser(
            targetAwsUser
        ) { o: Any? ->
            targetAwsUserr = o as User
            findViewById<RelativeLayout>(R.id.relativeLayoutCall).visibility = View.VISIBLE
            if (targetAwsUserr != null) {
                // The translate button appears only when the device language differs from the
                // target's deviceLanguageCode. For example, a device in "en" and a target in "de"
                // show it. When the codes match, it keeps its layout visibility.
                val locale: Locale = Locale.getDefault()
                val deviceLanguage: String = locale.getLanguage()
                if (deviceLanguage != targetAwsUserr!!.deviceLanguageCode) {
                    findViewById<ImageButton>(R.id.imageButtonTranslater).visibility = View.VISIBLE
                }
            }
        }

        chatDialogPhoto = targetUserProfileAvatarUrl

        // The dialog is now on screen, so any notifications stored for this dialog id are cleared.
        AppNotificationManager.getInstance()
            .clearNotificationData(this@ChatMessageNewActivity, messageDialogItem!!.id)

        initToolbar()
        initChatAdapter()
        setListGiftAndViews()
        setClickListeners()
    }

    private fun initToolbar() {
        // The back arrow behaves like the system back action.
        findViewById<ImageView>(R.id.back_btn).setOnClickListener { onBackPressed() }

        // With an empty URL, the avatar view keeps its layout image.
        if (chatDialogPhoto != "") {
            val avatarImageView = findViewById<ImageView>(R.id.avatar_img)
            loadChatDialogPhoto(this, true, chatDialogPhoto, avatarImageView)
        }
        findViewById<TextView>(R.id.chat_message_name).text = targetUserName
    }

    private fun setListGiftAndViews() {
        listGift = Utils.getListGift(applicationContext)
        // The grid calls back with the gift and its position i. The handler closes the panel, logs
        // an initial event, and asks the server to record the gift. It then handles three
        // outcomes: success, blocked, or anything else.
        giftListGridViewAdapter = GiftListGridViewAdapter(
            applicationContext,
            listGift
        ) { _: Gift, i: Int ->
            closeGiftLayout()

            // The event name depends on the matching type. Types other than ERKEK, KIZ and OWNGIRL
            // log nothing here.
            when (awsUser!!.matchingUserType) {
                Constants.MATCHINGTYPE.ERKEK.toString() -> {
                    val bundleLogEvent = Bundle()
                    bundleLogEvent.putString("userId", awsUser!!.id)
                    bundleLogEvent.putString("name", awsUser!!.name)
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics!!.logEvent("messaging_gift_initial_erkek", bundleLogEvent)
                    }
                }
                Constants.MATCHINGTYPE.KIZ.toString() -> {
                    val bundleLogEvent = Bundle()
                    bundleLogEvent.putString("userId", awsUser!!.id)
                    bundleLogEvent.putString("name", awsUser!!.name)
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics!!.logEvent("messaging_gift_initial_kiz", bundleLogEvent)
                    }
                }
                Constants.MATCHINGTYPE.OWNGIRL.toString() -> {
                    val bundleLogEvent = Bundle()
                    bundleLogEvent.putString("userId", awsUser!!.id)
                    bundleLogEvent.putString("name", awsUser!!.name)
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics!!.logEvent("messaging_gift_initial_owngirl", bundleLogEvent)
                    }
                }
            }

            val userGiftRequest = UserGiftItem()
            // The request's userId is the recipient, not the sender.
            userGiftRequest.userId = targetAwsUserr!!.id
            // The sender id and the gift position are joined with a slash. For example, sender
            // "u1" picking position 3 sends "u1/3".
            userGiftRequest.giftModels = awsUser!!.id + "/" + i
            UserController.getInstance(awsUser)
                .saveUserGift(
                    awsUser,
                    userGiftRequest
                ) { resultData: Any? ->
                    if (resultData != null) {
                        // Success stores the icon and updates coins. A blocked reply explains the
                        // block. Any other reply, including null, is treated as not enough coins.
                        val kayitGeneralOutput = resultData as KayitGeneralOutput
                        if (kayitGeneralOutput.isSuccess) {
                            // Position i picks the same gift from listGift, and its icon resource
                            // is saved to internal storage.
                            val item = listGift[i]
                            Utils.saveImageToInternalStorage(
                                applicationContext, item.giftIconResourceId
                            )
                            when (awsUser!!.matchingUserType) {
                                Constants.MATCHINGTYPE.ERKEK.toString() -> {
                                    val bundleLogEvent = Bundle()
                                    bundleLogEvent.putString("userId", awsUser!!.id)
                                    bundleLogEvent.putString("name", awsUser!!.name)
                                    if (firebaseAnalytics != null) {
                                        firebaseAnalytics!!.logEvent("messaging_gift_erkek", bundleLogEvent)
                                    }
                                }
                                Constants.MATCHINGTYPE.KIZ.toString() -> {
                                    val bundleLogEvent = Bundle()
                                    bundleLogEvent.putString("userId", awsUser!!.id)
                                    bundleLogEvent.putString("name", awsUser!!.name)
                                    if (firebaseAnalytics != null) {
                                        firebaseAnalytics!!.logEvent("messaging_gift_kiz", bundleLogEvent)
                                    }
                                }
                                Constants.MATCHINGTYPE.OWNGIRL.toString() -> {
                                    val bundleLogEvent = Bundle()
                                    bundleLogEvent.putString("userId", awsUser!!.id)
                                    bundleLogEvent.putString("name", awsUser!!.name)
                                    if (firebaseAnalytics != null) {
                                        firebaseAnalytics!!.logEvent("messaging_gift_owngirl", bundleLogEvent)
                                    }
                                }
                            }
                            // This general "messaging" event is logged with type "gift" in
                            // addition to the per-type event.
                            val bundleLogEvent = Bundle()
                            bundleLogEvent.putString("type", "gift")
                            if (firebaseAnalytics != null) {
                                firebaseAnalytics!!.logEvent("messaging", bundleLogEvent)
                            }

                            // The coin count the server returns replaces the local one and is
                            // saved, so later checks such as the 150-coin call limit use it.
                            awsUser!!.coin = kayitGeneralOutput.userItem!!.coin
                            SharedPrefsHelper.getInstance(applicationContext).saveAwsUser(awsUser)
                        } else if (kayitGeneralOutput.isBlocked) {
                            // OWNGIRL users see a different blocked text. Both texts include the
                            // recipient's name.
                            if (awsUser!!.matchingUserType == Constants.MATCHINGTYPE.OWNGIRL.toString()) {
                                val errorMessage = getString(R.string.blocked_user_warning_message_for_gift_for_owngirl, targetAwsUserr!!.name)
                                showInfoEvent("", errorMessage)
                            }else{
                                val errorMessage = getString(R.string.blocked_user_warning_message_for_gift, targetAwsUserr!!.name)
                                showInfoEvent("", errorMessage)
                            }
                        } else {
                            showCoinWarning()
                        }
                    } else {
                        showCoinWarning()
                    }
                }
        }
        // A span count of 2 with horizontal orientation lays the gifts out in two rows that scroll
        // sideways.
        val gridLayoutManager = GridLayoutManager(
            applicationContext, 2, GridLayoutManager.HORIZONTAL, false
        )
        gridLayoutManager.orientation = RecyclerView.HORIZONTAL
        findViewById<RecyclerView>(R.id.gridViewGift)
            .layoutManager = gridLayoutManager
        findViewById<RecyclerView>(R.id.gridViewGift).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.gridViewGift).adapter = giftListGridViewAdapter
        // The balance is written once, from awsUser as it is when the grid is built.
        findViewById<TextView>(R.id.textViewCoinValue).text = awsUser!!.coin.toString()
    }

    private fun setClickListeners() {
        findViewById<ImageView>(R.id.imageViewGiftLayoutClose)
            .setOnClickListener { closeGiftLayout() }

        // Premium users start a call directly. Others get the premium purchase dialog, after the
        // status bar is made transparent on API 21 and above.
        findViewById<RelativeLayout>(R.id.relativeLayoutCall).setOnClickListener {
            if (awsUser!!.isPremium) {
                startCall(1)
            }else{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor = Color.TRANSPARENT
                }
                val premiumBuyDialogFragment = PremiumBuyDialogFragment.newInstance { }
                val fragmentTransaction: FragmentTransaction =
                    this.supportFragmentManager.beginTransaction()
                fragmentTransaction.add(premiumBuyDialogFragment, "PremiumBuyDialogFragment")
                // commitAllowingStateLoss lets the dialog be added even after the activity has
                // saved its state, though then the dialog is not restored later.
                fragmentTransaction.commitAllowingStateLoss()
            }
        }

        findViewById<ImageView>(R.id.imageViewBlockUser).setOnClickListener {

            // The loaded record's id is used when there is one. Otherwise it falls back to the id
            // taken from the dialog, so blocking works before getUser returns.
            val selectedTargetId: String = targetAwsUserr?.id ?: targetUserId

            val blockUserDialogFragment = BlockUserDialogFragment.newInstance(selectedTargetId)
            val fragmentTransaction: FragmentTransaction = this.supportFragmentManager.beginTransaction()
            fragmentTransaction.add(blockUserDialogFragment, "BlockUserDialogFragment")
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    private fun closeGiftLayout() {
        // The panel slides down over 200 ms and is set to GONE only when the animation ends, so
        // the slide stays visible.
        YoYo.with(Techniques.SlideOutDown)
            .duration(200)
            .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
            .interpolate(AccelerateDecelerateInterpolator())
            .withListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) { }
                override fun onAnimationEnd(animation: Animator) {
                    findViewById<LinearLayout>(R.id.linearLayoutGift).visibility = View.GONE
                }
                override fun onAnimationCancel(animation: Animator) { }
                override fun onAnimationRepeat(animation: Animator) { }
            }).playOn(findViewById<LinearLayout>(R.id.linearLayoutGift))
    }

    private fun initChatAdapter() {
        // The adapter gets the whole dialog object.
        chatAdapter = ChatMessageNewAdapter(this, messageDialogItem!!)
        // Position 0 holds the newest message, so scrollDown brings the newest one into view.
        findViewById<ExtendedFloatingActionButton>(R.id.scroll_fb).setOnClickListener { scrollDown() }
        // Reverse layout draws position 0 at the bottom. Since new messages go to index 0 of
        // listMessage, the newest message sits at the bottom of the screen.
        layoutManager.reverseLayout = true
        findViewById<RecyclerView>(R.id.messages_recycleview).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.messages_recycleview).adapter = chatAdapter
        // MarginItemDecoration dereferences chatAdapter when it is built, so it must be created
        // after the adapter assignment above.
        findViewById<RecyclerView>(R.id.messages_recycleview).addItemDecoration(
            MarginItemDecoration(resources.getDimension(R.dimen.margin_normal).toInt())
        )

        // The page size equals the whole message count, so the full conversation loads as one
        // page. Paging rejects a page size below 1, so an empty list uses a page size of 1.
        val msgsCount = messageDialogItem!!.listMessage.size
        // Placeholders are off, so the adapter counts only loaded items. For example, 37 messages
        // give a page size of 37, and 0 messages give a page size of 1.
        val myPagedListConfig = PagedList.Config.Builder()
            .setPageSize(maxOf(msgsCount, 1))
            .setEnablePlaceholders(false)
            .build()
        // The data source wraps the same mutable listMessage that later inserts change. Results
        // are delivered on the UI thread through UiThreadExecutor, and loading runs on the
        // AsyncTask thread pool.
        pagedList = PagedList.Builder(ListDataSource(messageDialogItem!!.listMessage as List<MessageItem>), myPagedListConfig)
            .setNotifyExecutor(UiThreadExecutor())
            .setFetchExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            .build()

        chatAdapter!!.submitList(pagedList)

        chatAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {}
        })

        findViewById<RecyclerView>(R.id.messages_recycleview).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // This is the adapter's total item count, not the number of rows on screen.
                val visibleMessageCount = layoutManager.itemCount
                val firstVisibleMessagePosition = layoutManager.findFirstVisibleItemPosition()
                // findFirstVisibleItemPosition returns the lowest visible adapter position, or -1
                // when nothing is laid out. A value of 1 or more means message 0, the newest, is
                // off screen.
                val isValidFirstMessage = firstVisibleMessagePosition >= 1

                // This is true only for a positive dy, so a zero dy counts as not down.
                val isDownDirection: Boolean = if (dy < 0) false else dy > 0

                // The scroll button is shown only when not scrolling down and the newest message is out of view
                val shouldActionFB = visibleMessageCount > 0 && !isDownDirection && isValidFirstMessage

                if (shouldActionFB) {
                    if (!findViewById<ExtendedFloatingActionButton>(R.id.scroll_fb).isShown) {
                        findViewById<ExtendedFloatingActionButton>(R.id.scroll_fb).visibility = View.VISIBLE
                        // A newly shown button starts at 30% opacity.
                        findViewById<ExtendedFloatingActionButton>(R.id.scroll_fb).alpha = 0.3f
                    }
                    val matchResult = Regex("\\d+").find(
                        findViewById<ExtendedFloatingActionButton>(R.id.scroll_fb).text.toString()
                    )
                    matchResult?.value
                } else {
                    if (findViewById<ExtendedFloatingActionButton>(R.id.scroll_fb).isShown) {
                        // The button is collapsed and hidden only if it is currently shown, which
                        // avoids repeating the work on every scroll event.
                        shrinkFab()
                    }
                }
            }

            // Shrinks the button, hides it and clears its text, so the next time it is shown it
            // starts with no text.
            fun shrinkFab() {
                findViewById<ExtendedFloatingActionButton>(R.id.scroll_fb).setIconGravity(MaterialButton.ICON_GRAVITY_START)
                findViewById<ExtendedFloatingActionButton>(R.id.scroll_fb).shrink()
                findViewById<ExtendedFloatingActionButton>(R.id.scroll_fb).visibility = View.GONE
                findViewById<ExtendedFloatingActionButton>(R.id.scroll_fb).text = ""
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterChatManagers()
    }

    /**
     * Pairs with lastCustomNonConfigurationInstance in initWithData. Messages added since opening
     * live in this object's listMessage, so they survive the re-creation too.
     */
    override fun onRetainCustomNonConfigurationInstance(): Any? = messageDialogItem

    fun onAttachClick(view: View) {
        YoYo.with(Techniques.SlideInUp)
            .duration(200)
            .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
            .interpolate(AccelerateDecelerateInterpolator())
            .withListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // The panel is made visible when the animation starts, otherwise the slide-in
                    // could not be seen.
                    findViewById<LinearLayout>(R.id.linearLayoutGift).visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) { }
                override fun onAnimationCancel(animation: Animator) { }
                override fun onAnimationRepeat(animation: Animator) { }
            }).playOn(findViewById<LinearLayout>(R.id.linearLayoutGift))
    }

    fun onSendChatClick(view: View) {
        // Leading and trailing whitespace is removed, so "  hi " is sent as "hi" and input made
        // only of spaces sends nothing.
        val messageText: String = findViewById<EditText>(R.id.input_chat_message).text.toString().trim()
        if (messageText.isNotEmpty()) {
            processSendChatMessage(messageText)
        }
    }

    fun onTranslaterClick(view: View) {
        // The button's alpha doubles as the translation switch: 1.0 means on and 0.4 means off.
        // Any alpha other than 0.4 switches to 0.4, and processSendChatMessage treats only exactly
        // 1.0 as on.
        if (findViewById<ImageButton>(R.id.imageButtonTranslater).alpha == 0.4f) {
            findViewById<ImageButton>(R.id.imageButtonTranslater).alpha = 1.0f
        }else{
            findViewById<ImageButton>(R.id.imageButtonTranslater).alpha = 0.4f
        }
    }

    private fun showCoinWarningForMessage() {
        // The keyboard is hidden first so the dialog is not covered.
        val view = this.currentFocus
        if (view != null) {
            val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        // Non-premium users get a dialog with the no-valid-message-count text. Premium users get
        // the default warning. Both register this activity, so OK leads to onOkButtonClicked.
        if (!awsUser!!.isPremium) {
            val warningDialogFragment = WarningDialogFragment.newInstance(
                getString(R.string.no_valid_message_count),
                this
            )
            val fragmentTransaction = this.supportFragmentManager.beginTransaction()
            fragmentTransaction.add(warningDialogFragment, "WarningDialogFragment")
            fragmentTransaction.commitAllowingStateLoss()
        }else{
            val warningDialogFragment = WarningDialogFragment.newInstance(this)
            val fragmentTransaction = this.supportFragmentManager.beginTransaction()
            fragmentTransaction.add(warningDialogFragment, "WarningDialogFragment")
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    private fun showCoinWarning() {
        val view = this.currentFocus
        if (view != null) {
            val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        // This always shows the default warning, whatever the premium state. The gift, call and
        // onResume paths use it.
        val warningDialogFragment = WarningDialogFragment.newInstance(this)
        val fragmentTransaction = this.supportFragmentManager.beginTransaction()
        fragmentTransaction.add(warningDialogFragment, "WarningDialogFragment")
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun onOkButtonClicked() {
        // Premium users go to the coin purchase screen with a slide-in animation. Others are
        // offered premium first.
        if (awsUser!!.isPremium) {
            val paymentGoldActivityIntent = Intent(this, PaymentCoinActivity::class.java)
            startActivity(paymentGoldActivityIntent)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }else{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.TRANSPARENT
            }
            val premiumBuyDialogFragment = PremiumBuyDialogFragment.newInstance { }
            val fragmentTransaction: FragmentTransaction =
                this.supportFragmentManager.beginTransaction()
            fragmentTransaction.add(premiumBuyDialogFragment, "PremiumBuyDialogFragment")
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    private fun processSendChatMessage(message: String) {
        // This initial event is logged before any check, so it is recorded even when the send
        // stops because the target has not loaded.
        when (awsUser!!.matchingUserType) {
            Constants.MATCHINGTYPE.ERKEK.toString() -> {
                val bundleLogEvent = Bundle()
                bundleLogEvent.putString("userId", awsUser!!.id)
                bundleLogEvent.putString("name", awsUser!!.name)
                if (firebaseAnalytics != null) {
                    firebaseAnalytics!!.logEvent("messaging_send_initial_erkek", bundleLogEvent)
                }
            }
            Constants.MATCHINGTYPE.KIZ.toString() -> {
                val bundleLogEvent = Bundle()
                bundleLogEvent.putString("userId", awsUser!!.id)
                bundleLogEvent.putString("name", awsUser!!.name)
                if (firebaseAnalytics != null) {
                    firebaseAnalytics!!.logEvent("messaging_send_initial_kiz", bundleLogEvent)
                }
            }
            Constants.MATCHINGTYPE.OWNGIRL.toString() -> {
                val bundleLogEvent = Bundle()
                bundleLogEvent.putString("userId", awsUser!!.id)
                bundleLogEvent.putString("name", awsUser!!.name)
                if (firebaseAnalytics != null) {
                    firebaseAnalytics!!.logEvent("messaging_send_initial_owngirl", bundleLogEvent)
                }
            }
        }

        val targetAwsUser = targetAwsUserr
        // Without the target's record nothing is charged or sent, and the typed text stays in the
        // input.
        if (targetAwsUser == null) {
            Toast.makeText(this, R.string.chat_connection_problem, Toast.LENGTH_LONG)
                .show()
            return
        }
        // The send button is replaced by a loading animation until the server replies. The
        // callback restores both views whatever the result.
        findViewById<ImageButton>(R.id.imageButtonSendMessage).visibility = View.GONE
        findViewById<LottieAnimationView>(R.id.lottieSendMessageLoading).visibility = View.VISIBLE

        val inputCoin = CoinManagerInput()
        inputCoin.userId = awsUser!!.id
        inputCoin.coinUsed = 5
        inputCoin.callingUserId = targetAwsUser.id
        inputCoin.isRequestTranslate = false
        // Translation is requested only when the button is visible, switched on (alpha exactly
        // 1.0), and the device and target languages still differ. The source is the device
        // language and the target is the target user's code.
        if (findViewById<ImageButton>(R.id.imageButtonTranslater).visibility == View.VISIBLE) {
            if (findViewById<ImageButton>(R.id.imageButtonTranslater).alpha == 1.0f) {
                val locale: Locale = Locale.getDefault()
                val deviceLanguage: String = locale.getLanguage()
                if (deviceLanguage != targetAwsUser.deviceLanguageCode) {
                    inputCoin.isRequestTranslate = true
                    val translaterItem = TranslaterInput()
                    translaterItem.name = awsUser!!.name
                    translaterItem.userId = awsUser!!.id
                    translaterItem.targetName = targetAwsUser.name
                    translaterItem.text = message
                    translaterItem.sourceLanguageCode = Locale.getDefault().getLanguage()
                    translaterItem.targetLanguageCode = targetAwsUser.deviceLanguageCode
                    inputCoin.translaterItem = translaterItem
                }
            }
        }
        UserController.getInstance(awsUser)
            .coinManager(
                awsUser,
                inputCoin
            ) { resultData: Any? ->
                findViewById<ImageButton>(R.id.imageButtonSendMessage).visibility = View.VISIBLE
                findViewById<LottieAnimationView>(R.id.lottieSendMessageLoading).visibility = View.GONE
                if (resultData != null) {
                    val kayitGeneralOutput = resultData as KayitGeneralOutput
                    if (kayitGeneralOutput.isSuccess) {
                        // On success, the translated text is appended after five dashes. For
                        // example, "hello" translated to "hallo" becomes "hello-----hallo", and
                        // that combined string is sent, posted and shown.
                        var messageFinal = message
                        if (kayitGeneralOutput.translaterResponse != null) {
                            messageFinal += "-----" + kayitGeneralOutput.translaterResponse!!.translatedText
                        }
                        // The RTM send also inserts the message into the local list. The server
                        // post follows it.
                        sendAgoraMessage(messageFinal)
                        sendPushNotificationForMessage(
                            messageFinal,
                            messageDialogItem!!.id
                        )
                        when (awsUser!!.matchingUserType) {
                            Constants.MATCHINGTYPE.ERKEK.toString() -> {
                                val bundleLogEvent = Bundle()
                                bundleLogEvent.putString("userId", awsUser!!.id)
                                bundleLogEvent.putString("name", awsUser!!.name)
                                if (firebaseAnalytics != null) {
                                    firebaseAnalytics!!.logEvent("messaging_send_erkek", bundleLogEvent)
                                }
                            }
                            Constants.MATCHINGTYPE.KIZ.toString() -> {
                                val bundleLogEvent = Bundle()
                                bundleLogEvent.putString("userId", awsUser!!.id)
                                bundleLogEvent.putString("name", awsUser!!.name)
                                if (firebaseAnalytics != null) {
                                    firebaseAnalytics!!.logEvent("messaging_send_kiz", bundleLogEvent)
                                }
                            }
                            Constants.MATCHINGTYPE.OWNGIRL.toString() -> {
                                val bundleLogEvent = Bundle()
                                bundleLogEvent.putString("userId", awsUser!!.id)
                                bundleLogEvent.putString("name", awsUser!!.name)
                                if (firebaseAnalytics != null) {
                                    firebaseAnalytics!!.logEvent("messaging_send_owngirl", bundleLogEvent)
                                }
                            }
                        }

                        // The input is cleared only on success, so after a refusal the text is
                        // still there to resend.
                        findViewById<EditText>(R.id.input_chat_message).setText("")

                        awsUser!!.coin = kayitGeneralOutput.userItem!!.coin
                        SharedPrefsHelper.getInstance(applicationContext).saveAwsUser(awsUser)
                    } else if (kayitGeneralOutput.isBlocked) {
                        if (awsUser!!.matchingUserType == Constants.MATCHINGTYPE.OWNGIRL.toString()) {
                            val errorMessage = getString(R.string.blocked_user_warning_message_for_chat_for_owngirl, targetAwsUserr!!.name)
                            showInfoEvent("", errorMessage)
                        }else{
                            val errorMessage = getString(R.string.blocked_user_warning_message_for_chat, targetAwsUserr!!.name)
                            showInfoEvent("", errorMessage)
                        }
                    } else {
                        // A reply that is neither success nor blocked, or no reply at all, is
                        // treated as a coin or message-count shortage.
                        showCoinWarningForMessage()
                    }
                } else {
                    showCoinWarningForMessage()
                }
            }
    }

    private fun sendPushNotificationForMessage(message: String, messageDialogId: String) {
        // The server keeps the message in the two users' dialog, where the dialog list and the
        // next opening of this chat read it.
        val item = MessageItem()
        // The request carries both users' ids and connectyCubeId values, with the fixed type
        // "text".
        item.senderUserId = awsUser!!.id
        item.targetUserId = targetAwsUserr!!.id
        item.senderConnectyCubeId = awsUser!!.connectyCubeId
        item.targetConnectyCubeId = targetAwsUserr!!.connectyCubeId
        item.type = "text"
        item.messageValue = message
        UserController.getInstance(awsUser).sendMessage(awsUser, item) { }
    }

    private fun sendAgoraMessage(messageText: String) {
        // rtmClient comes from BaseAgoraCallActivity. The peer is addressed by the target's
        // connectyCubeId as a string. The result is only logged, and the local insert below runs
        // whether the send succeeds or not.
        val message = rtmClient().createMessage(messageText)
        val options = SendMessageOptions()
        rtmClient().sendMessageToPeer(targetAwsUserr!!.connectyCubeId.toString(), message, options, object : ResultCallback<Void?> {
            override fun onSuccess(aVoid: Void?) {
                Log.d("********", "Success")
            }
            override fun onFailure(errorInfo: ErrorInfo) {
                Log.d("--------", errorInfo.toString())
            }
        })

        // The message is built with the signed-in user as sender and creator.
        // insertIncomingMessageToView fills the same fields with the roles swapped.
        val item1 = MessageItem()
        item1.senderUserId = awsUser!!.id
        item1.targetUserId = targetAwsUserr!!.id
        item1.targetConnectyCubeId = targetAwsUserr!!.connectyCubeId
        item1.senderConnectyCubeId = awsUser!!.connectyCubeId
        item1.creatorUserName = awsUser!!.name
        item1.targetUserName = targetAwsUserr!!.name
        item1.creatorUserProfileAvatarUrl = awsUser!!.profileAvatarUrl
        item1.targetUserProfileAvatarUrl = targetAwsUserr!!.profileAvatarUrl
        item1.type = "text"
        item1.messageValue = messageText

        // Index 0 makes it the newest entry, drawn at the bottom. The new page size is the new
        // list size, which is at least 1 because an item was just added.
        messageDialogItem!!.listMessage.add(0, item1)
        val pagedList = PagedList.Builder(ListDataSource(messageDialogItem!!.listMessage as List<MessageItem>),
            PagedList.Config.Builder().setPageSize(messageDialogItem!!.listMessage.size)
                .setEnablePlaceholders(false)
                .build())
            .setNotifyExecutor(UiThreadExecutor())
            .setFetchExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            .build()
        // The adapter gets a new PagedList over the same list, so the view picks up the inserted
        // message.
        chatAdapter!!.submitList(pagedList)
    }

    fun scrollDownIfNextToBottomList() {
        val firstVisibleItemPosition = layoutManager
            .findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
    }

    fun scrollDown() {
        // Thanks to reverse layout, position 0 is the newest message at the bottom.
        findViewById<RecyclerView>(R.id.messages_recycleview).scrollToPosition(0)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // This mirrors the call button's click handler: premium users call, others get the
            // premium dialog.
            R.id.menu_action_video -> {
                if (awsUser!!.isPremium) {
                    startCall(1)
                }else{
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        window.statusBarColor = Color.TRANSPARENT
                    }
                    val premiumBuyDialogFragment = PremiumBuyDialogFragment.newInstance { }
                    val fragmentTransaction: FragmentTransaction =
                        this.supportFragmentManager.beginTransaction()
                    fragmentTransaction.add(premiumBuyDialogFragment, "PremiumBuyDialogFragment")
                    fragmentTransaction.commitAllowingStateLoss()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun startCall(callingType: Int) {
        // A KIZ user calling an OWNGIRL target is refused with the blocked message before any
        // server call.
        if (awsUser!!.matchingUserType == Constants.MATCHINGTYPE.KIZ.toString()
            && targetAwsUserr!!.matchingUserType == Constants.MATCHINGTYPE.OWNGIRL.toString()) {
            val name: String = if (targetAwsUserr != null) targetAwsUserr!!.name else ""
            val errorMessage = getString(
                R.string.blocked_user_warning_message,
                name
            )
            showInfoEvent("", errorMessage)
            return
        }
        // ERKEK users need at least 150 coins to start a call. For example, 149 coins shows the
        // coin warning instead.
        if (awsUser!!.matchingUserType == Constants.MATCHINGTYPE.ERKEK.toString() && awsUser!!.coin < 150) {
            showCoinWarning()
            return
        }
        if (targetAwsUserr != null) {
            val specialCallInputModel = SpecialCallInputModel()
            specialCallInputModel.targetUserId = targetAwsUserr!!.id
            specialCallInputModel.callingSource = "message"
            // The server is asked to reserve the call, with "message" as the source. Only a
            // successful reply goes on to startCallAgora.
            UserController.getInstance(awsUser)
                .saveCallingLock(
                    awsUser, specialCallInputModel
                ) { resultSpecialCallOutput: Any? ->
                    if (resultSpecialCallOutput != null) {
                        val kayitGeneralOutput = resultSpecialCallOutput as KayitGeneralOutput
                        if (kayitGeneralOutput.isSuccess) {
                            // The target record is changed before it is handed to startCallAgora.
                            targetAwsUserr!!.coinManagerType = "subtractoraddcoinforchatmessagevideo"
                            startCallAgora(this, targetAwsUserr!!, "")
                        } else if (kayitGeneralOutput.isBlocked) {
                            if (awsUser!!.matchingUserType == Constants.MATCHINGTYPE.OWNGIRL.toString()) {
                                val errorMessage = getString(R.string.blocked_user_warning_message_for_owngirl, targetAwsUserr!!.name)
                                showInfoEvent("", errorMessage)
                            }else{
                                val errorMessage = getString(R.string.blocked_user_warning_message, targetAwsUserr!!.name)
                                showInfoEvent("", errorMessage)
                            }
                        } else {
                            // A reply that is neither success nor blocked is shown as the target
                            // being busy, using the target's name.
                            val errorTitle = getString(R.string.busy_user_warning_title)
                            val errorMessage = getString(R.string.busy_user_warning_message, targetAwsUserr!!.name)
                            showInfoEvent(errorTitle, errorMessage)
                        }
                    } else {
                        val errorTitle = getString(R.string.busy_user_warning_title)
                        val errorMessage = getString(R.string.busy_user_warning_message, "x")
                        showInfoEvent(errorTitle, errorMessage)
                    }
                }
        }
    }

    fun showInfoEvent(title:String, message:String) {
        // The status bar is made transparent on API 21 and above before the dialog is added. The
        // dialog is created with a null third argument, and an empty title is passed by most
        // callers here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
        val infoDialogFragment = InfoDialogFragment.newInstance(
            title,
            message,
            null
        )
        val fragmentTransaction: FragmentTransaction =
            this.supportFragmentManager.beginTransaction()
        fragmentTransaction.add(infoDialogFragment, "InfoDialogFragment")
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onMessageReceived(rtmMessage: RtmMessage, peerId: String) {
        // Messages whose peer id is the user's own connectyCubeId are ignored. Only messages from
        // the current target are shown, and those from any other peer are dropped.
        if (peerId != awsUser!!.connectyCubeId.toString()) {
            if (peerId== targetAwsUserr!!.connectyCubeId.toString()) {
                scrollDownIfNextToBottomList()
                insertIncomingMessageToView(
                    rtmMessage.text
                )
            }
        }
    }

    private fun insertIncomingMessageToView(messageText: String) {

        // Built like an outgoing message but with the roles swapped: the target is the sender and
        // creator, and the signed-in user is the recipient.
        val item1 = MessageItem()

        item1.senderUserId = targetAwsUserr!!.id
        item1.targetUserId = awsUser!!.id
        item1.targetConnectyCubeId = awsUser!!.connectyCubeId
        item1.senderConnectyCubeId = targetAwsUserr!!.connectyCubeId
        item1.creatorUserName = targetAwsUserr!!.name
        item1.targetUserName = awsUser!!.name
        item1.creatorUserProfileAvatarUrl = targetAwsUserr!!.profileAvatarUrl
        item1.targetUserProfileAvatarUrl = awsUser!!.profileAvatarUrl
        item1.type = "text"
        item1.messageValue = messageText

        // Same insert as in sendAgoraMessage: index 0, then a new single-page PagedList sized to
        // the list, submitted to the adapter.
        messageDialogItem!!.listMessage.add(0, item1)
        val pagedList = PagedList.Builder(ListDataSource(messageDialogItem!!.listMessage as List<MessageItem>),
            PagedList.Config.Builder().setPageSize(messageDialogItem!!.listMessage.size)
                .setEnablePlaceholders(false)
                .build())
            .setNotifyExecutor(UiThreadExecutor())
            .setFetchExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            .build()
        chatAdapter!!.submitList(pagedList)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning false means no options menu is displayed, so onOptionsItemSelected is reached
        // only if a menu is supplied some other way.
        return false
    }

    private fun unregisterChatManagers() {
    }

    /**
     * Extends the sticky-header decoration over chatAdapter. That is why it is constructed only
     * after initChatAdapter has assigned the adapter.
     */
    inner class MarginItemDecoration(private val spaceHeight: Int) : StickyRecyclerHeadersDecoration(chatAdapter!!) {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Only the view at adapter position 0, the newest message at the bottom, gets extra
            // space above it. It gets four times the spacing when the adapter reports a header at
            // position 1, otherwise one spacing. For example, a spacing of 16 px gives 64 px or 16
            // px. Other items keep the offsets the base class sets.
            if (parent.getChildAdapterPosition(view) == 0 && chatAdapter!!.isHeaderView(1)) {
                outRect.top = spaceHeight * 4
            } else if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = spaceHeight
            }
        }
    }
}
