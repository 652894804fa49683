package com.oblatro.loop.messenger.utilities

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/** Request code of the image permissions; the asking fragment waits for it. */
const val REQUEST_CODE_IMAGE_PERMISSIONS = 100

/** Checks and asks for the permissions the image picker needs. */
class PermissionsHelper(private val activity: Activity) {

    private val imagePermissions: Array<String>
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

    fun areAllImageGranted(): Boolean = imagePermissions.all {
        ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Asks through the fragment on screen, so that its onRequestPermissionsResult gets code 100
     * (an activity's own request would end in the activity, which does not hand it on).
     */
    @Suppress("DEPRECATION")
    fun requestImagePermissions() {
        val fragment = (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.lastOrNull { it.isVisible }
        if (fragment != null) {
            fragment.requestPermissions(imagePermissions, REQUEST_CODE_IMAGE_PERMISSIONS)
        } else {
            ActivityCompat.requestPermissions(activity, imagePermissions, REQUEST_CODE_IMAGE_PERMISSIONS)
        }
    }
}
