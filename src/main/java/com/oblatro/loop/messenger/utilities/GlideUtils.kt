package com.oblatro.loop.messenger.utilities

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import java.security.MessageDigest

/** Loads an avatar or attachment by URL into the view, cropped to a circle. */
fun loadAttachImage(url: String?, imageView: ImageView, context: Context?) {
    Glide.with(context ?: imageView.context).load(url).circleCrop().into(imageView)
}

/** Loads a drawable resource (a slide, a flag) into the view, cropped to a circle. */
fun loadAttachImage(resId: Int, imageView: ImageView, context: Context?) {
    Glide.with(context ?: imageView.context).load(resId).circleCrop().into(imageView)
}

/** Loads a thumbnail or avatar by URL into the view as it is. */
fun loadAttachImageNoRounded(url: String?, imageView: ImageView, context: Context?) {
    Glide.with(context ?: imageView.context).load(url).into(imageView)
}

/** Loads an avatar cropped to a circle and blurred, for users that are not to be seen yet. */
fun loadAttachImageRoundedAndBlur(url: String?, imageView: ImageView, context: Context?) {
    Glide.with(context ?: imageView.context).load(url).transform(Blur(), CircleCrop()).into(imageView)
}

/** Loads the avatar the user just picked and cropped. */
fun loadUserAvatar(context: Context, uri: Uri, imageView: ImageView) {
    Glide.with(context).load(uri).circleCrop().into(imageView)
}

/** Loads an attachment full size into the preview screen's zoomable view. */
fun loadAttachImagePreview(url: String, imageView: ImageView, context: Context) {
    Glide.with(context).load(url).into(imageView)
}

/** Loads a chat dialog's photo; a private chat shows its peer's avatar as a circle. */
fun loadChatDialogPhoto(context: Context, isPrivateChat: Boolean, photoUrl: String?, imageView: ImageView) {
    val request = Glide.with(context).load(photoUrl)
    (if (isPrivateChat) request.circleCrop() else request.centerCrop()).into(imageView)
}

/** Blurs by scaling the picture down to an eighth and back up with filtering. */
private class Blur : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val small = Bitmap.createScaledBitmap(toTransform, maxOf(1, outWidth / 8), maxOf(1, outHeight / 8), true)
        return Bitmap.createScaledBitmap(small, outWidth, outHeight, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("blur".toByteArray())
    }
}
