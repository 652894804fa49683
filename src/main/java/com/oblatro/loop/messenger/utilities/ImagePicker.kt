package com.oblatro.loop.messenger.utilities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.oblatro.loop.R
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import java.io.File

/** Request code of the image pick; the fragment's onActivityResult reads the paths with Matisse. */
const val REQUEST_CODE_CHOOSE_IMAGE = 23

/** Opens the picker for one image; the result comes back to the fragment with code 23. */
fun requestImage(fragment: Fragment) {
    Matisse.from(fragment)
        .choose(MimeType.ofImage())
        .countable(false)
        .maxSelectable(1)
        .forResult(REQUEST_CODE_CHOOSE_IMAGE)
}

/**
 * Crops the picked image to a square into a new file of the app's cache; the fragment gets the
 * output Uri (a file Uri) as UCrop.REQUEST_CROP, or UCrop.RESULT_ERROR as the result code.
 */
fun cropImage(activity: AppCompatActivity, fragment: Fragment, context: Context, path: String) {
    val destination = Uri.fromFile(File(activity.cacheDir, "avatar_${System.currentTimeMillis()}.jpg"))
    UCrop.of(Uri.fromFile(File(path)), destination)
        .withAspectRatio(1f, 1f)
        .withMaxResultSize(1000, 1000)
        .start(context, fragment)
}

/** Tells the user why the crop failed. */
fun handleCropError(context: Context, data: Intent) {
    val error = UCrop.getError(data)
    Toast.makeText(context, error?.message ?: context.getString(R.string.general_error), Toast.LENGTH_LONG).show()
}
