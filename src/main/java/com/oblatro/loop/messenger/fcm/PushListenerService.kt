/*
 * Routes incoming push traffic and token refreshes. A refreshed token goes to
 * FirebaseNotificationTokenRefreshService in the "firebaseNotifToken" extra, so the save runs
 * outside this listener. A message without data hands its notification part to
 * AppNotificationManager. A data message whose notifType is "calling" becomes a User and an
 * ACTION_INCOMING_CALL intent for IncomingCallNotificationService, but only while no activity is
 * visible. Every other data map goes to AppNotificationManager.
 */
package com.oblatro.loop.messenger.fcm

import android.content.Intent
import android.os.Build

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import com.connectycube.pushnotifications.services.fcm.FcmPushListenerService
import com.google.firebase.messaging.RemoteMessage
import com.oblatro.loop.messenger.helpers.AppNotificationManager
import com.oblatro.loop.messenger.helpers.FirebaseNotificationTokenRefreshService
import com.oblatro.loop.messenger.helpers.IncomingCallNotificationService
import com.oblatro.loop.models.User
import com.oblatro.loop.utils.Constants

class PushListenerService : FcmPushListenerService() {


    private val isAppVisible: Boolean
        get() = ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    override fun onNewToken(refreshedToken: String) {
        val firebaseNotifToken = Intent(this, FirebaseNotificationTokenRefreshService::class.java)
        firebaseNotifToken.putExtra("firebaseNotifToken", refreshedToken)
        startService(firebaseNotifToken)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (remoteMessage.data.isEmpty()) {
            // An empty data map assumes the notification part is present, so the !! throws on a
            // push that carries neither.
            AppNotificationManager.getInstance().processPushNotification(this, remoteMessage.notification!!)
        } else if (remoteMessage.data.containsKey("notifType") && remoteMessage.data["notifType"] == "calling") {
            // A call push that arrives while the app is in the foreground is dropped here, so
            // IncomingCallNotificationService is never started for it.
            if (isAppVisible) {

                return
            }
            val targetAwsUser = User()
            targetAwsUser.id = remoteMessage.data["targetAwsUserId"]
            // parseInt and !! throw if any of the three numeric keys is missing or not an integer,
            // which stops the call before any intent is built.
            targetAwsUser.connectyCubeId = Integer.parseInt(remoteMessage.data["targetAwsUserConnectyCubeId"]!!)
            targetAwsUser.coin = Integer.parseInt(remoteMessage.data["targetAwsUserCoin"]!!)
            targetAwsUser.deviceLanguageCode = remoteMessage.data["targetAwsUserDeviceLanguageCode"]
            targetAwsUser.name = remoteMessage.data["targetAwsUserName"]
            targetAwsUser.profileAvatarUrl = remoteMessage.data["targetAwsUserProfileAvatarUrl"]
            targetAwsUser.countryCode = remoteMessage.data["targetAwsUserCountryCode"]
            targetAwsUser.matchingUserType = Constants.MATCHINGTYPE.ERKEK.toString()
            targetAwsUser.buyedTotalCoin = Integer.parseInt(remoteMessage.data["targetAwsUserBuyedTotalCoin"]!!)
            val incomingCallIntent = Intent(
                this,
                IncomingCallNotificationService::class.java
            )
            incomingCallIntent.action = "ACTION_INCOMING_CALL"
            incomingCallIntent.putExtra("INCOMING_CALL_NOTIFICATION_ID", 0)
            incomingCallIntent.putExtra("message", remoteMessage.data["message"])
            incomingCallIntent.putExtra("targetAwsUser", targetAwsUser)

            // From O on, startForegroundService obliges the service to call startForeground soon,
            // which it does in setCallInProgressNotification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(incomingCallIntent)
            } else {
                startService(incomingCallIntent)
            }
        } else {
            AppNotificationManager.getInstance().processPushNotification(this, remoteMessage.data)
        }
    }
}
