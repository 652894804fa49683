/*
 * Turns incoming push messages into Android notifications or in-app events, choosing a handler
 * from which keys the payload carries. A data payload goes through the ordered checks in
 * processPushNotification. Some branches only post to LiveData, EventBus or CachePot. The rest
 * build a PendingIntent back stack, make sure the chat or calls channel exists, and post through
 * displayNotification. One shared instance keeps a MessagingStyle per dialog, so repeated chat
 * pushes pile up in one notification until clearNotificationData drops it. notifyReplyResult feeds
 * reply outcomes back into that same chat path.
 */
package com.oblatro.loop.messenger.helpers

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.app.RemoteInput
import androidx.core.app.TaskStackBuilder

import com.connectycube.chat.ConnectycubeChatService
import com.connectycube.videochat.RTCConfig
import com.github.kimkevin.cachepot.CachePot
import com.google.firebase.messaging.RemoteMessage
import com.oblatro.loop.R
import com.oblatro.loop.activities.HomeActivity
import com.oblatro.loop.activities.splash.SplashActivity
import com.oblatro.loop.messenger.ChatDialogNewActivity
import com.oblatro.loop.messenger.ChatMessageNewActivity
import com.oblatro.loop.messenger.Events
import com.oblatro.loop.messenger.SendFastReplyMessageService
import com.oblatro.loop.messenger.data.AppDatabase
import com.oblatro.loop.messenger.data.ChatRepository
import com.oblatro.loop.models.User
import com.oblatro.loop.models.matching.MatchingModelOutput
import com.oblatro.loop.models.matching.UserModel
import com.oblatro.loop.utils.Constants
import com.oblatro.loop.utils.SharedPrefsHelper

import java.net.HttpURLConnection
import java.net.URL
import java.util.Date
import java.util.LinkedHashMap
import java.util.Random

import org.greenrobot.eventbus.EventBus

/**
 * Holds per-dialog notification history, so callers must go through getInstance and not construct
 * it; a second instance would start with an empty history.
 */
class AppNotificationManager {
    /**
     * Keyed by dialog id. showChatNotification reads and adds to it through
     * getMessageStyleForDialog. Entries stay until clearNotificationData removes them, so a
     * dialog's earlier lines keep showing in each new chat notification.
     */
    private val notificationsMessages: MutableMap<String, NotificationCompat.MessagingStyle> = LinkedHashMap()

    companion object {

        // @Volatile makes a fully built instance visible to other threads for the unsynchronized
        // first null check in getInstance.
        @Volatile
        private var instance: AppNotificationManager? = null

        // Double-checked locking: the fast path skips the lock once the instance exists. The
        // second check inside synchronized stops two threads that both saw null from creating two
        // instances.
        fun getInstance(): AppNotificationManager {
            return instance ?: synchronized(this) {
                instance ?: AppNotificationManager().also { instance = it }
            }
        }
    }

    // Notification payload
    fun processPushNotification(context: Context, notification: RemoteMessage.Notification) {
        // A notification payload has no data keys to route on, so it always takes the general
        // notification path with title, body and optional image from the payload.
        showGeneralNotification(context, notification)
    }

    // Data payload
    fun processPushNotification(context: Context, data: Map<String, String>) {

        // Order decides the handler: the first branch whose key is present wins and returns. A
        // payload carrying both "gift_index" and "private" only posts the gift index, and a gift
        // payload is never checked for chat keys.
        when {

            // 1. VIDEO GIFT
            isVideoChatGiftNotification(data) -> {
                // The key is known to be present here, so the value is never null; a non-numeric
                // value makes toInt throw NumberFormatException.
                Events.serviceEvent.postValue(data["gift_index"]?.toInt())

                return
            }

            // 2. OWN GIRL MATCHING
            isOwnGirlMatchingNotification(data) -> {
                // Builds the matching result from flat payload fields and leaves it in CachePot
                // under "MatchingModelOutput" for whichever EventBus subscriber handles
                // "ownGirlMatching". The push must come before the post, so the cache is filled
                // when the event arrives.
                val output = MatchingModelOutput()
                output.type = Constants.MATCHINGTYPE.OWNGIRL.toString()
                val model = UserModel()
                model.name = data["name"]
                // A missing "connectyCubeId" throws at the !!; other missing fields just stay null
                // on the model.
                model.connectyCubeId = data["connectyCubeId"]!!.toInt()
                model.countryCode = data["countryCode"]
                model.gender = data["gender"]
                model.profileAvatarUrl = data["profileAvatarUrl"]
                model.userId = data["userId"]
                output.ownGirlUser = model
                CachePot.getInstance().push("MatchingModelOutput", output)
                EventBus.getDefault().post("ownGirlMatching")
                return
            }

            // 3. VIDEO PRIVATE
            isVideoChatPrivateNotification(data) -> {
                // These fixed codes go to the same LiveData as the gift index, and observers tell
                // the cases apart by value alone.
                Events.serviceEvent.postValue(1000)
                return
            }

            // 4. VIDEO ADDED FRIEND
            isVideoChatAddedFriendNotification(data) -> {
                Events.serviceEvent.postValue(2000)
                return
            }

            // 5. VIDEO SS WARNING
            isVideoChatSsWarningNotification(data) -> {
                Events.serviceEvent.postValue(3000)
                return
            }

            // 6. VIDEO PRIVATE WANTED
            isVideoChatPrivateWantedNotification(data) -> {
                Events.serviceEvent.postValue(4000)
                return
            }


            // 7. FAKE CALL
            isFakeCallNotification(data) -> {
                // Unlike the LiveData branches, this one shows a system notification, and it is
                // skipped entirely for OWNGIRL users.
                showFakeCallNotification(context, data)
                return
            }

            // 8. PURCHASE NOTIFICATION
            isPurchaseNotification(data) -> {
                // The notification is posted first, then "purchaseSuccessfull" goes out on
                // EventBus so open screens can react.
                showGeneralNotification(context, data)
                EventBus.getDefault().post("purchaseSuccessfull")
                return
            }
        }

        // 9. CHAT NOTIFICATIONLARI
        if (isChatMessage(data)) {
            // Chat needs both "message_id" and "dialog_id". It is checked before the screen and
            // general checks, so a payload with dialog keys plus "screen" still becomes a chat
            // notification.
            showChatNotification(context, data)
            return
        }

        // Needs both "message" and "screen". Since it comes before isGeneralMessage, any payload
        // with those two keys never reaches the general handler.
        if (isNavigateScreenNotification(data)) {
            showNavigateScreenNotification(context, data)
            return
        }

        // Takes any remaining payload that has "message" and lacks "push_notification_type". A
        // payload with both "message" and that type key falls through to the call check below.
        if (isGeneralMessage(data)) {
            showGeneralNotification(context, data)
            return
        }

        // Call push type
        if (data.containsKey("push_notification_type")) {
            // A non-numeric value throws NumberFormatException. Any number other than 2 is
            // ignored, so such a push shows nothing.
            val pushType = data["push_notification_type"]?.toInt()
            if (pushType == 2) {
                showCallNotificationNew(context, data)
            }
        }
    }

    /**
     * Always opens the splash screen and always uses notification id 1. A newer general or
     * navigate notification therefore replaces the one already shown, and the method always
     * returns true.
     */
    private fun showGeneralNotification(context: Context, notification: RemoteMessage.Notification): Boolean {

        val intent = TaskStackBuilder.create(context)
            .addNextIntent(
                Intent(context, SplashActivity::class.java)
            )

        // A fresh random request code keeps each PendingIntent separate, so FLAG_UPDATE_CURRENT
        // does not rewrite the intent behind a notification still on screen.
        val randomInt = Random().nextInt()
        // FLAG_IMMUTABLE only exists from API 23, so older devices get the same intent with just
        // FLAG_UPDATE_CURRENT.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent.getPendingIntent(
                randomInt,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )!!
        } else {
            intent.getPendingIntent(randomInt, PendingIntent.FLAG_UPDATE_CURRENT)!!
        }

        // Creating the channel before posting is needed from Oreo on, because posting to a channel
        // id that does not exist shows nothing there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChatNotificationsChannel(context)
            Log.d("**********", "createChatNotificationsChannel YES")
        } else {
            Log.d("**********", "createChatNotificationsChannel NO")
        }

        // Read before the builder, because a null body also becomes the BigTextStyle text when
        // there is no image.
        val message: String? = notification.body

        // channelId oreo dan itibaren mecburi
        val builder = NotificationCompat.Builder(context, "notifications_channel_chats")
            .setSmallIcon(R.drawable.app_icon_v1)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentTitle(notification.title)
            .setContentText(message)
            .setAutoCancel(true)
            .setVibrate(
                longArrayOf(
                    3000,
                    1000,
                    1000,
                    1000,
                    1000,
                    1000,
                    1000,
                    1000,
                    1000,
                    1000,
                    1000,
                    1000
                )
            )
            .setContentIntent(pendingIntent)
        // With an image, BigPictureStyle shows it expanded and clears the large icon in that
        // state, so the picture is not repeated; collapsed, the same bitmap is the large icon.
        if (notification.imageUrl != null) {
            // Downloads on the calling thread before the notification is built, so a slow server
            // delays the notification.
            val bitmap = getBitmapfromUrl(notification.imageUrl.toString())
            builder.setStyle(
                NotificationCompat.BigPictureStyle().bigPicture(bitmap)
                    .bigLargeIcon(null as Bitmap?)
            ).setLargeIcon(bitmap)
        } else {
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(message))
        }
        // This local shadows the notification parameter, which is no longer needed once the
        // builder has copied title, body and image.
        val notification = builder.build()

        displayNotification(context, 1, notification)
        return true
    }

    /**
     * Returns null on any exception, such as a malformed URL, a connection failure or an HTTP
     * error status, and also when BitmapFactory cannot decode the stream. Callers then pass null
     * into BigPictureStyle.
     */
    fun getBitmapfromUrl(imageUrl: String): Bitmap? {
        return try {
            // The cast assumes an http or https URL; any other scheme throws ClassCastException,
            // which the outer catch turns into null.
            val connection = URL(imageUrl).openConnection() as HttpURLConnection
            try {
                connection.doInput = true
                connection.connect()
                // use closes the stream even if decoding throws, and the finally block then
                // releases the connection.
                connection.inputStream.use { input -> BitmapFactory.decodeStream(input) }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            Log.e("awesome", "Error in getting notification image: " + e.localizedMessage)
            null
        }
    }

    /**
     * Picks the target screen from the payload's "screen" value, but only for ERKEK users or the
     * one account id listed. Everyone else, and screens of "" or "-", fall back to the splash
     * screen. Shares notification id 1 with the general notifications.
     */
    private fun showNavigateScreenNotification(context: Context, data: Map<String, String>): Boolean {

        // Read on every push, so a change to the stored user's type takes effect on the next
        // notification.
        val awsUser: User = SharedPrefsHelper.getInstance(context).awsUser

        // Stays null unless the screen condition below builds an intent; the null check further
        // down relies on this to pick the fallback.
        var intent: PendingIntent? = null
        // One random request code serves whichever branch builds the PendingIntent, since only one
        // of them runs.
        val randomInt = Random().nextInt()

        // Only male users (or the listed account) get a screen-specific intent
        if (
            (awsUser.matchingUserType == Constants.MATCHINGTYPE.ERKEK.toString() ||
                    awsUser.id == "1605811589291-891057b0-2a97-11eb-bbbb-43fee49c386b") &&
            (data["screen"] != "" && data["screen"] != "-")
        ) {
            // If the message is type of "message", create a custom intent
            if (data["screen"] == "message") {
                // These extras reach ChatDialogNewActivity only when the user is registered;
                // otherwise prepareStartIntent returns the splash intent and the extras are
                // dropped.
                val extras = Bundle()
                extras.putString("screen", data["screen"])
                extras.putString("senderGirlId", data["senderGirlId"])
                extras.putString("message", data["message"])
                extras.putString("isCreateMessageNeeded", data["isCreateMessageNeeded"])

                // For screen "message" the back stack is HomeActivity under ChatDialogNewActivity,
                // so pressing back from the chat list lands on home and the app does not close.
                val activityIntent = prepareStartIntent(context, ChatDialogNewActivity::class.java, extras)

                // TaskStackBuilder starts the last added intent and puts the earlier ones beneath
                // it in the task.
                val stackBuilder = TaskStackBuilder.create(context)
                    .addNextIntent(Intent(context, HomeActivity::class.java))
                    .addNextIntent(activityIntent)

                intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    stackBuilder.getPendingIntent(randomInt, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)!!
                } else {
                    stackBuilder.getPendingIntent(randomInt, PendingIntent.FLAG_UPDATE_CURRENT)!!
                }

                // Otherwise get to the home page
            } else {
                // Every other screen value goes to HomeActivity with the screen name as an extra.
                // "isCreateMessageNeeded" is only forwarded in the "message" branch.
                val extras = Bundle()
                extras.putString("screen", data["screen"])
                extras.putString("senderGirlId", data["senderGirlId"])
                extras.putString("message", data["message"])

                // A single-intent stack: HomeActivity gets the extras and is expected to route on
                // "screen" itself.
                val activityIntent = prepareStartIntent(context, HomeActivity::class.java, extras)

                // Simply create a stack toward home to navigate to the corresponding screen
                val stack = TaskStackBuilder.create(context).addNextIntent(activityIntent)
                intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    stack.getPendingIntent(randomInt, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)!!
                } else {
                    stack.getPendingIntent(randomInt, PendingIntent.FLAG_UPDATE_CURRENT)!!
                }
            }
        }

        // Otherwise open the default activity
        if (intent == null) {
            // Reached when the user does not qualify or the screen is blank or "-"; same flag rule
            // as the other branches.
            val stack = TaskStackBuilder.create(context).addNextIntent(Intent(context, SplashActivity::class.java))
            intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                stack.getPendingIntent(randomInt, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)!!
            } else {
                stack.getPendingIntent(randomInt, PendingIntent.FLAG_UPDATE_CURRENT)!!
            }
        }

        // Channel creation for Oreo and over
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Same channel as chat and general notifications, so they share one set of user
            // settings.
            createChatNotificationsChannel(context)
        }

        // Get the information from FCM payload
        val message: String? = data["message"]

        // Build up the notification
        val builder = NotificationCompat.Builder(context, "notifications_channel_chats")
            .setSmallIcon(R.drawable.app_icon_v1)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentTitle(data["title"])
            .setContentText(message)
            .setAutoCancel(true)
            .setVibrate(
                longArrayOf(
                    3000,
                    1000,
                    1000,
                    1000,
                    1000,
                    1000,
                    1000,
                    1000,
                    1000,
                    1000,
                    1000,
                    1000
                )
            )
            .setContentIntent(intent)

        // Only the presence of "image_url" picks the style; an empty or bad URL still picks
        // BigPictureStyle, with a null bitmap from getBitmapfromUrl.
        if (data["image_url"] != null) {
            val bitmap = getBitmapfromUrl(data["image_url"].toString())
            builder.setStyle(
                NotificationCompat.BigPictureStyle().bigPicture(bitmap)
                    .bigLargeIcon(null as Bitmap?)
            ).setLargeIcon(bitmap)
        } else {
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(message))
        }

        // When all is done, show the notification
        val notification = builder.build()
        // Id 1 is shared with showGeneralNotification, so the newest of these notifications
        // replaces the older one.
        displayNotification(context, 1, notification)

        return true
    }

    /**
     * Data-payload twin of the general handler: title is the fixed app name, body is "message",
     * image is "image_url". It always opens the splash screen and always posts as id 1.
     */
    private fun showGeneralNotification(context: Context, data: Map<String, String>): Boolean {

        val intent = TaskStackBuilder.create(context)
            .addNextIntent(
                Intent(context, SplashActivity::class.java)
            )

        val randomInt = Random().nextInt()
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent.getPendingIntent(
                randomInt,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )!!
        } else {
            intent.getPendingIntent(randomInt, PendingIntent.FLAG_UPDATE_CURRENT)!!
        }

        // Oreo
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChatNotificationsChannel(context)
            Log.d("**********", "createChatNotificationsChannel YES")
        } else {
            Log.d("**********", "createChatNotificationsChannel NO")
        }

        // isGeneralMessage has already made sure this key exists. A purchase push may lack it, and
        // then the text is null.
        val message: String? = data["message"]

        // channelId oreo dan itibaren mecburi
        val builder = NotificationCompat.Builder(context, "notifications_channel_chats")
            .setSmallIcon(R.drawable.app_icon_v1)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentTitle("Loop")
            .setContentText(message)
            .setAutoCancel(true)
            .setVibrate(
                longArrayOf(
                    3000,
                    1000,
                    1000,
                    1000,
                    1000,
                    1000,
                    1000,
                    1000,
                    1000,
                    1000,
                    1000,
                    1000
                )
            )
            .setContentIntent(pendingIntent)
        // Same image rule as the other handlers: the key decides the style even when the download
        // returns null.
        if (data["image_url"] != null) {
            val bitmap = getBitmapfromUrl(data["image_url"].toString())
            builder.setStyle(
                NotificationCompat.BigPictureStyle().bigPicture(bitmap)
                    .bigLargeIcon(null as Bitmap?)
            ).setLargeIcon(bitmap)
        } else {
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(message))
        }
        val notification = builder.build()

        // Same id as the other general notifications, so it replaces any of them still showing.
        displayNotification(context, 1, notification)
        return true
    }

    /**
     * Builds one notification per dialog. It collects lines in that dialog's MessagingStyle, adds
     * an inline reply action, and opens a back stack of home, dialog list, then the chat itself.
     * Both "dialog_id" and "message" are required; a missing one throws at the !!.
     */
    private fun showChatNotification(context: Context, data: Map<String, String>) {

        val chatRepository = ChatRepository.getInstance(
            AppDatabase.getInstance(context.applicationContext).chatDao()
        )
        // isChatMessage has checked this key on the push path. notifyReplyResult always sets it
        // too.
        val dialogId = data["dialog_id"]!!
        val chatSync = chatRepository.getChatSync(dialogId)
        //dialog idyi int olarak almak icin de kullanacagiz
        val notificationId = dialogId.hashCode()
        // The stored chat name is the title. When the dialog is not in the local repository or has
        // no name, the raw dialog id is shown instead.
        var dialogName = if (chatSync != null) chatSync.name else null
        // After this, dialogName is never null, so getMessageStyleForDialog only skips creating a
        // style when the name is empty.
        if (dialogName == null) {
            dialogName = dialogId
        }
        val extras = Bundle()
        extras.putString("chat_id", dialogId)
        extras.putInt("notification_id", notificationId)
        val chatDialogActivityIntent =
            prepareStartIntent(context, ChatMessageNewActivity::class.java, extras)

        // Back from the opened chat goes to ChatDialogNewActivity, then HomeActivity. When the
        // user is not registered, the top intent is the splash launcher intent without the chat
        // extras.
        val intent = TaskStackBuilder.create(context)
            .addNextIntent(Intent(context, HomeActivity::class.java))
            .addNextIntent(Intent(context, ChatDialogNewActivity::class.java))
            .addNextIntent(chatDialogActivityIntent)

        // The tap intent gets a random request code. The reply action below uses the notification
        // id instead, so each dialog has exactly one reply PendingIntent.
        val randomInt = Random().nextInt()
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent.getPendingIntent(
                randomInt,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )!!
        } else {
            intent.getPendingIntent(randomInt, PendingIntent.FLAG_UPDATE_CURRENT)!!
        }

        // Oreo
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChatNotificationsChannel(context)
            Log.d("**********", "createChatNotificationsChannel YES")
        } else {
            Log.d("**********", "createChatNotificationsChannel NO")
        }

        // From Oreo on, the channel's own vibration pattern is used and this builder pattern is
        // ignored; it only takes effect on older versions.
        val mVibrationPattern = longArrayOf(
            3000,
            1000,
            1000,
            1000,
            1000,
            1000,
            1000,
            1000,
            1000,
            1000,
            1000,
            1000
        )

        // No default here: a chat push without "message" throws. notifyReplyResult always supplies
        // it, possibly as "".
        val message = data["message"]!!
        var incomingMessage = message

        // Hediye mesajini yerel metinle degistir
        if (incomingMessage.contains(" size bir hediye gönderdi.")) {
            // Keeps the text before the marker phrase and appends the localized string. "Sender"
            // followed by the marker becomes "Sender " plus the localized text, so the sender part
            // survives in any locale.
            incomingMessage =
                incomingMessage.substring(
                    0,
                    incomingMessage.indexOf(" size bir hediye gönderdi.")
                ) + " " + context.getString(
                    R.string.hediye_gonderdi
                )
        }

        val builder: NotificationCompat.Builder

        // Both title and text come from the dialog. The style set below decides what shows when
        // the notification is expanded.
        builder = NotificationCompat.Builder(context, "notifications_channel_chats")
            .setSmallIcon(R.drawable.app_icon_v1)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentTitle(dialogName)
            .setContentText(incomingMessage)
            .setAutoCancel(true)
            .setVibrate(mVibrationPattern)
            .setContentIntent(pendingIntent)
        // Reply from the notification: SendFastReplyMessageService sends the typed text to this dialog.
        val replyIntent = Intent(context, SendFastReplyMessageService::class.java).putExtra("chat_id", dialogId)
        // From Android 12 on, a PendingIntent must state mutability, and the reply intent must be
        // mutable so the system can add the RemoteInput text under "key_reply". Below S the plain
        // update flag is enough.
        val replyFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        // Request code notificationId gives one reply PendingIntent per dialog, and
        // FLAG_UPDATE_CURRENT keeps its "chat_id" extra current. SendFastReplyMessageService reads
        // the typed text under "key_reply".
        builder.addAction(NotificationCompat.Action.Builder(R.drawable.app_icon_v1, context.getString(R.string.reply),
            PendingIntent.getService(context, notificationId, replyIntent, replyFlags)).addRemoteInput(RemoteInput.Builder("key_reply").build()).build())

        // Null only when the dialog has no saved style and the name is empty; then the
        // notification falls back to a single BigTextStyle line.
        val messageStyle = getMessageStyleForDialog(dialogId, dialogName, incomingMessage)
        if (messageStyle != null) {
            builder.setStyle(messageStyle)
        } else {
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(incomingMessage))
        }

        // Posting under the dialog's hash id replaces that dialog's previous notification;
        // clearNotificationData cancels the same id.
        val notification = builder.build()
        //bildirim id'si int olmali, bu yuzden dialog id'nin hashCode'u kullaniliyor
        displayNotification(context, notificationId, notification)
    }

    /**
     * Returns the saved style for the dialog, or creates and saves one when a non-empty name is
     * given, then adds newMessage with the current time. An empty newMessage adds nothing, so the
     * stored lines are only shown again.
     */
    private fun getMessageStyleForDialog(
        dialogId: String,
        dialogName: String?,
        newMessage: CharSequence
    ): NotificationCompat.MessagingStyle? {
        // An existing style is reused whatever dialogName is now, so the conversation title stays
        // the name used when the style was first created.
        var messageStyle = notificationsMessages[dialogId]
        // Creation needs a non-empty name. Without one, no entry is stored and the caller gets
        // null.
        if (messageStyle == null && dialogName != null && dialogName != "") { // if there is no saved messages for this dialog, then create it
            messageStyle = NotificationCompat.MessagingStyle(Person.Builder().setName(dialogName).build())
            notificationsMessages[dialogId] = messageStyle
        }
        // Reached only when there was no saved style and none could be created.
        if (messageStyle == null) {
            return null
        }
        // notifyReplyResult passes "" after a failed reply; skipping it here re-posts the existing
        // history without a blank line.
        if (newMessage.isNotEmpty()) {
            messageStyle.addMessage(
                newMessage, Date().time,
                Person.Builder().setName(dialogName)
                    .build()
            )
        }
        return messageStyle
    }

    /**
     * Both keys must be present; a "screen" value of "" or "-" still counts here and is handled
     * inside showNavigateScreenNotification.
     */
    private fun isNavigateScreenNotification(data: Map<String, String>): Boolean {
        return data.containsKey("message") && data.containsKey("screen")
    }

    /**
     * The missing "push_notification_type" check is what keeps call pushes that also carry
     * "message" out of the general path.
     */
    private fun isGeneralMessage(data: Map<String, String>): Boolean {
        return data.containsKey("message") && !data.containsKey("push_notification_type")
    }

    /**
     * "message_id" is only checked for presence; showChatNotification never reads its value.
     */
    private fun isChatMessage(data: Map<String, String>): Boolean {
        return data.containsKey("message_id") && data.containsKey("dialog_id")
    }

    /**
     * These checks test key presence only, so an empty value still matches, and the order in
     * processPushNotification decides between them.
     */
    private fun isVideoChatGiftNotification(data: Map<String, String>): Boolean {
        return data.containsKey("gift_index")
    }

    private fun isVideoChatPrivateNotification(data: Map<String, String>): Boolean {
        return data.containsKey("private")
    }

    private fun isVideoChatPrivateWantedNotification(data: Map<String, String>): Boolean {
        return data.containsKey("private_wanted")
    }

    private fun isVideoChatAddedFriendNotification(data: Map<String, String>): Boolean {
        return data.containsKey("addedfriend")
    }

    private fun isVideoChatSsWarningNotification(data: Map<String, String>): Boolean {
        return data.containsKey("sswarning")
    }

    private fun isFakeCallNotification(data: Map<String, String>): Boolean {
        return data.containsKey("fake_call")
    }

    private fun isPurchaseNotification(data: Map<String, String>): Boolean {
        return data.containsKey("isPurchase")
    }

    private fun isOwnGirlMatchingNotification(data: Map<String, String>): Boolean {
        return data.containsKey("owngirl_call")
    }

    /**
     * Shows an incoming-call style notification that opens HomeActivity with the caller's details.
     * It is skipped for OWNGIRL users, times out after the answer interval, and uses the fixed
     * call id 222.
     */
    private fun showFakeCallNotification(context: Context, data: Map<String, String>) {

        val awsUser = SharedPrefsHelper.getInstance(context).awsUser

        // prevent sending notifications to OwnGirls !!
        if (awsUser.matchingUserType == Constants.MATCHINGTYPE.OWNGIRL.toString()) return

        // HomeActivity gets these as extras only when the user is registered; otherwise
        // prepareStartIntent swaps in the splash intent.
        val extras = Bundle()
        extras.putString("OPEN_APP_FOR_FAKECALL", "1")
        // "fake_call" and "connectyCubeId" must be present and numeric; otherwise !! or toInt
        // throws and nothing is shown. The other fields may be missing and are stored as null.
        extras.putInt("fake_call", data["fake_call"]!!.toInt())
        extras.putString("userId", data["userId"])
        extras.putInt(
            "connectyCubeId",
            data["connectyCubeId"]!!.toInt()
        )
        extras.putString("name", data["name"])
        extras.putString(
            "profileAvatarUrl",
            data["profileAvatarUrl"]
        )
        extras.putString("matchingUserType", data["matchingUserType"])
        extras.putString("videoUrl", data["videoUrl"])
        extras.putString(
            "notificationTimeStamp",
            data["notificationTimeStamp"]
        )

        // A random request code keeps earlier call PendingIntents from being overwritten by
        // FLAG_UPDATE_CURRENT.
        val randomInt = Random().nextInt()
        val intent = prepareStartIntent(context, HomeActivity::class.java, extras)

        // A single-intent stack, so back from HomeActivity leaves the app.
        val stackBuilder = TaskStackBuilder.create(context)
            .addNextIntent(intent)

        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            stackBuilder.getPendingIntent(
                randomInt,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )!!
        } else {
            stackBuilder.getPendingIntent(randomInt, PendingIntent.FLAG_UPDATE_CURRENT)!!
        }

        // Call notifications use their own channel, so users can set calls apart from chats.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createCallsNotificationsChannel(context)
        }

        val mVibrationPattern = longArrayOf(
            3000,
            1000,
            1000,
            1000,
            1000,
            1000,
            1000,
            1000,
            1000,
            1000,
            1000,
            1000
        )

        // Uses the calls channel and icon. The title is fixed, and the payload's "message" fills
        // both the collapsed and the expanded text.
        val builder = NotificationCompat.Builder(context, "notifications_channel_calls")
            .setSmallIcon(R.drawable.ic_incoming_call)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentTitle(context.getString(R.string.incoming_call))
            .setContentText(data["message"])
            .setAutoCancel(true)
            .setVibrate(mVibrationPattern)
            .setStyle(NotificationCompat.BigTextStyle().bigText(data["message"]))
            .setContentIntent(pendingIntent)

        // The payload's "answer_timeout" wins when it is positive. "45" gives 45, while "0", a
        // negative value or a missing key gives the configured answer interval. A non-numeric
        // value throws NumberFormatException.
        val callTimeout = RTCConfig.getAnswerTimeInterval()
        val optionTimeout = data["answer_timeout"]?.toLong()
        val finalTimeout = if (optionTimeout != null && (optionTimeout > 0)) optionTimeout else callTimeout

        // The timeout is in seconds and setTimeoutAfter takes milliseconds, so 45 becomes 45000
        // and the notification goes away after 45 seconds.
        builder.setTimeoutAfter(finalTimeout * 1000)

        val notification = builder.build()
        // Fixed id 222 means a newer call replaces an older one, and clearCallNotificationData
        // cancels it.
        displayNotification(context, 222, notification)
    }

    /**
     * Shows the incoming-call notification only when the chat service is not logged in and the
     * stored user is OWNGIRL. It opens HomeActivity with only the "OPEN_APP_FOR_INCOMINGCALL"
     * flag.
     */
    private fun showCallNotification(context: Context, data: Map<String, String>) {

        // When the chat service is logged in, this method posts nothing and returns.
        if(ConnectycubeChatService.getInstance().isLoggedIn) return

        val awsUser = SharedPrefsHelper.getInstance(context).awsUser
        // The reverse of the fake-call rule: only OWNGIRL users get this notification.
        if (awsUser.matchingUserType != Constants.MATCHINGTYPE.OWNGIRL.toString())
            return

        val extras = Bundle()
        extras.putString("OPEN_APP_FOR_INCOMINGCALL", "1")

        val randomInt = Random().nextInt()
        val intent = prepareStartIntent(context, HomeActivity::class.java, extras)
        val stackBuilder = TaskStackBuilder.create(context)
            .addNextIntent(intent)

        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            stackBuilder.getPendingIntent(
                randomInt,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )!!
        } else {
            stackBuilder.getPendingIntent(randomInt, PendingIntent.FLAG_UPDATE_CURRENT)!!
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createCallsNotificationsChannel(context)
        }

        val mVibrationPattern = longArrayOf(
            3000,
            1000,
            1000,
            1000,
            1000,
            1000,
            1000,
            1000,
            1000,
            1000,
            1000,
            1000
        )

        val builder = NotificationCompat.Builder(context, "notifications_channel_calls")
            .setSmallIcon(R.drawable.ic_incoming_call)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentTitle(context.getString(R.string.incoming_call))
            .setContentText(data["message"])
            .setAutoCancel(true)
            .setVibrate(mVibrationPattern)
            .setStyle(NotificationCompat.BigTextStyle().bigText(data["message"]))
            .setContentIntent(pendingIntent)

        // Same rule as the fake call: a positive "answer_timeout" in seconds, otherwise the
        // configured interval, then converted to milliseconds.
        val callTimeout = RTCConfig.getAnswerTimeInterval()
        val optionTimeout = data["answer_timeout"]?.toLong()
        val finalTimeout = if (optionTimeout != null && (optionTimeout > 0)) optionTimeout else callTimeout

        builder.setTimeoutAfter(finalTimeout * 1000)

        val notification = builder.build()
        // Shares id 222 with the fake call, so the two replace each other.
        displayNotification(context, 222, notification)
    }

    /**
     * Entry point for push type 2. It runs the same logged-in and OWNGIRL checks as
     * showCallNotification before handing over the payload.
     */
    private fun showCallNotificationNew(context: Context, data: Map<String, String>) {
        if (ConnectycubeChatService.getInstance().isLoggedIn) return

        val awsUser = SharedPrefsHelper.getInstance(context).awsUser
        if (awsUser.matchingUserType != Constants.MATCHINGTYPE.OWNGIRL.toString()) return

        val extras = Bundle()
        extras.putString("OPEN_APP_FOR_INCOMINGCALL", "1")
        showCallNotification(context, data)
    }

    private fun getFullScreenIntent(isLockScreen: Boolean, context: Context): PendingIntent {

        val intent = Intent(context, HomeActivity::class.java)

        return PendingIntent.getActivity(
            context,
            0,
            intent,
            0
        )
    }


    private fun buildChannel(notificationManager: NotificationManager) {
        // NotificationChannels are required for Notifications on O (API 26) and above.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        // The user-visible description of the channel.
        val description = "This is used to demonstrate the Full Screen Intent"
        val importance = NotificationManager.IMPORTANCE_HIGH
        val mChannel = NotificationChannel(
            "notifications_channel_calls",
            "Example Notification Channel",
            importance
        )
        // Configure the notification channel.
        mChannel.description = description
        notificationManager.createNotificationChannel(mChannel)
    }

    /**
     * Builds the calls channel with localized name and description.
     * configureAndFireNotificationChannel then sets the shared vibration, lights, importance and
     * lock-screen settings and registers it.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun createCallsNotificationsChannel(context: Context) {

        val channelName: CharSequence = context.getString(R.string.calls_channel_name)
        val channelDescription = context.getString(R.string.calls_channel_description)
        val importance = NotificationManager.IMPORTANCE_HIGH

        val incomingCallChannel =
            NotificationChannel("notifications_channel_calls", channelName, importance)
        incomingCallChannel.description = channelDescription

        // createNotificationChannel on an id that already exists keeps the user's and the original
        // settings, and updates only name and description. Later changes to vibration or lights do
        // not reach installed channels.
        configureAndFireNotificationChannel(context, incomingCallChannel)
    }

    /**
     * Chat channel, also used by the general and navigate notifications. It is created again on
     * every chat or general push, which updates only its name and description once it exists.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun createChatNotificationsChannel(context: Context) {

        val channelName: CharSequence = context.getString(R.string.chats_channel_name)
        val channelDescription = context.getString(R.string.chats_channel_description)
        val importance = NotificationManager.IMPORTANCE_HIGH

        val chatNotificationChannel =
            NotificationChannel("notifications_channel_chats", channelName, importance)
        chatNotificationChannel.description = channelDescription

        configureAndFireNotificationChannel(context, chatNotificationChannel)
    }

    /**
     * Shared setup for both channels; all these fields must be set before
     * createNotificationChannel, because the system ignores later changes to a registered channel.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun configureAndFireNotificationChannel(
        context: Context,
        notificationChannel: NotificationChannel
    ) {
        // Android vibration arrays alternate off and on times in milliseconds: no delay, 1000 on,
        // 500 off, 1000 on. From Oreo on, this replaces the builder patterns.
        notificationChannel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
        notificationChannel.enableVibration(true)
        notificationChannel.lightColor = context.resources.getColor(R.color.colorPrimary)
        notificationChannel.enableLights(true)
        // This matches the importance passed to the constructor, so both channels end up
        // IMPORTANCE_HIGH.
        notificationChannel.importance = NotificationManagerCompat.IMPORTANCE_HIGH
        // Public lock-screen visibility lets the full notification content show on the lock
        // screen.
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

        // The compat manager's createNotificationChannel does nothing below Oreo, and this method
        // is only reached from Oreo on anyway.
        val notificationManager = getNotificationManager(context)
        notificationManager.createNotificationChannel(notificationChannel)
    }

    private fun getNotificationManager(context: Context): NotificationManagerCompat {
        return NotificationManagerCompat.from(context)
    }

    private fun prepareSimpleNotificationBuilder(
        context: Context,
        channelId: String
    ): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.app_icon_v1)
    }

    /**
     * Goes through the platform NotificationManager directly. Posting with an id already on screen
     * replaces that notification, which is how ids 1, 222 and the dialog hashes behave.
     */
    private fun displayNotification(context: Context, notificationId: Int, notification: Notification) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(notificationId, notification)
    }

    /**
     * Registered users get the requested activity with the extras. Everyone else gets the splash
     * launcher intent with no extras, so no handler can take an unregistered user straight into a
     * screen.
     */
    private fun prepareStartIntent(
        context: Context,
        clazz: Class<out AppCompatActivity?>,
        extras: Bundle
    ): Intent {
        // if a user was already registered - then just open the requested screen
        if (userAlreadyRegistered(context)) {
            val intent = Intent(context, clazz)
            intent.putExtras(extras)
            return intent
        } else {
            // The extras are dropped on this path.
            return getDefaultActivityIntent(context)
        }
    }

    /**
     * ACTION_MAIN with CATEGORY_LAUNCHER makes this intent look like a launcher start of the
     * splash screen.
     */
    private fun getDefaultActivityIntent(context: Context): Intent {
        // Launcher-style intent to the splash screen
        val activityIntent = Intent(context, SplashActivity::class.java)
        activityIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        activityIntent.action = Intent.ACTION_MAIN
        return activityIntent
    }

    /**
     * Registration means a chat-service user is stored in shared preferences.
     */
    private fun userAlreadyRegistered(context: Context): Boolean {
        return SharedPrefsHelper.getInstance(context).connectyCubeUserExists()
    }

    /**
     * Called after a notification reply is sent. On success it appends the localized "you" line to
     * the dialog's MessagingStyle; on failure it passes an empty message. Either way the dialog
     * notification is re-posted, which replaces the reply spinner the system shows.
     */
    fun notifyReplyResult(
        context: Context,
        dialogId: String,
        text: String,
        success: Boolean
    ) {
        val extras: MutableMap<String, String> = LinkedHashMap()
        extras["dialog_id"] = dialogId
        // The line is added under the Person named after the dialog, just like incoming lines.
        if (success) {
            val message = context.getString(R.string.you_format, text)
            extras["message"] = message
            //add the message from 'you' to the chat style
        }
        else {
            // The empty text makes getMessageStyleForDialog add no line, so only the existing
            // history is shown again.
            extras["message"] = ""
        }
        // Goes through the full chat path, so the tap and reply intents and the dialog's
        // notification id are rebuilt exactly as for an incoming message.
        showChatNotification(context, extras)
    }

    /**
     * Cancels the dialog's notification and forgets its history, so the next message for this
     * dialog starts a new MessagingStyle.
     */
    fun clearNotificationData(context: Context, dialogId: String) {
        val notificationManager = getNotificationManager(context)
        //dialogId CC sohbetin kimlik tanimlayicisi ama bildirimde dialog idyi int olarak
        //gondermemiz gerekiyor o nedenle bildirim icin int olan hashCode kullaniyoruz
        notificationManager.cancel(dialogId.hashCode())
        // Without this removal, a later notification would show the old lines again even after the
        // user had seen them.
        notificationsMessages.remove(dialogId)
    }

    /**
     * Removes whichever call or fake-call notification is showing, since both always post under id
     * 222.
     */
    fun clearCallNotificationData(context: Context) {
        val notificationManager = getNotificationManager(context)
        notificationManager.cancel(222)
    }
}
