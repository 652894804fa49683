/*
 * Runs the app's main screen. HomeFragment is the root of a single fragment container, and each
 * HomeFragmentListener callback either replaces that container with a back-stacked screen or adds
 * a dialog fragment. onCreate prepares the chat engine, both ad SDKs and a first rewarded ad, and
 * asks for camera, microphone and location. It also reads launch extras that may open a screen or
 * mark an incoming-call launch. String events arrive through EventBus only between onStart and
 * onStop, and objects are handed to other screens through CachePot keys rather than fragment
 * arguments. A rewarded ad moves through load, show, reward, server coin credit, result dialog and
 * reload.
 */
package com.oblatro.loop.activities

import android.Manifest.permission
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager

import com.applovin.adview.AppLovinIncentivizedInterstitial
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdRewardListener
import com.applovin.sdk.AppLovinSdk
import com.github.kimkevin.cachepot.CachePot
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.oblatro.loop.R
import com.oblatro.loop.activities.agora.BaseAgoraCallActivity
import com.oblatro.loop.activities.signup.SignupStartActivity
import com.oblatro.loop.databinding.ActivityHomeBinding
import com.oblatro.loop.fragments.BlockedUsersFragment
import com.oblatro.loop.fragments.FavoriteFragment
import com.oblatro.loop.fragments.HomeFragment
import com.oblatro.loop.fragments.MatchingFragment
import com.oblatro.loop.fragments.MyFriendsFragment
import com.oblatro.loop.fragments.NoMatchingCountForNonPremiumFragment
import com.oblatro.loop.fragments.NoMatchingCountForPremiumFragment
import com.oblatro.loop.fragments.PaymentCoinFragment
import com.oblatro.loop.fragments.SearchUserFragment
import com.oblatro.loop.fragments.dialogs.FilterDialogFragment
import com.oblatro.loop.fragments.dialogs.InfoDialogFragment
import com.oblatro.loop.fragments.dialogs.OneCikarDialogFragment
import com.oblatro.loop.fragments.dialogs.PermissionDialogFragment
import com.oblatro.loop.fragments.dialogs.PermissionWarningDialogFragment
import com.oblatro.loop.fragments.dialogs.PopularUsersDialogFragment
import com.oblatro.loop.fragments.dialogs.PremiumBuyDialogFragment
import com.oblatro.loop.fragments.dialogs.RatingDialogFragment
import com.oblatro.loop.fragments.dialogs.RewardCompletedDialogFragment
import com.oblatro.loop.fragments.dialogs.WarningDialogFragment
import com.oblatro.loop.fragments.dialogs.YesNoDialogFragment
import com.oblatro.loop.fragments.profile.ProfileEditFragment
import com.oblatro.loop.fragments.profile.ProfileFragment
import com.oblatro.loop.fragments.profile.ProfileOwnGirlActivityTimeFragment
import com.oblatro.loop.fragments.profile.ProfileOwnGirlRequestMoneyFragment
import com.oblatro.loop.fragments.profile.ProfileReferenceGirlRevenueFragment
import com.oblatro.loop.fragments.profile.ProfileStoryFragment
import com.oblatro.loop.fragments.profile.ProfileStoryPreviewFragment
import com.oblatro.loop.fragments.settings.SettingsFragment
import com.oblatro.loop.fragments.story.StoryListFragment
import com.oblatro.loop.fragments.story.StoryPreviewMainFragment
import com.oblatro.loop.fragments.taskaward.OwnGirlTaskAwardPackagesFragment
import com.oblatro.loop.listeners.HomeFragmentListener
import com.oblatro.loop.messenger.App
import com.oblatro.loop.activities.agora.AgoraCallActivity
import com.oblatro.loop.messenger.ChatConnectionManager
import com.oblatro.loop.messenger.ChatDialogNewActivity
import com.oblatro.loop.messenger.helpers.AppNotificationManager
import com.oblatro.loop.messenger.helpers.startCallAgora
import com.oblatro.loop.models.CoinManagerInput
import com.oblatro.loop.models.GetParameters
import com.oblatro.loop.models.KayitGeneralOutput
import com.oblatro.loop.models.OwnGirlVideoProcess
import com.oblatro.loop.models.PopularUserList
import com.oblatro.loop.models.ReferenceGirlRevenue
import com.oblatro.loop.models.User
import com.oblatro.loop.models.UserLocation
import com.oblatro.loop.models.matching.FakeUserModel
import com.oblatro.loop.models.matching.MatchingModelOutput
import com.oblatro.loop.process.UserController
import com.oblatro.loop.utils.Constants
import com.oblatro.loop.utils.FullyTransparentStatusBar
import com.oblatro.loop.utils.SharedPrefsHelper
import com.oblatro.loop.utils.SharedPrefsHelperKotlin

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.SendMessageOptions

import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Most full-screen callbacks below share one template: slide animations, a replace of
 * containerFragment, a back-stack entry named after the fragment class, and
 * commitAllowingStateLoss. The dialog callbacks first make the status bar transparent, then add a
 * dialog fragment by tag to supportFragmentManager with no container and no back-stack entry.
 */
class HomeActivity : BaseAgoraCallActivity(), HomeFragmentListener {

    /**
     * This is the same object as supportFragmentManager and is assigned in onCreate. The
     * navigation callbacks use this field, so calling one before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragmentManager: FragmentManager
    /**
     * Holds the activity_home layout inflated in onCreate; this class does not read it again
     * afterwards.
     */
    lateinit var binding: ActivityHomeBinding
    /**
     * Created only inside getLocation, which runs after a location grant. onDestroy checks
     * isInitialized because, without that grant, this property is never set.
     */
    lateinit var locationListener: LocationListener
    /**
     * Stays null until getListPopularUser fills it, either from the cached list or from the server
     * callback. onPopularButtonClicked passes whatever it holds at that moment, null included.
     */
    private var listPopularUser: List<User>? = null

    /**
     * Read once in onCreate from SharedPrefsHelper. sendSilentMessageToLoopAdmin sends one copy of
     * its message to each id in this list.
     */
    private var listAdminConnectyCubeId: List<String>? = null

    // For Admob
    private var mRewardedVideoAd: RewardedAd? = null
    /**
     * Created in onCreate immediately after AppLovinSdk.initializeSdk has been called.
     */
    private var myIncent: AppLovinIncentivizedInterstitial? = null
    private val APP_ID: String = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX"
    /**
     * Ad unit id that loadRewardedVideoAd passes to RewardedAd.load on every load.
     */
    private val AD_UNIT_ID: String = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
    private var isRewardAdsLimitFail = false

    /**
     * The order of steps matters. The layout must be set before findViewById reaches the
     * incoming-call overlay, and fragmentManager must be assigned before the screen extra calls
     * any navigation callback, which is why the screen switch comes last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates activity_home through data binding and makes it the content view, so later
        // findViewById calls here resolve against this layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        FullyTransparentStatusBar(this, window).setFullTransparentStatus()

        // The !! makes onCreate throw if no admin id list has been stored, so that list must be
        // saved before this activity starts.
        listAdminConnectyCubeId =
            SharedPrefsHelper.getInstance(this).listAdminConnectyCubeId!!

        (application as App).initEngine()

        // Hands this activity to the ChatConnectionManager singleton during creation, before any
        // EventBus event or listener callback can reach it.
        ChatConnectionManager.getInstance().initWith(this)
        AppLovinSdk.initializeSdk(this)
        myIncent = AppLovinIncentivizedInterstitial.create(this)

        // Mobile Ads initialisation runs on an IO-dispatcher coroutine so onCreate does not wait
        // for it. The empty completion lambda discards the returned initialization status.
        CoroutineScope(Dispatchers.IO).launch {
            MobileAds.initialize(this@HomeActivity) {}
        }


        mRewardedVideoAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {

            }

            override fun onAdDismissedFullScreenContent() {
                mRewardedVideoAd = null

            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                mRewardedVideoAd = null

            }

            override fun onAdImpression() {

            }

            override fun onAdShowedFullScreenContent() {

            }
        }
        // Starts the first AdMob load during creation, so an ad may already be available by the
        // time the user taps the reward button.
        loadRewardedVideoAd()

        // Shows a permission dialog only when camera or microphone access is still denied.
        // controlPermissions decides between the first-time prompt and the settings route.
        controlPermissions()

        // A fake_call launch builds a FAKEUSER MatchingModelOutput from the extras and parks it in
        // CachePot under "MatchingModelOutput". For example, userId "42" with no connectyCubeId
        // extra gives userId 42 and connectyCubeId 1.
        if (intent.hasExtra("fake_call")) {
            // Shows the loading overlay at once; onResume then decides whether it stays visible.
            findViewById<LinearLayout>(R.id.linearLayoutSpinKitForNotifIncomingCall).visibility =
                View.VISIBLE

            // Clears the stored call notification data tied to this launch.
            AppNotificationManager.getInstance().clearCallNotificationData(this)
            // The "1" flag makes the next onResume leave the overlay visible. onResume pops the
            // flag, so only that first resume is affected.
            CachePot.getInstance().push("OPEN_APP_FOR_INCOMINGCALL", "1")

            val matchingModelOutput = MatchingModelOutput()
            matchingModelOutput.type = Constants.MATCHINGTYPE.FAKEUSER.toString()

            val fakeUser = FakeUserModel()
            fakeUser.name = intent.getStringExtra("name")
            // userId arrives as a String extra. A missing extra throws at !!, and a non-numeric
            // one throws NumberFormatException, both inside onCreate.
            fakeUser.userId = Integer.parseInt(intent.getStringExtra("userId")!!)
            // Falls back to 1 when the extra is absent or was not stored as an Int.
            fakeUser.connectyCubeId = intent.getIntExtra("connectyCubeId", 1)
            fakeUser.profileAvatarUrl = intent.getStringExtra("profileAvatarUrl")
            fakeUser.videoUrl = intent.getStringExtra("videoUrl")

            matchingModelOutput.fakeUser = fakeUser
            CachePot.getInstance().push("MatchingModelOutput", matchingModelOutput)
        } else if (intent.hasExtra("OPEN_APP_FOR_INCOMINGCALL")) {
            findViewById<LinearLayout>(R.id.linearLayoutSpinKitForNotifIncomingCall).visibility =
                View.VISIBLE
            AppNotificationManager.getInstance().clearCallNotificationData(this)
            CachePot.getInstance().push("OPEN_APP_FOR_INCOMINGCALL", "1")
        }

        // HomeFragment is committed without a back-stack entry, which makes it the bottom screen
        // that Back returns to. This replace runs on every onCreate, including recreation after a
        // configuration change.
        fragmentManager = supportFragmentManager
        fragmentManager.beginTransaction()
            .replace(R.id.containerFragment, HomeFragment())
            .commit()

        initViews()

        // An optional screen extra opens one screen on top of HomeFragment. For example,
        // "buycoins" calls onCoinValueButtonClicked, which adds PaymentCoinFragment to the back
        // stack. "startmatching" and any unknown value open nothing.
        val screen = intent.getStringExtra("screen")

        screen?.let {
            val matchedUserId = intent.getStringExtra("senderGirlId")
            val message = intent.getStringExtra("message")


            when (screen) {
                "search" -> onSearchUserButtonClicked()
                "filter_gender" -> onFilterButtonClicked()
                "buycoins" -> onCoinValueButtonClicked()
                "friends" -> onMyFriendsButtonClicked()
                "popular" -> onPopularButtonClicked()
                "premium" -> onPremiumBuyButtonClicked()
                "profile" -> onProfileButtonClicked()
                "story" -> onStoryButtonClicked()
                "startmatching" -> {
                }
            }
        }
    }

    /**
     * Popping removes the flag. After an incoming-call launch, the first resume finds "1" and
     * keeps the overlay; any later resume finds null and hides it.
     */
    override fun onResume() {
        val result = CachePot.getInstance().pop("OPEN_APP_FOR_INCOMINGCALL") as String?
        if (result.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.linearLayoutSpinKitForNotifIncomingCall).visibility =
                View.GONE
        }
        super.onResume()
    }

    /**
     * EventBus delivers to onEvent only while this activity is started, so a String posted while
     * it is stopped never reaches this class.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Paired with the register call in onStart. Registering the same subscriber a second time
        // without this unregister makes EventBus throw.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        // Stops the network provider from calling a listener that belongs to a destroyed activity.
        // The listener may already have removed itself after its first update.
        if (::locationListener.isInitialized) {
            (getSystemService(LOCATION_SERVICE) as LocationManager).removeUpdates(locationListener)
        }
        super.onDestroy()
    }

    /**
     * Receives String events from the default EventBus. With the default thread mode it runs on
     * whichever thread posted the event. Only three messages are acted on; any other string, or
     * null, does nothing.
     */
    @Subscribe
    fun onEvent(message: String?) {
        if (message != null) {
            when (message) {
                "purchaseSuccessfull" -> {
                    // "purchaseSuccessfull" re-reads the user from the server and copies only coin
                    // and isPremium into the stored user before saving it. A null result leaves
                    // the stored user unchanged.
                    val awsUser = SharedPrefsHelper.getInstance(applicationContext).awsUser
                    UserController.getInstance(awsUser).getUser(awsUser) { result ->
                        if (result != null) {
                            val user = result as User
                            awsUser.coin = user.coin
                            awsUser.isPremium = user.isPremium
                            SharedPrefsHelper.getInstance(applicationContext).saveAwsUser(awsUser)
                        }
                    }
                }

                "showCoinWarning" -> coinWarningEvent()
                "ownGirlMatching" -> {
                    // Popping removes the entry, so a second "ownGirlMatching" event with no new
                    // push finds null and starts nothing.
                    val matchingModelOutput = CachePot.getInstance()
                        .pop("MatchingModelOutput") as MatchingModelOutput?
                    if (matchingModelOutput != null) {
                        val app = application as App
                        // A call is started only when the front activity is not AgoraCallActivity.
                        // activeActivity must be non-null here, or the !! throws.
                        if (app.activeActivity!!.javaClass != AgoraCallActivity::class.java) {
                            // A fresh User is filled from ownGirlUser and tagged with the OWNGIRL
                            // matching type. startCallAgora then receives it together with the
                            // application context and an empty string.
                            val user = User()
                            user.id = matchingModelOutput.ownGirlUser.userId
                            user.name = matchingModelOutput.ownGirlUser.name
                            user.connectyCubeId =
                                matchingModelOutput.ownGirlUser.connectyCubeId
                            user.countryCode = matchingModelOutput.ownGirlUser.countryCode
                            user.gender = matchingModelOutput.ownGirlUser.gender
                            user.profileAvatarUrl =
                                matchingModelOutput.ownGirlUser.profileAvatarUrl
                            user.buyedTotalCoin =
                                matchingModelOutput.ownGirlUser.buyedTotalCoin
                            user.deviceLanguageCode =
                                matchingModelOutput.ownGirlUser.deviceLanguageCode
                            user.matchingUserType = Constants.MATCHINGTYPE.OWNGIRL.toString()
                            startCallAgora(applicationContext, user, "")
                        }
                    }
                }
            }
        }
    }

    // Show the rewarded ad (Admob)
    private fun showRewardedAd() {
        // The rewarded flow that runs here goes only through AdMob.
        showRewardedAdForAdmob()
    }

    /**
     * Does nothing while no ad is loaded. A new load starts from the reward callback or once the
     * shown ad is closed or fails to show.
     */
    private fun showRewardedAdForAdmob() {
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd?.show(this, object : OnUserEarnedRewardListener {
                override fun onUserEarnedReward(rewardItem: RewardItem) {
                    val rewardAmount = rewardItem.amount
                    val rewardType = rewardItem.type

                    // processRewardedAd only sends the coin request, and loadRewardedVideoAd then
                    // asks for the next ad. By the time the shown ad is dismissed,
                    // mRewardedVideoAd may already point at the new ad.
                    processRewardedAd()
                    loadRewardedVideoAd()
                }
            })
        } else {

        }
    }

    private fun showRewardedAdForAppLovin() {
        if (myIncent!!.isAdReadyToDisplay) {
            myIncent!!.show(this, object : AppLovinAdRewardListener {
                override fun userRewardVerified(
                    ad: AppLovinAd?,
                    response: MutableMap<String, String>?
                ) {

                    processRewardedAd()
                    loadRewardedVideoAdForAppLovin()
                }

                override fun userRewardRejected(
                    ad: AppLovinAd?,
                    response: MutableMap<String, String>?
                ) {

                    loadRewardedVideoAdForAppLovin()
                }

                override fun userOverQuota(
                    ad: AppLovinAd?,
                    response: MutableMap<String, String>?
                ) {

                }

                override fun validationRequestFailed(ad: AppLovinAd?, errorCode: Int) {
                }

            })
        } else {
            myIncent!!.preload(null)
        }
    }

    /**
     * Loads one AdMob rewarded ad into mRewardedVideoAd. Each loaded ad gets its own full-screen
     * callback that drops it and loads a replacement once it is closed or fails to show.
     */
    private fun loadRewardedVideoAd() {
        val adRequest = AdRequest.Builder().build()

        RewardedAd.load(
            this,
            AD_UNIT_ID,
            adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // A failed load leaves the field null, so showRewardedAdForAdmob has nothing
                    // to show until a later call to this method succeeds.
                    mRewardedVideoAd = null

                }

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    // Overwrites any earlier ad, so only the most recently loaded ad can be shown.
                    mRewardedVideoAd = rewardedAd
                    // The callback captures this particular rewardedAd, which lets it tell itself
                    // apart from any ad loaded after it.
                    rewardedAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // The identity check keeps an old ad's dismissal from clearing a newer
                            // one. Example: ad A is shown, the reward callback loads B, then A is
                            // dismissed after B has arrived. The field now holds B, the test
                            // fails, and B is kept without a second load.
                            if (mRewardedVideoAd === rewardedAd) {
                                mRewardedVideoAd = null
                                loadRewardedVideoAd()
                            }
                        }

                        // Applies the same guard to an ad that fails to show: only the ad still
                        // held in the field is dropped and replaced.
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            if (mRewardedVideoAd === rewardedAd) {
                                mRewardedVideoAd = null
                                loadRewardedVideoAd()
                            }
                        }
                    }
                }
            })
    }

    private fun loadRewardedVideoAdForAppLovin() {
        myIncent!!.preload(null)
        myIncent!!.preload(object : AppLovinAdLoadListener {
            override fun adReceived(ad: AppLovinAd?) {

            }

            override fun failedToReceiveAd(errorCode: Int) {

            }

        })
    }

    /**
     * Asks the server to credit a "rewardAdsGift" for the stored user. It then records the daily
     * rewarded-ad date and count and shows how many coins were given.
     */
    private fun processRewardedAd() {

        val user = SharedPrefsHelper.getInstance(applicationContext).awsUser

        val coinManagerInput = CoinManagerInput()
        coinManagerInput.userId = user.id
        coinManagerInput.type = "rewardAdsGift"
        UserController.getInstance(user).coinManager(user, coinManagerInput) { result ->
            // Falls back to 5 coins when the server result is missing or unsuccessful
            val kayitGeneralOutput = result as KayitGeneralOutput?
            val coinValue: Int =
                if (kayitGeneralOutput != null && kayitGeneralOutput.isSuccess) kayitGeneralOutput.revenueCoin else 5

            // The date and counter are written whatever the server answered, so a failed credit
            // still counts toward the daily tally. For example, a successful result with
            // revenueCoin 20 shows 20, while a null result shows the fallback amount.
            SharedPrefsHelper.getInstance(applicationContext).saveDailyRewardedAdDate(Date())
            SharedPrefsHelper.getInstance(applicationContext).incrementDailyRewardedAdCount()

            // This status-bar preparation runs before each dialog in this class.
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for statusBarColor to take effect, and
            // both need API 21, hence the Lollipop check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.TRANSPARENT
            }

            // The dialog's callback posts "isMustGetUserCoin". onEvent in this class has no branch
            // for that string, so the event does nothing here.
            val rewardCompletedDialogFragment = RewardCompletedDialogFragment.newInstance(
                coinValue
            ) {
                EventBus.getDefault().post("isMustGetUserCoin")
            }
            // This runs from an asynchronous server callback, possibly after state has been saved.
            // commitAllowingStateLoss avoids the state-loss exception, and the catch drops any
            // other failure; in that case the coins are credited but no dialog appears.
            try {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.add(
                    rewardCompletedDialogFragment,
                    "RewardCompletedDialogFragment"
                )
                fragmentTransaction.commitAllowingStateLoss()
            } catch (ex: java.lang.Exception) {
            }
        }
    }

    // Permissions
    private fun controlPermissions() {
        // Control dangerous permissions
        if (ContextCompat.checkSelfPermission(
                this,
                permission.CAMERA
            ) == PackageManager.PERMISSION_DENIED
            || ContextCompat.checkSelfPermission(
                this,
                permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_DENIED
        ) {
            // In the code shown, isDeniedPermission is set only after a second refusal under
            // request code 200. From then on, the dialog leads to the app's settings page instead
            // of another system prompt.
            if (SharedPrefsHelper.getInstance(applicationContext).isDeniedPermission) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor = Color.TRANSPARENT
                }

                // Navigate to Setting for All
                val permissionDialogFragment = PermissionWarningDialogFragment.newInstance {
                    // Opens the system app-details screen, where permissions can only be granted
                    // by hand.
                    goToSettings()
                }

                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.add(permissionDialogFragment, "PermissionDialogFragment")
                fragmentTransaction.commitAllowingStateLoss()

            } else {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor = Color.TRANSPARENT
                }
                val permissionDialogFragment = PermissionDialogFragment.newInstance {
                    // Location is requested together with camera and microphone, but only a
                    // missing camera or microphone grant leads here. A missing location grant on
                    // its own therefore triggers no request. Code 100 routes the answer to the
                    // first-prompt branch.
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(
                            permission.CAMERA,
                            permission.RECORD_AUDIO,
                            permission.ACCESS_FINE_LOCATION
                        ),
                        100
                    )
                }

                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.add(permissionDialogFragment, "PermissionDialogFragment")
                fragmentTransaction.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Results arrive in the order requested: index 0 is camera, 1 is microphone and 2 is fine
     * location. Code 100 is the first prompt and 200 is the retry from the warning dialog. An
     * empty result, as when the prompt is cancelled, fails every test and does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            100 -> {
                // Example: [GRANTED, DENIED, GRANTED] shows the warning dialog and returns early,
                // so location is not read even though it was granted.
                if (grantResults.size > 1) {
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED
                        || grantResults[1] == PackageManager.PERMISSION_DENIED
                    ) {
                        // First time denied permission for camera or microphone
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                            window.statusBarColor = Color.TRANSPARENT
                        }

                        // Ask again for the permissions
                        val permissionWarningDialogFragment =
                            PermissionWarningDialogFragment.newInstance {
                                ActivityCompat.requestPermissions(
                                    this,
                                    arrayOf(
                                        permission.CAMERA,
                                        permission.RECORD_AUDIO,
                                        permission.ACCESS_FINE_LOCATION
                                    ),
                                    200
                                )

                            }

                        val fragmentTransaction = supportFragmentManager.beginTransaction()
                        fragmentTransaction.add(
                            permissionWarningDialogFragment,
                            "PermissionDialogFragment"
                        )
                        fragmentTransaction.commitAllowingStateLoss()
                        return
                    }
                } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        window.statusBarColor = Color.TRANSPARENT
                    }
                    // First time denied permission
                    val permissionWarningDialogFragment =
                        PermissionWarningDialogFragment.newInstance {
                            ActivityCompat.requestPermissions(
                                this,
                                arrayOf(
                                    permission.CAMERA,
                                    permission.RECORD_AUDIO,
                                    permission.ACCESS_FINE_LOCATION
                                ),
                                200
                            )

                        }

                    val fragmentTransaction = supportFragmentManager.beginTransaction()
                    fragmentTransaction.add(
                        permissionWarningDialogFragment,
                        "PermissionDialogFragment"
                    )
                    fragmentTransaction.commitAllowingStateLoss()
                    return
                }

                // Control location permission
                if (grantResults.size > 2 && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    getLocation()
                }
            }

            200 -> {
                // A second refusal of camera or microphone is saved, so controlPermissions skips
                // the system prompt on later starts and offers settings instead.
                if (grantResults.size > 1 && (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED)) {
                    // Permission denied again
                    SharedPrefsHelper.getInstance(applicationContext).saveIsDeniedPermission(true)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        window.statusBarColor = Color.TRANSPARENT
                    }

                    // Navigate to Setting for All
                    val permissionDialogFragment = PermissionWarningDialogFragment.newInstance {
                        goToSettings()
                    }

                    val fragmentTransaction = supportFragmentManager.beginTransaction()
                    fragmentTransaction.add(permissionDialogFragment, "PermissionDialogFragment")
                    fragmentTransaction.commitAllowingStateLoss()
                } else {
                    // Location
                    if (grantResults.size > 2 && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                        // This branch reads index 2 only when all three results are present.
                        getLocation()
                    }
                }
            }
        }
    }

    /**
     * Opens this app's system settings page through a package: URI built from packageName.
     * NEW_TASK starts that screen in its own task.
     */
    private fun goToSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    // Location
    private fun getLocation() {
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager

        // Replaces any earlier listener held in the field, and onDestroy removes whichever one is
        // stored last.
        locationListener = object : LocationListener {

            override fun onLocationChanged(location: Location) {
                // Unregisters on the first update, so each getLocation call saves at most one
                // location.
                locationManager.removeUpdates(locationListener)

                val latitude = location.latitude
                val longitude = location.longitude

                // Uses the default locale, so address text comes back in the device language.
                val geocoder =
                    Geocoder(this@HomeActivity.applicationContext, Locale.getDefault())

                try {
                    // Asks for at most one result. A null list throws at !!, an empty list throws
                    // at [0], and a geocoder failure throws too. The catch below ends the callback
                    // without saving anything in all three cases.
                    val addresses = geocoder.getFromLocation(
                        latitude,
                        longitude,
                        1
                    )!!
                    val address = addresses[0].getAddressLine(0)
                    val cadde = addresses[0].thoroughfare
                    val il = addresses[0].adminArea
                    val ilce = addresses[0].subAdminArea
                    val mahalle = addresses[0].subLocality
                    val no = addresses[0].subThoroughfare
                    val ulke = addresses[0].countryName
                    val ulkeKodu = addresses[0].countryCode
                    // Defaults to "0" when the geocoder returns no postal code. The other fields
                    // stay exactly as returned, null included.
                    var postaKodu = "0"
                    if (addresses[0].postalCode != null) {
                        postaKodu = addresses[0].postalCode
                    }

                    val awsUser =
                        SharedPrefsHelper.getInstance(applicationContext).awsUser

                    // Fields are copied one to one under the names UserLocation uses, keyed by the
                    // stored user's id.
                    val userLocation = UserLocation()
                    userLocation.userId = awsUser.id
                    userLocation.address = address
                    userLocation.cadde = cadde
                    userLocation.il = il
                    userLocation.ilce = ilce
                    userLocation.latitude = latitude
                    userLocation.longitude = longitude
                    userLocation.mahalle = mahalle
                    userLocation.no = no
                    userLocation.postaKodu = postaKodu
                    userLocation.ulke = ulke
                    userLocation.ulkeKodu = ulkeKodu

                    // The empty callback means the outcome of the save is not checked.
                    UserController.getInstance(awsUser)
                        .saveUserLocation(userLocation) {

                        }

                } catch (e: Exception) {
                }
            }

            override fun onProviderEnabled(provider: String) {

            }

            override fun onProviderDisabled(provider: String) {

            }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            }
        }

        // The network provider with zero minimum time and distance asks for a location as soon as
        // one is available. The listener removes itself after that first update.
        try {
            // Request location updates
            locationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                0L,
                0f,
                locationListener
            )
        } catch (ex: SecurityException) {
            // A SecurityException, such as one raised when the grant was withdrawn, is shown as a
            // short toast instead of ending the activity.
            Toast.makeText(applicationContext, ex.localizedMessage, Toast.LENGTH_SHORT).show()
        }
    }

    fun clickEvent(view: View) {
        when (view.id) {
            R.id.linearLayoutMain -> {
                when (view.tag) {
                }
            }
        }
    }

    fun initViews() {
    }

    /**
     * Uses the shared template. The first animation pair plays when moving forward and the second
     * when the entry is popped. commitAllowingStateLoss lets this run even after
     * onSaveInstanceState, at the cost of losing the transaction if the activity is restored.
     */
    override fun onStartButtonClicked() {
        // MatchingFragment
        fragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .replace(R.id.containerFragment, MatchingFragment())
            .addToBackStack("MatchingFragment")
            .commitAllowingStateLoss()
    }

    /**
     * Also reached from the "filter_gender" launch extra. The dialog has no container id, and its
     * tag identifies it in supportFragmentManager.
     */
    override fun onFilterButtonClicked() {
        // Filter Dialog
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
        val filterDialogFragment = FilterDialogFragment.newInstance()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(filterDialogFragment, "FilterDialogFragment")
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * The caller's listener is passed straight to OneCikarDialogFragment.newInstance; this
     * activity keeps no reference to it.
     */
    override fun onOneCikarButtonClicked(eventListener: OneCikarDialogFragment.EventListener) {
        // OneCikar Dialog
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
        val oneCikarDialogFragment = OneCikarDialogFragment.newInstance(eventListener)
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(oneCikarDialogFragment, "OneCikarDialogFragment")
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Opens the coin payment screen. It is also reached from the "buycoins" launch extra and from
     * both coin warning dialogs.
     */
    override fun onCoinValueButtonClicked() {
        // PaymentCoinFragment
        fragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .replace(R.id.containerFragment, PaymentCoinFragment())
            .addToBackStack("PaymentCoinFragment")
            .commitAllowingStateLoss()
    }

    /**
     * Also reached from the "profile" launch extra. The same fragment is opened by
     * onOwnGirlReferenceDetailClicked after a CachePot push.
     */
    override fun onProfileButtonClicked() {
        // ProfileFragment
        fragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .replace(R.id.containerFragment, ProfileFragment())
            .addToBackStack("ProfileFragment")
            .commitAllowingStateLoss()
    }

    /**
     * Opens the profile editor as a new back-stack entry above the current screen.
     */
    override fun onProfileEditButtonClicked() {
        // ProfileEditFragment
        fragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .replace(R.id.containerFragment, ProfileEditFragment())
            .addToBackStack("ProfileEditFragment")
            .commitAllowingStateLoss()
    }

    /**
     * Also reached from the "search" launch extra.
     */
    override fun onSearchUserButtonClicked() {
        // SearchUserFragment
        fragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .replace(R.id.containerFragment, SearchUserFragment())
            .addToBackStack("SearchUserFragment")
            .commitAllowingStateLoss()
    }

    /**
     * Fetches server parameters and caches only listGiftCoinValue. A null result keeps whatever
     * list was cached before.
     */
    override fun getListGiftCoinValue() {
        val user = SharedPrefsHelper.getInstance(applicationContext).awsUser
        UserController.getInstance(user)
            .getParameters { result ->
                if (result != null) {
                    val getParameters = result as GetParameters
                    SharedPrefsHelper.getInstance(applicationContext)
                        .saveListGiftCoinValue(getParameters.listGiftCoinValue)
                }
            }
    }

    /**
     * finish right after starting the signup activity removes this screen, so Back does not return
     * here. The slide transition applies to that switch.
     */
    override fun logout() {
        startActivity(Intent(this, SignupStartActivity::class.java))
        finish()
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    /**
     * Opens FavoriteFragment as a new back-stack entry above the current screen.
     */
    override fun onFavoriteButtonClicked() {
        // FavoriteFragment
        fragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .replace(R.id.containerFragment, FavoriteFragment())
            .addToBackStack("FavoriteFragment")
            .commitAllowingStateLoss()
    }

    /**
     * Sends only when isOwnGirlActivateMessaging is set. A single RTM message is built once and
     * sent peer to peer to each admin id, and the empty callbacks ignore per-peer failures. A null
     * admin list sends nothing.
     */
    override fun sendSilentMessageToLoopAdmin(messageText: String?) {
        if (SharedPrefsHelper.getInstance(applicationContext).isOwnGirlActivateMessaging) {
            val rtmMessage = rtmClient().createMessage(messageText)
            val option = SendMessageOptions()
            // Send the message to every admin
            if (listAdminConnectyCubeId != null) {
                for (adminConnectyCubeId in listAdminConnectyCubeId!!) {

                    rtmClient().sendMessageToPeer(
                        adminConnectyCubeId,
                        rtmMessage,
                        option,
                        object : ResultCallback<Void> {
                            override fun onSuccess(result: Void?) {
                            }

                            override fun onFailure(errorInfo: ErrorInfo?) {
                            }

                        })
                }
            }
        }
    }

    /**
     * Opens ProfileOwnGirlActivityTimeFragment on the back stack.
     */
    override fun onActivityTimeButtonClicked() {
        // ProfileOwnGirlActivityTimeFragment
        fragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .replace(R.id.containerFragment, ProfileOwnGirlActivityTimeFragment())
            .addToBackStack("ProfileOwnGirlActivityTimeFragment")
            .commitAllowingStateLoss()
    }

    /**
     * Opens ProfileStoryFragment on the back stack.
     */
    override fun onStoryProfileButtonClicked() {
        // ProfileStoryFragment
        fragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .replace(R.id.containerFragment, ProfileStoryFragment())
            .addToBackStack("ProfileStoryFragment")
            .commitAllowingStateLoss()
    }


    /**
     * Uses the cached popular list when the stored data version equals the version last fetched
     * and the cached list is non-empty; otherwise it fetches from the server. Example: current 7
     * and last fetched 7 use the cache, while current 8 and last fetched 7 fetch, save the list,
     * then record 8.
     */
    override fun getListPopularUser() {
        val lastVersionOfData =
            SharedPrefsHelper.getInstance(applicationContext).dataVersionPopularUser
        val oldVersionOfData =
            SharedPrefsHelper.getInstance(applicationContext).dataVersionPopularUserOld
        if (oldVersionOfData == lastVersionOfData) {
            // Same data so control local db
            val popularUserList =
                SharedPrefsHelperKotlin.getInstance(applicationContext).getPopularUserList()

            // A null or empty cached list falls through to the server even when the versions
            // match.
            if (popularUserList != null && popularUserList!!.listUser != null && popularUserList!!.listUser.size > 0) {
                listPopularUser = popularUserList.listUser
            } else {
                // Local database is null -> get aws database
                UserController.getInstance(
                    SharedPrefsHelper.getInstance(applicationContext).awsUser
                )
                    .getListPopularUser { listUser ->
                        if (listUser != null) {
                            // The field and cache are updated only for a non-null result. A null
                            // result leaves the versions unequal or the cache empty, so the next
                            // call fetches again.
                            listPopularUser = listUser as List<User>

                            val popularUserList =
                                PopularUserList(listUser as List<User>?)
                            SharedPrefsHelperKotlin.getInstance(applicationContext)
                                .savePopularUserList(
                                    popularUserList
                                )

                            // Re-read at callback time, so the recorded version is whichever one
                            // is current when the fetch finishes.
                            val lastVersionOfData =
                                SharedPrefsHelper.getInstance(applicationContext).dataVersionPopularUser
                            SharedPrefsHelper
                                .getInstance(applicationContext)
                                .saveDataVersionPopularUserOld(lastVersionOfData)
                        }
                    }
            }
        } else {
            // New version of data so get aws database
            UserController.getInstance(
                SharedPrefsHelper.getInstance(applicationContext).awsUser
            )
                .getListPopularUser { listUser ->
                    if (listUser != null) {
                        // Same save as the cache-miss branch above. Afterwards the two versions
                        // match until the stored data version changes again.
                        listPopularUser = listUser as List<User>

                        val popularUserList = PopularUserList(listUser as List<User>?)
                        SharedPrefsHelperKotlin.getInstance(applicationContext)
                            .savePopularUserList(
                                popularUserList
                            )

                        val lastVersionOfData =
                            SharedPrefsHelper.getInstance(applicationContext).dataVersionPopularUser
                        SharedPrefsHelper
                            .getInstance(applicationContext)
                            .saveDataVersionPopularUserOld(lastVersionOfData)
                    }
                }
        }
    }

    /**
     * Opens SettingsFragment on the back stack.
     */
    override fun onSettingsButtonClicked() {
        // SettingsFragment
        fragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .replace(R.id.containerFragment, SettingsFragment())
            .addToBackStack("SettingsFragment")
            .commitAllowingStateLoss()
    }

    /**
     * Messages open a separate activity on top; this activity stays below it and is not finished.
     */
    override fun onMessagesButtonClicked() {
        startActivity(Intent(this, ChatDialogNewActivity::class.java))
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)

    }

    override fun onStoryItemClicked(
        ownGirlVideoProcess: OwnGirlVideoProcess?,
        listOwnGirlVideoProcess: List<OwnGirlVideoProcess>,
        position: Int
    ) {
        // The fragment returned by newInstance carries the tapped item, the full list and the
        // position. The instance built by StoryPreviewMainFragment() is used only to call it.
        val storyPreviewMainFragment = StoryPreviewMainFragment().newInstance(
            ownGirlVideoProcess,
            listOwnGirlVideoProcess,
            position
        )

        fragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .replace(R.id.containerFragment, storyPreviewMainFragment)
            .addToBackStack("StoryPreviewMainFragment")
            .commitAllowingStateLoss()
    }

    // Story user transaction
    override fun onSelectedStoryNavigate(videoUri: Uri?, videoPath: String?) {
        // The Uri and path are handed over through CachePot under "videoUri" and "videoPath"
        // rather than as fragment arguments, so these keys must stay in step with the screen that
        // reads them.
        CachePot.getInstance().push("videoUri", videoUri)
        CachePot.getInstance().push("videoPath", videoPath)

        fragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .replace(R.id.containerFragment, ProfileStoryPreviewFragment())
            .addToBackStack("ProfileStoryPreviewFragment")
            .commitAllowingStateLoss()
    }

    // Story own girl transaction
    override fun onSelectedStoryNavigate(ownGirlVideoProcess: OwnGirlVideoProcess?) {
        // This overload opens the same preview screen but pushes the item under
        // "OwnGirlVideoProcess" instead of a Uri and path.
        CachePot.getInstance().push("OwnGirlVideoProcess", ownGirlVideoProcess)

        fragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .replace(R.id.containerFragment, ProfileStoryPreviewFragment())
            .addToBackStack("ProfileStoryPreviewFragment")
            .commitAllowingStateLoss()
    }

    override fun noMatchingCountForNonPremiumUserEvent() {
        // Falls back to a transaction without animations if the animated one fails
        try {
            fragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
                .replace(R.id.containerFragment, NoMatchingCountForNonPremiumFragment())
                .addToBackStack("NoMatchingCountForNonPremiumFragment")
                .commitAllowingStateLoss()

        } catch (ex: java.lang.Exception) {
            // The fallback opens the same screen under the same back-stack name, just without
            // animations.
            fragmentManager.beginTransaction()
                .replace(R.id.containerFragment, NoMatchingCountForNonPremiumFragment())
                .addToBackStack("NoMatchingCountForNonPremiumFragment")
                .commitAllowingStateLoss()
        }

    }

    override fun noMatchingCountForPremiumUserEvent() {
        // Premium counterpart of the screen above, with the same template but no fallback.
        fragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .replace(R.id.containerFragment, NoMatchingCountForPremiumFragment())
            .addToBackStack("NoMatchingCountForPremiumFragment")
            .commitAllowingStateLoss()
    }

    override fun onTaskAwardPackageButtonClicked() {
        // Opens OwnGirlTaskAwardPackagesFragment on the back stack.
        fragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .replace(R.id.containerFragment, OwnGirlTaskAwardPackagesFragment())
            .addToBackStack("OwnGirlTaskAwardPackagesFragment")
            .commitAllowingStateLoss()
    }

    /**
     * Also reached from the "premium" launch extra and from coinWarningEvent when the stored user
     * has neither premium nor bought coins.
     */
    override fun onPremiumBuyButtonClicked() {
        // PremiumBuyDialogFragment
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
        val premiumBuyDialogFragment = PremiumBuyDialogFragment.newInstance() {

        }
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(premiumBuyDialogFragment, "PremiumBuyDialogFragment")
        fragmentTransaction.commitAllowingStateLoss()
    }


    /**
     * Shows a coin warning whose button sends the user to premium or to coin payment.
     */
    override fun coinWarningEvent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }

        val warningDialogFragment = WarningDialogFragment.newInstance() {
            // The stored user is read when the button is tapped, not when the dialog is created.
            // Example: a non-premium user with buyedTotalCoin 0 gets the premium dialog, while a
            // non-premium user with 3, or any premium user, gets the coin payment screen.
            val awsUser = SharedPrefsHelper.getInstance(applicationContext).awsUser
            if (!awsUser.isPremium && awsUser!!.buyedTotalCoin <= 0) {
                onPremiumBuyButtonClicked()
            } else {
                onCoinValueButtonClicked()
            }
        }

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(warningDialogFragment, "WarningDialogFragment")
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Shows the same warning dialog, but its button always leads to coin payment.
     */
    override fun coinWarningAndNavigateCoinPaymentScreenEvent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }

        val warningDialogFragment = WarningDialogFragment.newInstance() {
            onCoinValueButtonClicked()
        }
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(warningDialogFragment, "WarningDialogFragment")
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Shows RatingDialogFragment with no callback; the dialog handles its own actions.
     */
    override fun ratingWarningEvent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }

        val ratingDialogFragment = RatingDialogFragment.newInstance()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(ratingDialogFragment, "RatingDialogFragment")
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun showInfoEvent(title: String, message: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
        // Passes the given title and message, with null as the third argument.
        val warningDialogFragment = InfoDialogFragment.newInstance(title, message, null)
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(warningDialogFragment, "InfoDialogFragment")
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Opens ProfileReferenceGirlRevenueFragment on the back stack.
     */
    override fun onReferenceButtonClicked() {
        // ProfileReferenceGirlRevenueFragment
        fragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .replace(R.id.containerFragment, ProfileReferenceGirlRevenueFragment())
            .addToBackStack("ProfileReferenceGirlRevenueFragment")
            .commitAllowingStateLoss()
    }

    override fun onStoryButtonClicked() {
        val isShowStoryList =
            SharedPrefsHelper.getInstance(applicationContext).isShowStoryList
        // Compared with the string "1". Any other value, null included, opens
        // StoryPreviewMainFragment with no arguments. Also reached from the "story" launch extra.
        if (isShowStoryList == "1") {
            // Story list
            fragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
                .replace(R.id.containerFragment, StoryListFragment())
                .addToBackStack("StoryListFragment")
                .commitAllowingStateLoss()
        } else {
            // own girl personal story
            fragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
                .replace(R.id.containerFragment, StoryPreviewMainFragment())
                .addToBackStack("StoryPreviewMainFragment")
                .commitAllowingStateLoss()
        }
    }

    /**
     * Opens ProfileOwnGirlRequestMoneyFragment on the back stack.
     */
    override fun onRequestMoneyButtonClicked() {
        // ProfileOwnGirlRequestMoneyFragment
        fragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .replace(R.id.containerFragment, ProfileOwnGirlRequestMoneyFragment())
            .addToBackStack("ProfileOwnGirlRequestMoneyFragment")
            .commitAllowingStateLoss()
    }

    override fun onPopularButtonClicked() {
        // PopularUsersDialogFragment
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
        // Passes listPopularUser as it is right now, which is null if getListPopularUser has not
        // yet filled it. Also reached from the "popular" launch extra.
        val popularUsersDialogFragment =
            PopularUsersDialogFragment.newInstance(listPopularUser)
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(popularUsersDialogFragment, "PopularUsersDialogFragment")
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Opens MyFriendsFragment on the back stack. Also reached from the "friends" launch extra.
     */
    override fun onMyFriendsButtonClicked() {
        fragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .replace(R.id.containerFragment, MyFriendsFragment())
            .addToBackStack("MyFriendsFragment")
            .commitAllowingStateLoss()
    }

    /**
     * Opens BlockedUsersFragment on the back stack.
     */
    override fun onBlockedUsersButtonClicked() {
        fragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .replace(R.id.containerFragment, BlockedUsersFragment())
            .addToBackStack("BlockedUsersFragment")
            .commitAllowingStateLoss()
    }

    override fun onOwnGirlReferenceDetailClicked(referenceGirlRevenue: ReferenceGirlRevenue?) {
        // Opens the same ProfileFragment as onProfileButtonClicked, but first pushes the
        // ReferenceGirlRevenue under "referenceGirlRevenue".
        CachePot.getInstance().push("referenceGirlRevenue", referenceGirlRevenue)
        fragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .replace(R.id.containerFragment, ProfileFragment())
            .addToBackStack("ProfileFragment")
            .commitAllowingStateLoss()
    }

    override fun onRewardAdsButtonClicked() {
        // When the info popup flag is set, a yes/no dialog explains the reward first, with the
        // stored rewardedCoin inserted into the ads_info text. Confirming shows the ad; otherwise
        // the ad is shown directly.
        if (SharedPrefsHelper.getInstance(this).isShowAdsInfoPopup) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.TRANSPARENT
            }
            val yesNoDialogFragment = YesNoDialogFragment.newInstance(
                getString(R.string.odul_title),
                getString(
                    R.string.ads_info,
                    SharedPrefsHelper.getInstance(this).rewardedCoin
                )
            ) {
                showRewardedAd()
            }

            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.add(yesNoDialogFragment, "YesNoDialogFragment")
            fragmentTransaction.commitAllowingStateLoss()
        } else {
            showRewardedAd()
        }
    }

    /**
     * Mutates the User passed in. A text chat gets the chat coin-manager type, while a video call
     * keeps whatever coinManagerType the object already carries. This activity is the context
     * here, whereas onEvent passes applicationContext.
     */
    override fun callProcess(targetAwsUser: User, isVideoCall: Boolean) {
        // Call Activity
        if (!isVideoCall) {
            // Text Chat
            targetAwsUser.coinManagerType = "subtractoraddcoinforchatmessagevideo"
        }
        startCallAgora(this, targetAwsUser, "")
    }

    /**
     * Opens OwnGirlMatchingWaitingActivity on top with a slide transition; this activity stays
     * below it.
     */
    override fun onOwnGirlMatchClicked() {
        startActivity(Intent(this, OwnGirlMatchingWaitingActivity::class.java))
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }
}
