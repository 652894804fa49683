/*
 * Runs each submitted task later on the main thread by posting it to a main-looper handler.
 */
package com.oblatro.loop.messenger

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class UiThreadExecutor : Executor {
    private val handler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
