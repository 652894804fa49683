package com.oblatro.loop.messenger.helpers

import android.app.Activity
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/** Shows a Snackbar with the given text over the activity's content. */
fun showSnackbar(activity: Activity?, @StringRes resId: Int, duration: Int) {
    val content = activity?.findViewById<android.view.View>(android.R.id.content) ?: return
    Snackbar.make(content, resId, duration).show()
}
