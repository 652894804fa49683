/*
 * Shows the splash screen, fetches server parameters, then sends the user to either the home
 * screen or the signup flow. onCreate requests the parameters; if the server's minimum Android
 * value exceeds a fixed threshold, it shows a blocking update dialog and goes no further.
 * Otherwise it copies every parameter into SharedPrefsHelper and calls controlAndContinueApp,
 * which checks the stored login state. For a logged-in user, continueApp may first verify a
 * premium entitlement through Purchases, and getUserAndNavigateScreen then logs in again on the
 * server, refreshes the stored user records and opens HomeActivity. Every exit path starts another
 * activity and finishes this one.
 */
package com.oblatro.loop.activities.splash

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.connectycube.core.helper.StringifyArrayList
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.oblatro.loop.R
import com.oblatro.loop.activities.HomeActivity
import com.oblatro.loop.activities.signup.SignupStartActivity
import com.oblatro.loop.fragments.dialogs.InfoDialogFragment
import com.oblatro.loop.models.GetParameters
import com.oblatro.loop.models.KayitGeneralOutput
import com.oblatro.loop.models.PopularUserList
import com.oblatro.loop.models.User
import com.oblatro.loop.process.UserController
import com.oblatro.loop.utils.Constants
import com.oblatro.loop.utils.FullyTransparentStatusBar
import com.oblatro.loop.utils.SharedPrefsHelper
import com.oblatro.loop.utils.SharedPrefsHelperKotlin
import com.oblatro.loop.utils.SmartAsyncPolicyHolder
import com.oblatro.loop.utils.Utils
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.logInWith
import java.util.Date
import java.util.Locale

/**
 * Entry activity with no state of its own beyond the analytics handle; everything else is read
 * from and written to SharedPrefsHelper.
 */
class SplashActivity : AppCompatActivity() {

    /**
     * Set in onCreate before any network callback can fire, so getUserAndNavigateScreen can safely
     * log the login event.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Navigation never happens here directly: it waits for the getParameters callback, so the
     * splash layout stays visible until the server answers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)


        FullyTransparentStatusBar(this, window).setFullTransparentStatus()

        firebaseAnalytics = Firebase.analytics

        // The policy holder is initialised, and the open counter bumped, before the network
        // request, so both happen on every launch whatever the server returns.
        SmartAsyncPolicyHolder.INSTANCE.init(this.applicationContext)
        SharedPrefsHelper.getInstance(applicationContext).incrementOpenedSplashCount()

        //Parametre datalarını getir
        //bir parametre değerinde versiyon versiyon ifadesi kontrol edilip eğer yeniler varsa oda burdan dönecek.Bir dialog ile kayıt kontrol ekranında versiyona dair açıklama yapılması ve app/store link ile güncelle denilecek
        UserController.getInstance(User())
            .getParameters { result ->
                if (result != null) {
                    // A non-null result is assumed to be a GetParameters; any other type would
                    // throw ClassCastException inside the callback.
                    val getParameters = result as GetParameters

                    // androidMinVersion is converted with toInt, so a non-numeric value throws.
                    // Any value above 82 takes the update branch, and that branch never calls
                    // controlAndContinueApp, so the user cannot get past the splash.
                    if (getParameters.androidMinVersion.toInt() > 82) {
                        // Status bar colouring needs API 21; on older devices the dialog is shown
                        // without it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                            window.statusBarColor = Color.TRANSPARENT
                        }
                        // The lambda runs when the user confirms the dialog; the dialog text comes
                        // from the server's upgrade description.
                        val infoDialog = InfoDialogFragment.newInstance(
                            getString(R.string.yeniliklerimiz),
                            getParameters.androidUpgradeDescription
                        ) {
                            val openURL = Intent(Intent.ACTION_VIEW)
                            openURL.data =
                                Uri.parse("https://play.google.com/store/apps/details?id=com.oblatro.loop")
                            startActivity(openURL)
                            // Kills the whole process right after starting the store intent, so
                            // the app cannot be resumed in its blocked state.
                            Process.killProcess(Process.myPid())
                        }
                        // commitAllowingStateLoss keeps the commit from throwing if the callback
                        // arrives after the activity has saved its state.
                        val fragmentTransaction = supportFragmentManager.beginTransaction()
                        fragmentTransaction.add(infoDialog, "InfoDialogFragment")
                        fragmentTransaction.commitAllowingStateLoss()

                    } else {
                        // Each server value is copied into preferences, one call per field, before
                        // controlAndContinueApp runs below, so whatever follows reads the fresh
                        // values.
                        SharedPrefsHelper.getInstance(applicationContext)
                            .saveInfoPopupMessage(
                                getParameters.isInfoPopupMessage,
                                getParameters.infoPopupMessagee,
                                getParameters.infoPopupMessageTitle
                            )
                        SharedPrefsHelper.getInstance(applicationContext)
                            .saveListGiftCoinValue(getParameters.listGiftCoinValue)
                        SharedPrefsHelper.getInstance(applicationContext)
                            .saveNonPremiumVideoChatToOwnGirlSeconds(getParameters.nonPremiumVideoChatToOwnGirlSeconds)
                        SharedPrefsHelper.getInstance(applicationContext)
                            .saveIsPurchaseServiceCall(getParameters.isPurchaseServiceCall)
                        SharedPrefsHelper.getInstance(applicationContext)
                            .saveIsOwnGirlOnlineNotification(getParameters.isOwnGirlOnlineNotification)
                        SharedPrefsHelper.getInstance(applicationContext)
                            .saveIsIncomingCallAutoReply(getParameters.isIncomingCallAutoReply)
                        SharedPrefsHelper.getInstance(applicationContext)
                            .saveListPaymentPackageCoinValue(getParameters.listPaymentPackageCoinValue)
                        SharedPrefsHelper.getInstance(applicationContext)
                            .saveCommentGiftCoin(getParameters.commentGiftCoin)
                        SharedPrefsHelper.getInstance(applicationContext)
                            .saveIsIosVoipPushSend(getParameters.isIosVoipPushSend)
                        SharedPrefsHelper.getInstance(applicationContext)
                            .saveIsVideoCallConnectyCubePushSend(getParameters.isVideoCallConnectyCubePushSend)
                        SharedPrefsHelper.getInstance(applicationContext)
                            .saveVideoCallCoin(getParameters.videoCallCoin)
                        SharedPrefsHelper.getInstance(applicationContext)
                            .saveIsShowStoryList(getParameters.isShowStoryList)
                        SharedPrefsHelper.getInstance(applicationContext)
                            .saveNegativeMatchingSeconds(getParameters.negativeMatchingSeconds)
                        SharedPrefsHelper.getInstance(applicationContext)
                            .saveS3AccessKey(getParameters.awsS3AccessKey)
                        SharedPrefsHelper.getInstance(applicationContext)
                            .saveS3SecretKey(getParameters.awsS3SecretKey)
                        SharedPrefsHelper.getInstance(applicationContext)
                            .saveVideoQualityLevel(getParameters.videoQualityLevelAndroid)
                        SharedPrefsHelper.getInstance(applicationContext)
                            .saveListPaymentPackageCoinLevel(getParameters.listPaymentPackageCoinLevel)
                        SharedPrefsHelper.getInstance(applicationContext)
                            .saveListPaymentPackageCoinLevelValue(getParameters.listPaymentPackageCoinLevelValue)
                        SharedPrefsHelper.getInstance(applicationContext)
                            .saveIsFaceWarning(getParameters.isFaceWarning)
                        SharedPrefsHelper.getInstance(applicationContext)
                            .saveOwnGirlShowCoinValueSeconds(getParameters.ownGirlShowCoinValueSeconds)
                        SharedPrefsHelper.getInstance(applicationContext)
                            .saveListAdminConnectyCubeId(getParameters.listAdminConnectyCubeId)
                        SharedPrefsHelper.getInstance(applicationContext)
                            .saveIsOwnGirlActivateMessaging(getParameters.isOwnGirlActivateMessaging)
                        SharedPrefsHelper.getInstance(applicationContext)
                            .saveIsPrivateCallAutoReply(getParameters.isPrivateCallAutoReply)
                        SharedPrefsHelper.getInstance(applicationContext)
                            .saveUsingCoinForVideo(getParameters.usingCoinForVideo)
                        SharedPrefsHelper.getInstance(applicationContext)
                            .saveUsingCoinForVideoFromChatMessage(getParameters.usingCoinForVideoFromChatMessage)
                        SharedPrefsHelper.getInstance(applicationContext)
                            .saveOwngirlRevenueForNonPremium(getParameters.owngirlRevenueForNonPremium)
                        SharedPrefsHelper.getInstance(applicationContext)
                            .saveUsingCoinForVideoForFakeCoin(getParameters.usingCoinForVideoForFakeCoin)
                        SharedPrefsHelper.getInstance(applicationContext)
                            .saveRewardedCoin(getParameters.rewardedCoin)
                        SharedPrefsHelper.getInstance(applicationContext)
                            .saveIsShowAdsInfoPopup(getParameters.isShowAdsInfoPopup)
                        SharedPrefsHelper.getInstance(applicationContext)
                            .saveNonPremiumVideoChatTotalTime(getParameters.nonPremiumVideoChatTotalTime)
                        SharedPrefsHelper.getInstance(applicationContext)
                            .saveIsEnableNewVideoCallSystem(getParameters.isEnableNewVideoCallSystem)
                        SharedPrefsHelper.getInstance(applicationContext)
                            .saveOwnGirlCloseButtonVisibleSeconds(getParameters.ownGirlCloseButtonVisibleSeconds)

                        // The stored story data version is replaced only when the server's version
                        // is strictly greater; the previous value is kept as the "old" version, so
                        // a changed version can be noticed later.
                        val dataVersionOwnGirlStoryCurrentVersion =
                            SharedPrefsHelper.getInstance(applicationContext).dataVersionOwnGirlStory
                        if (dataVersionOwnGirlStoryCurrentVersion < getParameters.dataVersionOwnGirlStory) {
                            SharedPrefsHelper.getInstance(applicationContext)
                                .saveDataVersionOwnGirlStoryOld(dataVersionOwnGirlStoryCurrentVersion)
                            SharedPrefsHelper.getInstance(applicationContext)
                                .saveDataVersionOwnGirlStory(getParameters.dataVersionOwnGirlStory)
                        }
                        // The popular-user version is stored as a string, unlike the story
                        // version, so it is parsed with toInt before comparison; a non-numeric
                        // value on either side throws.
                        val dataVersionPopularUserCurrentVersion =
                            SharedPrefsHelper.getInstance(applicationContext).dataVersionPopularUser

                        // Example: stored "3", server "5" gives 3 < 5, so "3" is saved as old and
                        // "5" as current; stored "5", server "5" changes nothing.
                        if (dataVersionPopularUserCurrentVersion != null && dataVersionPopularUserCurrentVersion != "") {
                            if (dataVersionPopularUserCurrentVersion.toInt() < getParameters.dataVersionPopularUser.toInt()) {
                                SharedPrefsHelper.getInstance(applicationContext)
                                    .saveDataVersionPopularUserOld(
                                        dataVersionPopularUserCurrentVersion
                                    )
                                SharedPrefsHelper.getInstance(applicationContext)
                                    .saveDataVersionPopularUser(getParameters.dataVersionPopularUser)
                            }
                        } else {
                            // On a first run, where nothing or an empty string is stored, the
                            // server's version is saved unconditionally and the empty or null
                            // value becomes the old version.
                            SharedPrefsHelper.getInstance(applicationContext)
                                .saveDataVersionPopularUserOld(dataVersionPopularUserCurrentVersion)
                            SharedPrefsHelper.getInstance(applicationContext)
                                .saveDataVersionPopularUser(getParameters.dataVersionPopularUser)
                        }

                        controlAndContinueApp()
                    }
                } else {
                    // With no parameters, for example after a failed request, startup still
                    // continues using whatever preferences were saved earlier.
                    controlAndContinueApp()
                }

            }


    }

    private fun getListPopularUser() {
        val userController =
            UserController.getInstance(
                SharedPrefsHelper.getInstance(
                    applicationContext
                ).awsUser
            )
        userController.getListPopularUser { result ->

            if (result != null) {
                val list: List<User> = result as List<User>

                val popularUserList =
                    PopularUserList(list)
                SharedPrefsHelperKotlin.getInstance(applicationContext).savePopularUserList(popularUserList)
                controlAndContinueApp()
            }
        }
    }

    /**
     * Continues only when the login flag is set and a stored user with a non-empty id exists; any
     * missing piece sends the user to signup.
     */
    private fun controlAndContinueApp() {

        if (SharedPrefsHelper.getInstance(applicationContext).isLogin &&
            SharedPrefsHelper.getInstance(applicationContext).awsUser != null &&
            !SharedPrefsHelper.getInstance(applicationContext).awsUser.id.isNullOrEmpty()
        ) {
            continueApp()
        } else {
            startLoginViewController()
        }
    }

    /**
     * finish comes before overridePendingTransition so the slide animation applies to this
     * activity switch and the splash is removed from the back stack.
     */
    private fun startLoginViewController() {
        startActivity(Intent(applicationContext, SignupStartActivity::class.java))
        finish() //bitti
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }


    /**
     * Runs only after controlAndContinueApp has confirmed a logged-in user with an id.
     */
    private fun continueApp() {
        if (intent.hasExtra("OPEN_APP_FOR_INCOMINGCALL")) {
            // Replaces the activity's own intent with a new HomeActivity intent that carries the
            // incoming-call extra as "1". This path skips the server login and the premium check.
            intent = Intent(applicationContext, HomeActivity::class.java)
            intent.putExtra("OPEN_APP_FOR_INCOMINGCALL", "1")
            startActivity(intent)
            finish() //bitti
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            // The stored user is checked again here; if it is missing, the user falls back to
            // signup.
            val controlAwsUserExists =
                SharedPrefsHelper.getInstance(applicationContext).awsUserExists()
            if (controlAwsUserExists) {
                val u = SharedPrefsHelper.getInstance(applicationContext).awsUser
                var isValidControlPremium = false
                // Only premium users of the ERKEK matching type have their entitlement checked;
                // everyone else goes straight to the server login.
                if (u.isPremium && (u.matchingUserType == Constants.MATCHINGTYPE.ERKEK.toString())) {
                    System.out.print("*****getPurchaserInfoWith******1")
                    // If fetching customer info fails, login continues with the premium flag left
                    // unchanged; no cancellation is sent.
                    Purchases.sharedInstance.getCustomerInfoWith(
                        { error ->
                            System.out.print("*****getPurchaserInfoWith******" + "2")
                            getUserAndNavigateScreen(u)
                        },
                        { customerInfo ->
                            val entitlement = customerInfo.entitlements["loop_entitlement"]
                            // Premium counts as valid only if the "loop_entitlement" entitlement
                            // exists and is active. A missing or expired entitlement triggers
                            // cancelPremium, whose result is ignored.
                            if (entitlement != null && entitlement.isActive) {
                                isValidControlPremium = true
                            }
                            if (!isValidControlPremium) {
                                UserController.getInstance(u)
                                    .cancelPremium(u) { }
                            }
                            // Navigation does not wait for cancelPremium to finish; both calls are
                            // started from this callback.
                            getUserAndNavigateScreen(u)
                        })

                } else {
                    getUserAndNavigateScreen(u)
                }

            } else {
                startLoginViewController()
            }
        }
    }

    /**
     * Sends the owngirl login action at most once per hour, and only when the
     * isOwnGirlOnlineNotification parameter stored from the server is "1".
     */
    private fun ownGirlLogin(u: User) {
        //OwnGirl ise online olduğunu belirten bir bildirim gidecek
        val isOwnGirlOnlineNotification =
            SharedPrefsHelper.getInstance(applicationContext).isOwnGirlOnlineNotification
        if (isOwnGirlOnlineNotification != null && isOwnGirlOnlineNotification == "1") {
            if (u.matchingUserType == Constants.MATCHINGTYPE.OWNGIRL.toString()) {

                val ownGirlLastLiveDate =
                    SharedPrefsHelper.getInstance(applicationContext).ownGirlLastLiveDate
                // With no stored date, as on the first run, the action is sent at once and the
                // current time is saved.
                if (ownGirlLastLiveDate == null) {
                    UserController.getInstance(u)
                        .ownGirlLoginAction(u)
                    SharedPrefsHelper.getInstance(applicationContext)
                        .saveOwnGirlLastLiveDate(Date())
                } else {
                    val currentDate = Date()
                    // Whole hours are found by truncating integer division. Example: 5,400,000 ms
                    // gives 5400 s, 90 min, 1 h, so the action is sent; 3,599,999 ms gives 59 min,
                    // 0 h, so it is skipped.
                    var diff: Long = currentDate.time - ownGirlLastLiveDate.time
                    val seconds = diff / 1000
                    val minutes = seconds / 60
                    val hours = minutes / 60
                    if (hours.toInt() >= 1) {
                        UserController.getInstance(u)
                            .ownGirlLoginAction(u)
                        SharedPrefsHelper.getInstance(applicationContext)
                            .saveOwnGirlLastLiveDate(Date())
                    }
                }

            }
        }
    }

    /**
     * Fills in device details, logs the user in on the server and, on success, refreshes every
     * stored user record before opening the home screen.
     */
    fun getUserAndNavigateScreen(user: User) {
        val u = user
        // The owngirl online action runs before the server login and does not depend on its
        // result.
        if (u.matchingUserType == Constants.MATCHINGTYPE.OWNGIRL.toString()) {
            ownGirlLogin(u)
        }

        // The language code, Android id and device type "a" are written onto the user object
        // before it is sent with login.
        u.deviceLanguageCode = Locale.getDefault().language
        u.androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        u.deviceType = "a"
        UserController.getInstance(
            user
        ).login(
            u
        ) { result ->
            if (result != null) {
                val loginOutput: KayitGeneralOutput = result as KayitGeneralOutput
                // A response without a userItem means the server did not accept this user, so the
                // flow goes back to signup instead of home.
                if (loginOutput.userItem == null) {
                    startLoginViewController()
                    return@login
                } else {
                    // The Adjust event takes its parameters from the local user object, not from
                    // the server response; the language and email parameters are added only when
                    // they are non-null.
                    val event = AdjustEvent("ADJUST_EVENT_TOKEN")
                    event.addCallbackParameter("userId", u.id)
                    event.addCallbackParameter("userName", u.name)
                    if (u.deviceLanguageCode != null)
                        event.addCallbackParameter("userDeviceLanguageCode", u.deviceLanguageCode)
                    if (u.email != null)
                        event.addCallbackParameter("userEmail", u.email)
                    Adjust.trackEvent(event)
                    // Crashlytics and the Firebase "login" event both use the id returned by the
                    // server.
                    FirebaseCrashlytics.getInstance().setUserId(loginOutput.userItem!!.id)
                    val bundle = Bundle()
                    bundle.putString("method", loginOutput.userItem!!.id)
                    firebaseAnalytics.logEvent("login", bundle)

                    // This local user shadows the method parameter. It is the stored ConnectyCube
                    // user, overwritten with the server id as login, the server name, a fixed
                    // password and the single tag "loop".
                    val user =
                        SharedPrefsHelper.getInstance(applicationContext).connectyCubeUser

                    user.login = loginOutput.userItem!!.id
                    user.password = "CONNECTYCUBE_PASSWORD"
                    user.fullName = loginOutput.userItem!!.name

                    val tags = StringifyArrayList<String>()
                    tags.add("loop")
                    user.tags = tags
                    // The ConnectyCube id comes from the server response, so the stored chat user
                    // stays tied to the account that just logged in.
                    user.id = loginOutput.userItem!!.connectyCubeId
                    // The chat user, the server's user item and the login flag are saved before
                    // navigation; controlAndContinueApp relies on the flag and the stored user on
                    // the next launch.
                    SharedPrefsHelper.getInstance(applicationContext).saveConnectyCubeUser(user)
                    SharedPrefsHelper.getInstance(applicationContext)
                        .saveAwsUser(loginOutput.userItem)
                    SharedPrefsHelper.getInstance(applicationContext).saveIsLogin(true)

                    // Topic subscription is set up only after the new user has been saved.
                    Utils.subscribeToTopic(applicationContext)

                    // The Purchases login is started without waiting; navigation to home happens
                    // immediately after.
                    Purchases.sharedInstance.logInWith(loginOutput.userItem!!.id,
                        onError = { error ->
                            // Error logging in.
                        },
                        onSuccess = { customerInfo, created ->
                            // Purchaser info updated.
                        }
                    )
                    startHomeViewController()
                }
            } else {
                // A null login result still opens home, using the user and login flag that were
                // already stored.
                startHomeViewController()
            }
        }
    }

    /**
     * Same finish-then-animate order as the signup path, so the splash does not stay in the back
     * stack.
     */
    private fun startHomeViewController() {
        startActivity(Intent(applicationContext, HomeActivity::class.java))
        finish() //bitti
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }


    override fun onDestroy() {
        super.onDestroy()
    }

}
