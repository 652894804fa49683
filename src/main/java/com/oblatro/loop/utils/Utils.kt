/*
 * Supplies app-wide helpers as static companion methods: fixed, ordered lists of drawable and
 * string resources for the gift and slider screens, lookups of month and warning strings, a PNG
 * export of a drawable into private app storage, Firebase Cloud Messaging topic subscription
 * driven by the stored user and the device language, and an in-place list shuffle. getListGift and
 * both subscription methods read SharedPrefsHelper, so its coin values and user must be stored
 * before they run. getGiftResourceId resolves an index against the exact order that getListGift
 * builds. subscribeToTopicForMyFriends always finishes by calling subscribeToTopic.
 */
package com.oblatro.loop.utils

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.oblatro.loop.R
import com.oblatro.loop.models.Gift
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Locale
import java.util.UUID
import kotlin.random.Random

class Utils private constructor() {
    companion object {
        @JvmStatic
        fun getGiftResourceId(
            context: Context,
            giftIndex: Int
        ): Int {
            // Rebuilds the whole 24-entry gift list on each call, reading coin values from
            // SharedPrefsHelper, and takes the icon at giftIndex. An index outside 0..23 throws
            // IndexOutOfBoundsException. For example, index 0 yields R.drawable.ic_emoji_money.
            return getListGift(context)[giftIndex].giftIconResourceId
        }

        @JvmStatic
        fun saveImageToInternalStorage(applicationContext: Context, drawableId: Int): File {
            // The !! throws NullPointerException when the id resolves to nothing. The cast below
            // throws ClassCastException for any drawable that is not a BitmapDrawable, such as a
            // vector or shape drawable, so drawableId must name a bitmap resource.
            val drawable: Drawable = ContextCompat.getDrawable(applicationContext, drawableId)!!
            val bitmap = (drawable as BitmapDrawable).bitmap
            val cw = ContextWrapper(applicationContext)
            // getDir creates the directory inside the app's private data area if it is absent. The
            // random UUID file name means each call writes a new file and never overwrites an
            // earlier one.
            val directory = cw.getDir("images", Context.MODE_PRIVATE)
            val file = File(directory, UUID.randomUUID().toString() + ".png")
            try {
                val stream: OutputStream = FileOutputStream(file)
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.flush()
                stream.close()
            } catch (e: IOException) {
                // On IOException only the stack trace is printed and the same File is still
                // returned, so the return value does not show whether the write completed.
                e.printStackTrace()
            }
            return file
        }

        @JvmStatic
        fun getListGift(context: Context): ArrayList<Gift> {
            val giftList = ArrayList<Gift>()
            // listGiftCoinValue must hold at least 24 entries, one per gift, in the same order as
            // the drawables added below. Fewer entries throw IndexOutOfBoundsException.
            val listGiftCoinValue =
                SharedPrefsHelper.getInstance(context).listGiftCoinValue
            // The position of each add is the gift index that getGiftResourceId uses, so
            // reordering or inserting here changes which icon every stored index resolves to.
            giftList.add(Gift(R.drawable.ic_emoji_money, listGiftCoinValue[0].toString()))
            giftList.add(Gift(R.drawable.ic_emoji_tac, listGiftCoinValue[1].toString()))
            giftList.add(Gift(R.drawable.ic_emoji_kadeh, listGiftCoinValue[2].toString()))
            giftList.add(Gift(R.drawable.ic_emoji_kristal, listGiftCoinValue[3].toString()))
            giftList.add(Gift(R.drawable.ic_emoji_gul, listGiftCoinValue[4].toString()))
            giftList.add(Gift(R.drawable.ic_emoji_alev, listGiftCoinValue[5].toString()))
            giftList.add(Gift(R.drawable.ic_emoji_opucuk, listGiftCoinValue[6].toString()))
            giftList.add(Gift(R.drawable.ic_emoji_kalpgoz, listGiftCoinValue[7].toString()))
            giftList.add(Gift(R.drawable.ic_emoji_kalp, listGiftCoinValue[8].toString()))
            giftList.add(Gift(R.drawable.ic_emoji_surprizpaketi, listGiftCoinValue[9].toString()))
            giftList.add(Gift(R.drawable.ic_emoji_ok, listGiftCoinValue[10].toString()))
            giftList.add(Gift(R.drawable.ic_emoji_dondurma, listGiftCoinValue[11].toString()))
            giftList.add(Gift(R.drawable.ic_emoji_ayicik, listGiftCoinValue[12].toString()))
            giftList.add(Gift(R.drawable.ic_emoji_buketcicek, listGiftCoinValue[13].toString()))
            giftList.add(Gift(R.drawable.ic_emoji_kiraz, listGiftCoinValue[14].toString()))
            giftList.add(Gift(R.drawable.ic_emoji_pasta, listGiftCoinValue[15].toString()))
            giftList.add(Gift(R.drawable.ic_emoji_alkis, listGiftCoinValue[16].toString()))
            giftList.add(Gift(R.drawable.ic_emoji_kirikkalp, listGiftCoinValue[17].toString()))
            giftList.add(Gift(R.drawable.ic_emoji_gulucuk, listGiftCoinValue[18].toString()))
            giftList.add(Gift(R.drawable.ic_emoji_utanma, listGiftCoinValue[19].toString()))
            giftList.add(Gift(R.drawable.ic_emoji_suratopucuk, listGiftCoinValue[20].toString()))
            giftList.add(Gift(R.drawable.ic_emoji_siritma, listGiftCoinValue[21].toString()))
            giftList.add(Gift(R.drawable.ic_emoji_dilcikarma, listGiftCoinValue[22].toString()))
            giftList.add(Gift(R.drawable.ic_emoji_gozkirpma, listGiftCoinValue[23].toString()))
            return giftList
        }

        @JvmStatic
        fun getListPremiumSliderImageResourceId(): ArrayList<Int> {
            // These four image ids pair by position with the four titles and subtitles returned by
            // the next two methods.
            return ArrayList<Int>().apply {
                add(R.drawable.premium_slide_1)
                add(R.drawable.premium_slide_2)
                add(R.drawable.premium_slide_3)
                add(R.drawable.premium_slide_4)
            }
        }

        @JvmStatic
        fun getListPremiumSliderTextTitle(context: Context): ArrayList<String> {
            return ArrayList<String>().apply {
                // Reads the same four string resources, in the same order, as
                // getListNonPremiumProfileSliderTitle, so both methods return equal lists.
                add(context.getString(R.string.profile_nonpremium_slide_1_title))
                add(context.getString(R.string.profile_nonpremium_slide_2_title))
                add(context.getString(R.string.profile_nonpremium_slide_3_title))
                add(context.getString(R.string.profile_nonpremium_slide_4_title))
            }
        }

        @JvmStatic
        fun getListPremiumSliderTextSubtitle(context: Context): ArrayList<String> {
            val textList = ArrayList<String>()
            // Reads the same four resources, in the same order, as
            // getListNonPremiumProfileSliderDesc.
            textList.add(context.getString(R.string.profile_nonpremium_slide_1_desc))
            textList.add(context.getString(R.string.profile_nonpremium_slide_2_desc))
            textList.add(context.getString(R.string.profile_nonpremium_slide_3_desc))
            textList.add(context.getString(R.string.profile_nonpremium_slide_4_desc))
            return textList
        }

        @JvmStatic
        fun getListNonPremiumProfileSliderImageResourceId(): ArrayList<Int> {
            val imageResList = ArrayList<Int>()
            // Index i of this list pairs with index i of getListNonPremiumProfileSliderTitle and
            // getListNonPremiumProfileSliderDesc, and all three lists hold four entries.
            imageResList.add(R.drawable.beklemeden_esles)
            imageResList.add(R.drawable.daha_fazla_eslesme)
            imageResList.add(R.drawable.goruntulu_arama)
            imageResList.add(R.drawable.kimler_profiline_bakti)
            return imageResList
        }

        @JvmStatic
        fun getListNonPremiumProfileSliderTitle(context: Context): ArrayList<String> {
            val imageResList = ArrayList<String>()
            imageResList.add(context.getString(R.string.profile_nonpremium_slide_1_title))
            imageResList.add(context.getString(R.string.profile_nonpremium_slide_2_title))
            imageResList.add(context.getString(R.string.profile_nonpremium_slide_3_title))
            imageResList.add(context.getString(R.string.profile_nonpremium_slide_4_title))
            return imageResList
        }

        @JvmStatic
        fun getListNonPremiumProfileSliderDesc(context: Context): ArrayList<String> {
            val imageResList = ArrayList<String>()
            imageResList.add(context.getString(R.string.profile_nonpremium_slide_1_desc))
            imageResList.add(context.getString(R.string.profile_nonpremium_slide_2_desc))
            imageResList.add(context.getString(R.string.profile_nonpremium_slide_3_desc))
            imageResList.add(context.getString(R.string.profile_nonpremium_slide_4_desc))
            return imageResList
        }

        @JvmStatic
        fun getListPremiumProfileSliderImageResourceId(): ArrayList<Int> {
            val imageResList = ArrayList<Int>()
            // These two images pair by position with the two titles and with the two entries of
            // getListPremiumProfileSliderDesc.
            imageResList.add(R.drawable.eslesme_hakki_satin_al)
            imageResList.add(R.drawable.coin_satin_al)
            return imageResList
        }

        @JvmStatic
        fun getListPremiumProfileSliderTitle(context: Context): ArrayList<String> {
            val imageResList = ArrayList<String>()
            imageResList.add(context.getString(R.string.profile_premium_slide_1_title))
            imageResList.add(context.getString(R.string.profile_premium_slide_2_title))
            return imageResList
        }

        @JvmStatic
        fun getListPremiumProfileSliderDesc(): ArrayList<String> {
            val imageResList = ArrayList<String>()
            // Two entries keep this list the same length as the premium profile images and titles,
            // so a caller that indexes all three by slide position stays in range.
            imageResList.add("")
            imageResList.add("")
            return imageResList
        }

        @JvmStatic
        fun getMonthStringByIndex(context: Context, index: Int): String {
            // The twelve strings are stored in resource order, and index is treated as one-based.
            val monthList = ArrayList<String>()
            monthList.add(context.getString(R.string.ocak))
            monthList.add(context.getString(R.string.subat))
            monthList.add(context.getString(R.string.mart))
            monthList.add(context.getString(R.string.nisan))
            monthList.add(context.getString(R.string.mayis))
            monthList.add(context.getString(R.string.haziran))
            monthList.add(context.getString(R.string.temmuz))
            monthList.add(context.getString(R.string.agustos))
            monthList.add(context.getString(R.string.eylul))
            monthList.add(context.getString(R.string.ekim))
            monthList.add(context.getString(R.string.kasim))
            monthList.add(context.getString(R.string.aralik))
            // Any index of 1 or less, including 0 and negatives, falls back to the first entry:
            // index 0 gives -1 and index 1 gives 0, and both read monthList[0]. Index 12 reads
            // monthList[11]. Only the lower side is clamped, so index 13 or more throws
            // IndexOutOfBoundsException.
            return if (index - 1 <= 0) {
                monthList[0]
            } else {
                monthList[index - 1]
            }
        }

        @JvmStatic
        fun getRandomCallingWarning(context: Context): String {
            val list = ArrayList<String>()
            list.add(context.getString(R.string.uyari_1))
            list.add(context.getString(R.string.uyari_2))
            list.add(context.getString(R.string.uyari_3))
            list.add(context.getString(R.string.uyari_4))
            list.add(context.getString(R.string.uyari_5))
            list.add(context.getString(R.string.uyari_6))
            list.add(context.getString(R.string.uyari_7))
            list.add(context.getString(R.string.uyari_8))
            // Shuffling 0..7 and taking the first element picks each of the eight positions with
            // equal chance. This range must stay in step with the list size if warnings are added
            // or removed.
            val randomInt = (0..7).shuffled().first()
            return list[randomInt]
        }

        @JvmStatic
        fun subscribeToTopic(context: Context) {
            // The user is read once from SharedPrefsHelper, and its matchingUserType, isPremium,
            // buyedTotalCoin and coin decide every topic below.
            val user = SharedPrefsHelper.getInstance(context).awsUser
            val lang = Locale.getDefault().language

            // All three language topics are dropped first, so a device whose language changed
            // keeps only one of them. Each subscribe and unsubscribe call returns a Task that is
            // not observed here, so failures go unreported.
            FirebaseMessaging.getInstance().unsubscribeFromTopic(Constants.SUBSCRIBERTOPICS.TURKISH.toString())
            FirebaseMessaging.getInstance().unsubscribeFromTopic(Constants.SUBSCRIBERTOPICS.ENGLISH.toString())
            FirebaseMessaging.getInstance().unsubscribeFromTopic(Constants.SUBSCRIBERTOPICS.ARABIC.toString())

            // Locale.getDefault().language gives a lower-case language code: "tr" selects TURKISH,
            // "ar" selects ARABIC, and "de" or any other code falls back to ENGLISH.
            if (lang == "tr") {
                FirebaseMessaging.getInstance().subscribeToTopic(Constants.SUBSCRIBERTOPICS.TURKISH.toString())
            } else if (lang == "ar") {
                FirebaseMessaging.getInstance().subscribeToTopic(Constants.SUBSCRIBERTOPICS.ARABIC.toString())
            } else {
                FirebaseMessaging.getInstance().subscribeToTopic(Constants.SUBSCRIBERTOPICS.ENGLISH.toString())
            }

            // Each branch leaves the user subscribed to exactly one of KIZ, ERKEK and OWNGIRL. A
            // matchingUserType equal to none of the three leaves those topics unchanged.
            if (user.matchingUserType == Constants.MATCHINGTYPE.OWNGIRL.toString()) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(Constants.SUBSCRIBERTOPICS.KIZ.toString())
                FirebaseMessaging.getInstance().unsubscribeFromTopic(Constants.SUBSCRIBERTOPICS.ERKEK.toString())
                FirebaseMessaging.getInstance().subscribeToTopic(Constants.SUBSCRIBERTOPICS.OWNGIRL.toString())
            } else if (user.matchingUserType == Constants.MATCHINGTYPE.KIZ.toString()) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(Constants.SUBSCRIBERTOPICS.ERKEK.toString())
                FirebaseMessaging.getInstance().unsubscribeFromTopic(Constants.SUBSCRIBERTOPICS.OWNGIRL.toString())
                FirebaseMessaging.getInstance().subscribeToTopic(Constants.SUBSCRIBERTOPICS.KIZ.toString())
            } else if (user.matchingUserType == Constants.MATCHINGTYPE.ERKEK.toString()) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(Constants.SUBSCRIBERTOPICS.KIZ.toString())
                FirebaseMessaging.getInstance().unsubscribeFromTopic(Constants.SUBSCRIBERTOPICS.OWNGIRL.toString())
                // Only this ERKEK branch manages the payment-tier topics. Users of the other two
                // types keep whatever tier topics they already had.
                FirebaseMessaging.getInstance().subscribeToTopic(Constants.SUBSCRIBERTOPICS.ERKEK.toString())

                // unsubscribe all topics for default
                FirebaseMessaging.getInstance().unsubscribeFromTopic(Constants.SUBSCRIBERTOPICS.NOT_PAYMENT_USER.toString())
                FirebaseMessaging.getInstance()
                    .unsubscribeFromTopic(Constants.SUBSCRIBERTOPICS.NOT_PREMIUM_USER_BUT_PAYMENT.toString())
                FirebaseMessaging.getInstance().unsubscribeFromTopic(Constants.SUBSCRIBERTOPICS.PREMIUM_USER.toString())
                FirebaseMessaging.getInstance()
                    .unsubscribeFromTopic(Constants.SUBSCRIBERTOPICS.PAYMENT_BUT_VALID_COIN.toString())
                FirebaseMessaging.getInstance()
                    .unsubscribeFromTopic(Constants.SUBSCRIBERTOPICS.PAYMENT_BUT_INVALID_COIN.toString())

                // not payment user
                if (!user.isPremium && user.buyedTotalCoin == 0)
                    // A non-premium user with buyedTotalCoin below 0 matches neither this test nor
                    // the next, so that user gets none of these two topics.
                    FirebaseMessaging.getInstance().subscribeToTopic(Constants.SUBSCRIBERTOPICS.NOT_PAYMENT_USER.toString())

                // not premium, but payment
                if (!user.isPremium && user.buyedTotalCoin > 0)
                    FirebaseMessaging.getInstance()
                        .subscribeToTopic(Constants.SUBSCRIBERTOPICS.NOT_PREMIUM_USER_BUT_PAYMENT.toString())

                // premium
                if (user.isPremium)
                    FirebaseMessaging.getInstance().subscribeToTopic(Constants.SUBSCRIBERTOPICS.PREMIUM_USER.toString())

                // payment but valid coin
                if (user.isPremium || user.buyedTotalCoin > 0) {
                    // The three checks above place a user in at most one of the not-paid,
                    // paid-not-premium and premium topics, and any paying or premium user also
                    // gets one coin topic. For example, isPremium false, buyedTotalCoin 10 and
                    // coin 50 give NOT_PREMIUM_USER_BUT_PAYMENT plus PAYMENT_BUT_VALID_COIN. With
                    // coin 45 the strict > 45 test fails, so PAYMENT_BUT_INVALID_COIN is used
                    // instead.
                    if (user.coin > 45)
                        FirebaseMessaging.getInstance()
                            .subscribeToTopic(Constants.SUBSCRIBERTOPICS.PAYMENT_BUT_VALID_COIN.toString())
                    // payment but invalid coin
                    else
                        FirebaseMessaging.getInstance()
                            .subscribeToTopic(Constants.SUBSCRIBERTOPICS.PAYMENT_BUT_INVALID_COIN.toString())
                }
            }
        }

        @JvmStatic
        fun subscribeToTopicForMyFriends(context: Context, connectyCubeId: Int) {
            val user = SharedPrefsHelper.getInstance(context).awsUser
            // The friends topic name is the MYFRIENDS_ constant's string followed by the id, so id
            // 42 appends "42". Only ERKEK users are subscribed, and nothing in this method
            // unsubscribes from that topic.
            if (user.matchingUserType == Constants.MATCHINGTYPE.ERKEK.toString()) {
                FirebaseMessaging.getInstance()
                    .subscribeToTopic(Constants.SUBSCRIBERTOPICS.MYFRIENDS_.toString() + connectyCubeId)
            }
            // Runs after the friends subscription and re-reads the stored user, so the language,
            // type and tier topics are refreshed on every call.
            subscribeToTopic(context)
        }

        @JvmStatic
        fun <T> getListRandomlyShuffle(list: MutableList<T>): MutableList<T> {
            // Performs a Fisher–Yates shuffle in place: the passed list is mutated and the same
            // instance is returned. For size 3, i=2 swaps with a random j in 0..2, then i=1 swaps
            // with j in 0..1. An empty or one-element list skips the loop and is returned
            // unchanged.
            for (i in list.size - 1 downTo 1) {
                val j = Random.nextInt(i + 1)
                val temp = list[i]
                list[i] = list[j]
                list[j] = temp
            }
            return list
        }
    }
}
