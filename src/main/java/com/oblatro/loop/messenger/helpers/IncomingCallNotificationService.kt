/*
 * Shows the incoming-call notification and reacts to its accept and reject buttons. Every start
 * intent carries the caller as a User plus a message, and onStartCommand stores both in fields
 * before dispatching on the action, so the notification and its pending intents always use the
 * latest caller. ACTION_INCOMING_CALL posts the notification when no activity is visible, through
 * a high-importance channel and startForeground on O and later. ACTION_ACCEPT and ACTION_REJECT
 * come back from the notification's pending intents. Each one sends the answer to the caller as a
 * peer message and drops the foreground state, and accept also opens AgoraVideoActivity with a
 * channel key built from both users' ids.
 */
package com.oblatro.loop.messenger.helpers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import com.oblatro.loop.R
import com.oblatro.loop.activities.HomeActivity
import com.oblatro.loop.activities.agora.AgoraVideoActivity
import com.oblatro.loop.messenger.App
import com.oblatro.loop.models.User
import com.oblatro.loop.utils.SharedPrefsHelper

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmMessage
import io.agora.rtm.SendMessageOptions

import java.util.Objects

class IncomingCallNotificationService : Service() {
    private val TAG = "IncomingCallNotificationService"
    /**
     * CHANNEL_ID and CHANNEL_NAME feed only the public createChannel(); the notification path
     * registers its channels through createChannel(Int).
     */
    private val CHANNEL_ID = "VoipChannel"
    private val CHANNEL_NAME = "Voip Channel"
    /**
     * Replaced from every start intent, so accept, reject and the notification extras all use the
     * user of the most recent intent; it stays null before the first start.
     */
    private var targetAwsUser: User? = null
    /**
     * Also overwritten on every start; the !! in onStartCommand throws for a start intent without
     * a "message" extra, and every intent built in this class sets one.
     */
    private var message: String = ""


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(TAG, "Service started")
        // Without an intent there is nothing to act on; START_NOT_STICKY here and at the end asks
        // the system not to recreate the service after it is killed.
        if (intent == null) return START_NOT_STICKY
        targetAwsUser = intent.getParcelableExtra("targetAwsUser")
        message = intent.getStringExtra("message")!!
        // An unknown or null action does nothing beyond the field updates above.
        when (intent.action) {
            "ACTION_ACCEPT" -> accept()
            "ACTION_REJECT" -> reject()
            "ACTION_INCOMING_CALL" -> handleIncomingCall(message)

        }
        return START_NOT_STICKY
    }

    private fun accept() {
        // The caller is told first, then the foreground notification is removed, then the call
        // screen is opened.
        sendSilentMessage(targetAwsUser!!, true)
        endForeground()
        val mContext = this
        val makeVideoCallIntent = Intent(mContext, AgoraVideoActivity::class.java)
        // NEW_TASK is required to start an activity from a service context; SINGLE_TOP reuses an
        // AgoraVideoActivity already on top instead of stacking a second one.
        makeVideoCallIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        makeVideoCallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        makeVideoCallIntent.action = "ACTION_ACCEPT"
        val currentMatchUser = SharedPrefsHelper.getInstance(mContext)
            .awsUser
        // Set on the stored caller before it is parceled into the intent, so AgoraVideoActivity
        // receives this coinManagerType value.
        targetAwsUser!!.coinManagerType = "subtractoraddcoinforchatmessagevideo"
        makeVideoCallIntent.putExtra("targetAwsUser", targetAwsUser)
        // The local user's connectyCubeId comes first, then the caller's: local id 12 and caller
        // id 34 give "o_e_12_34".
        val makeVideoCallIntentKey =
            "o_e_" + currentMatchUser.connectyCubeId + "_" + targetAwsUser!!.connectyCubeId
        makeVideoCallIntent.putExtra("key-calling-channel", makeVideoCallIntentKey)
        makeVideoCallIntent.putExtra(
            "key-calling-peer",
            targetAwsUser!!.connectyCubeId.toString()
        )
        makeVideoCallIntent.putExtra("key-calling-role", 1)
        makeVideoCallIntent.putExtra("fakeVideoUrl", "")
        startActivity(makeVideoCallIntent)
    }

    /**
     * Sends "LOOP*CALL*accept" or "LOOP*CALL*reject" as a peer message to the caller, addressed by
     * the caller's connectyCubeId as a string.
     */
    private fun sendSilentMessage(targetAwsUser: User, isAccepted: Boolean) {
        val mess =
            if (isAccepted) "LOOP*CALL*accept" else "LOOP*CALL*reject"

            // The RTM client comes from the App instance, and the !! throws if it does not exist
            // yet.
            val message: RtmMessage = (application as App).rtmClient()!!.createMessage(mess)
            val sendMessageOptions = SendMessageOptions()
            (application as App).rtmClient()!!.sendMessageToPeer(targetAwsUser.connectyCubeId.toString(), message, sendMessageOptions, object : ResultCallback<Void> {
                override fun onSuccess(p0: Void?) {
                    Log.d("********", "Success")
                }

                override fun onFailure(p0: ErrorInfo?) {
                    Log.d("--------", p0.toString())
                }


            })
    }

    private fun reject() {
        sendSilentMessage(targetAwsUser!!, false)
        endForeground()
    }

    private fun endForeground() {
        // stopForeground(true) removes the notification posted by startForeground but does not
        // stop the service itself.
        stopForeground(true)
    }

    /**
     * The text shown in the notification is the start intent's "message" extra, passed through as
     * callerName.
     */
    private fun handleIncomingCall(callerName: String) {
        setCallInProgressNotification(callerName)
    }

    private fun setCallInProgressNotification(callerName: String) {
        // While an activity is visible nothing is posted. Otherwise O and later use
        // startForeground with id 140, which answers the startForegroundService call from
        // PushListenerService, and older versions post a plain notification with id 0.
        if (isAppVisible) {
            Log.i(TAG, "setCallInProgressNotification - app is visible.")
        } else {
            Log.i(TAG, "setCallInProgressNotification - app is NOT visible.")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForeground(
                    140,
                    createNotification(callerName, NotificationManager.IMPORTANCE_HIGH)
                )
            } else {
                val notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.notify(
                    0,
                    createNotification(callerName, NotificationManager.IMPORTANCE_HIGH)
                )
            }
        }
    }

    private fun sendCallInviteToActivity() {
        // On Q and later the activity is launched only while the app is visible; before Q it is
        // always launched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !isAppVisible) {
            return
        }
        val intent = Intent(this, HomeActivity::class.java)
        intent.action = "ACTION_INCOMING_CALL"
        intent.putExtra("INCOMING_CALL_NOTIFICATION_ID", 0)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Builds the call notification for the caller held in targetAwsUser. On O and later it
     * registers the channel chosen by channelImportance and delegates to buildNotification, where
     * sound and importance come from the channel. Older versions set sound, colour and maximum
     * priority on the notification itself, because channels do not exist there.
     */
    private fun createNotification(caller: String, channelImportance: Int): Notification {
        /*
     * Pass the notification id and caller so the service can handle the notification action
     */
        val callAcceptIntent = Intent(applicationContext, IncomingCallNotificationService::class.java)
        callAcceptIntent.action = "ACTION_ACCEPT"
        callAcceptIntent.putExtra("INCOMING_CALL_NOTIFICATION_ID", 140)
        callAcceptIntent.putExtra("message", "Deneme arama")
        callAcceptIntent.putExtra("targetAwsUser", targetAwsUser)
        // Every pending intent here has request code 0 and the same service component.
        // PendingIntent matching ignores extras, so accept and reject differ only by their action.
        // FLAG_UPDATE_CURRENT makes a new call replace the extras of an existing intent with the
        // same action.
        val piAcceptIntent = PendingIntent.getService(
            applicationContext, 0, callAcceptIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification: Notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = createChannel(channelImportance)
            notification = buildNotification(
                caller,
                piAcceptIntent,
                140,
                channelId
            )
        } else {
            val cancelIntent =
                Intent(applicationContext, IncomingCallNotificationService::class.java)
            cancelIntent.action = "ACTION_REJECT"
            cancelIntent.putExtra("INCOMING_CALL_NOTIFICATION_ID", 140)
            cancelIntent.putExtra("message", "Deneme arama")
            cancelIntent.putExtra("targetAwsUser", targetAwsUser)
            val pendingCancelIntent = PendingIntent.getService(
                applicationContext, 0, cancelIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val acceptIntent =
                Intent(applicationContext, IncomingCallNotificationService::class.java)
            acceptIntent.action = "ACTION_ACCEPT"
            acceptIntent.putExtra("INCOMING_CALL_NOTIFICATION_ID", 140)
            acceptIntent.putExtra("message", "Deneme arama")
            acceptIntent.putExtra("targetAwsUser", targetAwsUser)
            val pendingAcceptIntent = PendingIntent.getService(
                applicationContext, 0, acceptIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            // The channel id "140" is ignored before O, where the compat builder has no channels
            // to use.
            notification = NotificationCompat.Builder(
                this,
                "140"
            ).setSmallIcon(R.drawable.app_icon_v1)
                .setContentTitle("Loop - Gelen Arama")
                .setContentText(caller)
                .setAutoCancel(true)
                .setContentIntent(pendingAcceptIntent)
                .setGroup("test_app_notification")
                .setColor(Color.rgb(214, 10, 37))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(Notification.CATEGORY_CALL)
                .setSound(Uri.parse("android.resource://$packageName/${R.raw.incoming_call}"))
                .setAutoCancel(true)
                .addAction(
                    R.drawable.call_btn_camera_toggle, getString(
                        R.string.button_accept
                    ), pendingAcceptIntent
                )
                .addAction(
                    R.drawable.call_btn_mute_camera_toggle, getString(
                        R.string.button_pass
                    ), pendingCancelIntent
                )
                .build()
        }
        return notification
    }

    /**
     * Builds the notification for O and later with accept and reject actions that start this
     * service again. Each intent carries notificationId and the current targetAwsUser, so the
     * button handlers in onStartCommand get the caller back from their own intent.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun buildNotification(
        caller: String,
        pendingIntent: PendingIntent,
        notificationId: Int,
        channelId: String
    ): Notification {
        val cancelIntent = Intent(applicationContext, IncomingCallNotificationService::class.java)
        cancelIntent.action = "ACTION_REJECT"
        cancelIntent.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId)
        cancelIntent.putExtra("message", "Deneme arama")
        cancelIntent.putExtra("targetAwsUser", targetAwsUser)
        val pendingCancelIntent = PendingIntent.getService(
            applicationContext, 0, cancelIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val acceptIntent = Intent(applicationContext, IncomingCallNotificationService::class.java)
        acceptIntent.action = "ACTION_ACCEPT"
        acceptIntent.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId)
        acceptIntent.putExtra("message", "Deneme arama")
        acceptIntent.putExtra("targetAwsUser", targetAwsUser)
        val pendingAcceptIntent = PendingIntent.getService(
            applicationContext, 0, acceptIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val builder =
            Notification.Builder(applicationContext, channelId)
                .setSmallIcon(R.drawable.app_icon_v1)
                .setContentTitle("Loop - Gelen Arama")
                .setContentText(caller)
                .setCategory(Notification.CATEGORY_CALL)
                .setAutoCancel(true)
                .addAction(
                    R.drawable.call_btn_camera_toggle, getString(R.string.button_accept),
                    pendingAcceptIntent
                )
                .addAction(
                    R.drawable.call_btn_mute_camera_toggle, getString(
                        R.string.button_pass
                    ), pendingCancelIntent
                )
        return builder.build()
    }

    /**
     * Creates or updates one of two channels and returns its id: IMPORTANCE_LOW picks the
     * low-importance channel, and any other value picks the high one. Re-registering an existing
     * channel id does not change its sound or importance, so these settings apply only when each
     * id is first created.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel(channelImportance: Int): String {
        var channelId = "notification-channel-high-importance"
        var channelName = "Primary Voice Channel"
        var notificationChannel = NotificationChannel(
            "notification-channel-high-importance",
            channelName,
            NotificationManager.IMPORTANCE_HIGH
        )
        if (channelImportance == NotificationManager.IMPORTANCE_LOW) {
            channelId = "notification-channel-low-importance"
            notificationChannel = NotificationChannel(
                "notification-channel-low-importance",
                channelName,
                NotificationManager.IMPORTANCE_LOW
            )
        }
        notificationChannel.lightColor =
            Color.GREEN
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val notificationSound =
            Uri.parse("android.resource://" + applicationContext.packageName + "/" + R.raw.loop_notification)
        // Ring stream and voice-communication usage make the channel sound play as a call tone
        // rather than as media.
        val builder = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setLegacyStreamType(AudioManager.STREAM_RING)
            .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
        val audioAttributes = builder.build()
        notificationChannel.setSound(notificationSound, audioAttributes)
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(notificationChannel)
        return channelId
    }

    private val isAppVisible: Boolean
        /**
         * This is the same check as in PushListenerService: true while any activity of the process
         * is at least STARTED, read fresh on each access.
         */
        private get() = ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    /**
     * The service is only ever started, so it does not support binding.
     */
    override fun onBind(intent: Intent?): IBinder? {
        Log.d(TAG, "Service onBind)")
        return null
    }

    /**
     * Registers VoipChannel at default importance with the notification sound. Below O it does
     * nothing, because channels do not exist there.
     */
    fun createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val callInviteChannel = NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT
            )
            callInviteChannel.description = "Call Notifications"
            callInviteChannel.setSound(
                Uri.parse("android.resource://" + applicationContext.packageName + "/" + R.raw.loop_notification),
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setLegacyStreamType(AudioManager.STREAM_RING)
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .build()
            )
            val notificationManager =
                Objects.requireNonNull(applicationContext.getSystemService(NotificationManager::class.java))
            notificationManager!!.createNotificationChannel(callInviteChannel)
        }
    }

    /**
     * Builds the calls channel from its string resources and leaves vibration, lights, visibility
     * and registration to configureAndFireNotificationChannel.
     */
    private fun createCallsNotificationsChannel(context: Context) {
        val title = context.getString(R.string.calls_channel_name)
        val description = context.getString(R.string.calls_channel_description)
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel =
            NotificationChannel("notifications_channel_calls", title, importance)
        channel.description = description
        configureAndFireNotificationChannel(context, channel)
    }

    private fun configureAndFireNotificationChannel(
        context: Context,
        channel: NotificationChannel
    ) {
        // The pattern is in milliseconds: wait 0, vibrate 1000, pause 500, vibrate 1000.
        channel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
        channel.enableVibration(true)
        channel.lightColor = context.resources.getColor(R.color.colorPrimary)
        channel.enableLights(true)
        channel.importance = NotificationManager.IMPORTANCE_DEFAULT
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        val notificationManager = getNotificationManager(context)
        notificationManager.createNotificationChannel(channel)
    }

    private fun getNotificationManager(context: Context): NotificationManagerCompat {
        return NotificationManagerCompat.from(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes any foreground notification that is still showing when the system destroys the
        // service.
        endForeground()
    }
}
