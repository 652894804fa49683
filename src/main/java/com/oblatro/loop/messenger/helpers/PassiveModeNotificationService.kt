/*
 * Runs a foreground service that shows a single high-priority, call-category notification carrying
 * a text message; tapping it opens the splash screen. Callers use start, which passes the text as
 * an intent extra, and stop. Each start call runs onStartCommand again, which stores the message,
 * registers the channel on Android O and later, builds the tap intent and the notification, then
 * posts it under one fixed foreground id. The channel id string appears in both the channel setup
 * and the builder, so the two must match.
 */
package com.oblatro.loop.messenger.helpers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.TaskStackBuilder
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.oblatro.loop.R
import com.oblatro.loop.activities.splash.SplashActivity
import java.util.Random

class PassiveModeNotificationService : Service() {

    private val TAG = "PassiveModeNotificationService"
    /**
     * Kept across starts, so a sticky restart with a null intent shows the last text held by this
     * instance, or an empty string in a fresh process.
     */
    private var message: String = ""

    companion object {

        fun start(context: Context, message: String) {
            val intent = Intent(context, PassiveModeNotificationService::class.java)
            intent.putExtra("message", message)
            context.startService(intent)
        }

        fun stop(context: Context) {
            val intent = Intent(context, PassiveModeNotificationService::class.java)
            context.stopService(intent)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(TAG, "Service started")

        if (intent != null) {
            // The non-null assertion throws if a caller sends an intent without the "message"
            // extra.
            message = intent.getStringExtra("message")!!
        }

        val context = applicationContext
        // NotificationChannel exists only from API 26, and the builder's channel id is ignored
        // below that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createCallsNotificationsChannel(context)
        }

        val notificationIntent = Intent(this, SplashActivity::class.java)
        val resultPendingIntent: PendingIntent
        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addNextIntentWithParentStack(notificationIntent)
        // FLAG_IMMUTABLE is only defined from API 23. The random request code makes each start
        // create a new PendingIntent rather than update an earlier one.
        resultPendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                stackBuilder.getPendingIntent(
                    Random().nextInt(),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )!!
            } else {
                stackBuilder.getPendingIntent(
                    Random().nextInt(),
                    PendingIntent.FLAG_UPDATE_CURRENT
                )!!
            }

        val builder = NotificationCompat.Builder(context, "notifications_channel_calls")
                .setSmallIcon(R.drawable.app_icon_v1)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setContentTitle("Loop Pasif Mod")
                .setContentText(message)
                .setAutoCancel(true)
                .setVibrate(longArrayOf(3000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000))
                .setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.packageName + "/" + R.raw.incoming_ringtone))
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(resultPendingIntent)

        // Repeated starts reuse id 120, so the visible notification is replaced rather than
        // duplicated.
        startForeground(120, builder.build())

        // If the system kills the process, it may restart the service with a null intent, which
        // the check above handles.
        return START_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        Log.d(TAG, "Service onBind)")
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true also removes the notification posted by startForeground.
        stopForeground(true)
    }

    private fun createCallsNotificationsChannel(context: Context) {
        val callsChannelName: String = context.getString(R.string.calls_channel_name)
        val callsChannelDescription: String = context.getString(R.string.calls_channel_description)
        val importanceHigh = NotificationManager.IMPORTANCE_HIGH

        val notificationChannelCall = NotificationChannel("notifications_channel_calls", callsChannelName, importanceHigh)
        notificationChannelCall.description = callsChannelDescription

        configureAndFireNotificationChannel(context, notificationChannelCall)
    }

    private fun configureAndFireNotificationChannel(
            context: Context,
            channel: NotificationChannel
    ) {
        // Once a channel with this id exists, later calls do not change its vibration or lights.
        channel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
        channel.enableVibration(true)
        channel.lightColor = context.resources.getColor(R.color.colorPrimary)
        channel.enableLights(true)
        // This replaces the IMPORTANCE_HIGH passed to the constructor, so the channel is
        // registered at default importance.
        channel.importance = NotificationManager.IMPORTANCE_DEFAULT
        channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC

        getNotificationManager(context).createNotificationChannel(channel)
    }

    private fun getNotificationManager(context: Context): NotificationManagerCompat {
        return NotificationManagerCompat.from(context)
    }
}
