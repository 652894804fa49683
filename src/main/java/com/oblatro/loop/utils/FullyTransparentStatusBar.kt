/*
 * Lets the activity's content draw behind a transparent status bar, with steps chosen by API
 * level. On 19–20 the translucent status flag is set, from 19 the decor view is laid out
 * full-screen and stable, and from 21 that flag is cleared and the bar colour made transparent.
 */
package com.oblatro.loop.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

class FullyTransparentStatusBar(private var activity: Activity?, private val window: Window) {
    @SuppressLint("ObsoleteSdkInt")
    fun setFullTransparentStatus() {
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21) setWindowFlag(
            activity,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            true
        )
        if (Build.VERSION.SDK_INT >= 19) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        if (Build.VERSION.SDK_INT >= 21) {
            setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    companion object {
        /**
         * Changes only the given bits, then writes the attributes back so the window applies them;
         * activity must be non-null or the !! throws.
         */
        fun setWindowFlag(activity: Activity?, bits: Int, on: Boolean) {
            val win = activity!!.window
            val winParams = win.attributes
            if (on) {
                winParams.flags = winParams.flags or bits
            } else {
                winParams.flags = winParams.flags and bits.inv()
            }
            win.attributes = winParams
        }
    }

}
