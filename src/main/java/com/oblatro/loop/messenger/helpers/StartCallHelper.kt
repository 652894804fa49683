package com.oblatro.loop.messenger.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.oblatro.loop.activities.agora.AgoraCallActivity
import com.oblatro.loop.messenger.App
import com.oblatro.loop.models.User
import com.oblatro.loop.utils.SharedPrefsHelper

/**
 * Starts an outgoing video call to user: opens the ringing screen, which sends the RTM invitation.
 * The channel is named from both ConnectyCube ids, callee first, as the push call's accept names it.
 * False when the call cannot start: no context, or no RTM client to signal the call.
 */
fun startCallAgora(context: Context?, user: User, fakeVideoUrl: String): Boolean {
    if (context == null || (context.applicationContext as App).rtmClient() == null) {
        return false
    }
    val awsUser = SharedPrefsHelper.getInstance(context).awsUser
    val intent = Intent(context, AgoraCallActivity::class.java)
    intent.putExtra("key-calling-channel", "o_e_" + user.connectyCubeId + "_" + awsUser.connectyCubeId)
    intent.putExtra("key-calling-peer", user.connectyCubeId.toString())
    intent.putExtra("key-calling-role", AgoraCallActivity.ROLE_CALLER)
    intent.putExtra("targetAwsUser", user as Parcelable)
    intent.putExtra("fakeVideoUrl", fakeVideoUrl)
    if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)
    return true
}
