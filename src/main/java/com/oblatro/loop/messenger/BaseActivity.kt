/*
 * Progress helpers for activities built on BaseAgoraCallActivity. While the bar shows, the whole
 * window ignores touches until hideProgress clears the flag.
 */
package com.oblatro.loop.messenger

import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import com.oblatro.loop.activities.agora.BaseAgoraCallActivity

abstract class BaseActivity : BaseAgoraCallActivity() {

    fun hideProgress(progressbar: ProgressBar) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        progressbar.visibility = View.GONE
    }

    fun showProgress(progressbar: ProgressBar) {
        // Blocks every touch on the window, so each showProgress call needs a matching
        // hideProgress.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        progressbar.visibility = View.VISIBLE
    }

    /**
     * Always shows the bar and blocks touches first. A value such as 40 switches the bar to
     * determinate and sets it to 40, while null switches it back to indeterminate.
     */
    fun showProgressValueIfNotNull(progressbar: ProgressBar, progress: Int?) {
        showProgress(progressbar)
        if (progress != null) {
            if (progressbar.isIndeterminate) {
                progressbar.isIndeterminate = false
            }
            progressbar.progress = progress
        } else if (!progressbar.isIndeterminate) {
            progressbar.isIndeterminate = true
        }
    }
}
