package com.oblatro.loop.messenger.utilities

import android.os.SystemClock
import android.view.View

private const val SINGLE_CLICK_INTERVAL_MS = 600L

/** A click listener that ignores taps coming faster than one per interval. */
fun View.setSingleOnClickListener(listener: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= SINGLE_CLICK_INTERVAL_MS) {
            lastClick = now
            listener(it)
        }
    }
}
