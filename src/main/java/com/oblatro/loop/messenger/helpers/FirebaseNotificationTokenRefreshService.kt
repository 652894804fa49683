/*
 * Saves each refreshed push token for the current user. Each intent is handled on the
 * IntentService worker thread: the token comes from the "firebaseNotifToken" extra and the user id
 * from SharedPrefsHelper. The pair is then passed to UserController, whose result is discarded by
 * the empty callback.
 */
package com.oblatro.loop.messenger.helpers

import android.app.IntentService
import android.content.Intent

import com.oblatro.loop.models.UserNotificationToken
import com.oblatro.loop.process.UserController
import com.oblatro.loop.utils.SharedPrefsHelper

class FirebaseNotificationTokenRefreshService : IntentService("FirebaseNotificationTokenRefreshService") {


    protected override fun onHandleIntent(intent: Intent?) {
        // Obtaining data
        val newTokenReceived = intent!!.getStringExtra("firebaseNotifToken")
        val currentAwsUser = SharedPrefsHelper.getInstance(applicationContext).awsUser
        val token = UserNotificationToken()
        token.userId = currentAwsUser.id
        token.notificationToken = newTokenReceived
        UserController.getInstance(currentAwsUser).saveUserNotificationToken(token) { }
    }
}
