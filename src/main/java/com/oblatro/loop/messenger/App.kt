/*
 * Sets up RevenueCat purchases, ConnectyCube chat settings, Adjust tracking and the Agora RTC and
 * RTM engines when the process starts, and exposes the engines to activities through getters.
 * onCreate runs in this order: purchases, ConnectyCube credentials and chat config, lifecycle
 * callbacks, SmartAsyncPolicyHolder, Global, initEngine, and finally Adjust. initEngine builds one
 * EngineEventListener that the RTC engine, the RTM client and the call manager all share. It then
 * logs the saved user into RTM, signs into ConnectyCube and, after that sign-in, syncs the
 * Firebase push token with Adjust and the backend. Activities attach their own IEventListener
 * through registerEventListener and removeEventListener, which forward to that shared listener.
 */
package com.oblatro.loop.messenger

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.connectycube.core.EntityCallback
import com.connectycube.core.exception.ResponseException
import com.connectycube.users.ConnectycubeUsers
import com.connectycube.users.model.ConnectycubeUser
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.oblatro.loop.R
import com.oblatro.loop.activities.agora.EngineEventListener
import com.oblatro.loop.activities.agora.Global
import com.oblatro.loop.activities.agora.IEventListener
import com.oblatro.loop.messenger.utilities.SettingsProvider
import com.oblatro.loop.models.KayitGeneralOutput
import com.oblatro.loop.models.UserNotificationToken
import com.oblatro.loop.process.UserController
import com.oblatro.loop.utils.FileUtil
import com.oblatro.loop.utils.SharedPrefsHelper
import com.oblatro.loop.utils.SmartAsyncPolicyHolder
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.BeautyOptions
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmCallManager
import io.agora.rtm.RtmClient
import java.util.Objects

class App : Application() {
    private var mRtcEngine: RtcEngine? = null
    private var mRtmClient: RtmClient? = null
    private var rtmCallManager: RtmCallManager? = null
    /**
     * Assigned only in initEngine, so calling registerEventListener or removeEventListener before
     * initEngine throws UninitializedPropertyAccessException.
     */
    private lateinit var mEventListener: EngineEventListener
    private var mGlobal: Global? = null
    /**
     * Set when any activity resumes and cleared when it pauses, so it is non-null only while an
     * activity is in the foreground. Only the lifecycle callbacks below change it.
     */
    var activeActivity: Activity? = null
        private set

    override fun onCreate() {
        super.onCreate()
        Purchases.debugLogsEnabled = true
        Purchases.configure(PurchasesConfiguration.Builder(this, "REVENUECAT_API_KEY").build())
        SettingsProvider.initConnectycubeCredentials(this)
        SettingsProvider.initChatConfiguration()
        // Registered before the engines start, so the resumed-activity tracking and the Adjust
        // resume and pause calls cover the first activity.
        setupActivityListener()
        SmartAsyncPolicyHolder.INSTANCE.init(applicationContext);
        initConfig()
        initEngine()
        val adjustConfig = AdjustConfig(this, "ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION);
        adjustConfig.setLogLevel(LogLevel.WARN);
        Adjust.onCreate(adjustConfig);
    }

    private fun initConfig() {
        mGlobal = Global()
    }


    fun initEngine() {
        val appId = getString(R.string.agora_app_id)
        // This check sits outside the try below, so an empty agora_app_id escapes initEngine and
        // onCreate instead of being caught.
        if (TextUtils.isEmpty(appId)) {
            throw RuntimeException("NEED TO use your App ID, get your own ID at https://dashboard.agora.io/")
        }
        // Created before the try, so the listener exists even if engine creation fails.
        mEventListener = EngineEventListener()
        // Any exception from here is printed and swallowed, and the fields after the failing step
        // stay null. For example, if RtcEngine.create throws, mRtmClient and rtmCallManager stay
        // null and their getters return null.
        try {
            mRtcEngine = RtcEngine.create(applicationContext, appId, mEventListener)
            mRtcEngine!!.enableVideo()
            mRtcEngine!!.setBeautyEffectOptions(true, BeautyOptions())
            // The RTC engine and the RTM client both log to the file from FileUtil.rtmLogFile.
            mRtcEngine!!.setLogFile(FileUtil.rtmLogFile(applicationContext))
            mRtmClient = RtmClient.createInstance(applicationContext, appId, mEventListener)
            mRtmClient!!.setLogFile(FileUtil.rtmLogFile(applicationContext))
            rtmCallManager = mRtmClient!!.rtmCallManager
            rtmCallManager!!.setEventListener(mEventListener)
            // RTM login happens only when a stored awsUser has a non-null, non-empty id. The RTM
            // user id passed is the connectyCubeId as a string, not that id.
            if (SharedPrefsHelper.getInstance(applicationContext).awsUser != null && SharedPrefsHelper.getInstance(applicationContext).awsUser?.id != null && SharedPrefsHelper.getInstance(applicationContext).awsUser?.id != "") {
                mRtmClient!!.login(null, SharedPrefsHelper.getInstance(applicationContext).awsUser?.connectyCubeId.toString(), object : ResultCallback<Void> {
                    override fun onSuccess(aVoid: Void?) {

                    }

                    override fun onFailure(errorInfo: ErrorInfo) {

                    }
                })
            }
            // Runs whether or not the RTM login branch was taken, using the stored
            // connectyCubeUser. The push-token work below happens only in its success callback.
            ConnectycubeUsers.signIn(SharedPrefsHelper.getInstance(applicationContext).connectyCubeUser).performAsync(object : EntityCallback<ConnectycubeUser> {
                override fun onSuccess(newwConnectycubeUser: ConnectycubeUser, args: Bundle) {
                    // The token is fetched asynchronously, and a failed fetch returns without
                    // touching Adjust or the backend.
                    val instanceIdResult = FirebaseInstanceId.getInstance().instanceId
                    instanceIdResult.addOnCompleteListener(OnCompleteListener { task ->
                        if (!task.isSuccessful) {
                            return@OnCompleteListener
                        }
                        // Get new Instance ID token
                        val deviceToken: String = Objects.requireNonNull<InstanceIdResult>(task.result).token
                        // Adjust receives the token on every start. The backend is told only when
                        // the token differs from the stored one, and it is stored once the backend
                        // has it, so later starts resend it until then.
                        Adjust.setPushToken(deviceToken, applicationContext)
                        if (SharedPrefsHelper.getInstance(applicationContext).userNotificationToken != deviceToken) {
                            val userLocal = SharedPrefsHelper.getInstance(applicationContext).awsUser
                            val objectToSend = UserNotificationToken()
                            objectToSend.userId = userLocal.id
                            objectToSend.notificationToken = deviceToken
                            UserController.getInstance(userLocal).saveUserNotificationToken(objectToSend) { result ->
                                if ((result as KayitGeneralOutput?)?.isSuccess == true) {
                                    SharedPrefsHelper.getInstance(applicationContext).saveUserNotificationToken(deviceToken)
                                }
                            }
                        }
                    })
                }

                override fun onError(e: ResponseException) {

                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null if initEngine failed before assigning the engine.
     */
    fun rtcEngine(): RtcEngine? = mRtcEngine

    fun rtmClient(): RtmClient? = mRtmClient

    fun registerEventListener(listener: IEventListener?) {
        // A null listener throws at the !! before reaching the shared listener.
        mEventListener.registerEventListener(listener!!)
    }

    fun removeEventListener(listener: IEventListener?) {
        mEventListener.removeEventListener(listener!!)
    }

    fun rtmCallManager(): RtmCallManager? = rtmCallManager

    fun global(): Global? = mGlobal

    /**
     * Android calls onTerminate only in emulated process environments, so on devices destroyEngine
     * does not run when the process is killed.
     */
    override fun onTerminate() {
        super.onTerminate()
        destroyEngine()
    }

    /**
     * RtcEngine.destroy releases the engine made by RtcEngine.create. The !! on mRtmClient throws
     * if RTM setup never completed.
     */
    private fun destroyEngine() {
        RtcEngine.destroy()
        mRtmClient!!.logout(object : ResultCallback<Void> {
            override fun onSuccess(aVoid: Void?) {

            }

            override fun onFailure(errorInfo: ErrorInfo) {

            }
        })
    }

    private fun setupActivityListener() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            // Adjust.onResume and onPause are paired with each activity's resume and pause for
            // session tracking.
            override fun onActivityResumed(activity: Activity) {
                Adjust.onResume()
                activeActivity = activity
            }

            override fun onActivityPaused(activity: Activity) {
                Adjust.onPause()
                activeActivity = null
            }

            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
