/*
 * Lets a signup user pick an avatar image, crop it, and store the cropped Uri on the host
 * SignupActivity's userLocal before the flow may continue. Tapping the avatar checks image
 * permissions through PermissionsHelper, then either starts picking or asks for permission; a
 * granted permission result starts picking. The picked path comes back through onActivityResult
 * and goes to cropImage, and the crop result returns through onActivityResult again, where its Uri
 * is saved and shown. The continue button forwards to the activity's listener only once avatarUri
 * is set.
 */
package com.oblatro.loop.fragments.signup

import android.app.Activity.RESULT_CANCELED
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.oblatro.loop.R
import com.oblatro.loop.activities.signup.SignupActivity
import com.oblatro.loop.databinding.FragmentSignupAvatarBinding
import com.oblatro.loop.listeners.SignupFragmentListener
import com.oblatro.loop.messenger.helpers.showSnackbar
import com.oblatro.loop.messenger.utilities.cropImage
import com.oblatro.loop.messenger.utilities.handleCropError
import com.oblatro.loop.messenger.utilities.loadUserAvatar
import com.oblatro.loop.messenger.utilities.requestImage
import com.oblatro.loop.messenger.utilities.PermissionsHelper
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse

class SignupAvatarFragment : Fragment() {
    /**
     * Set in onCreateView and read with !!, so it may only be used after inflation.
     */
    private var binding: FragmentSignupAvatarBinding? = null
    private var permissionsHelper: PermissionsHelper? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signup_avatar, container, false)
        // Runs after binding is assigned, because initViews dereferences binding right away.
        initViews()
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initViews() {
        val activity = requireActivity()
        permissionsHelper = PermissionsHelper(activity)
        binding!!.imageViewAvatar.setOnClickListener(View.OnClickListener { editAvatar() })
        binding!!.buttonContinue.setOnClickListener(View.OnClickListener {
            // The host must be a SignupActivity, or this cast throws a ClassCastException.
            val userLocal = (this.activity as SignupActivity).userLocal
            if (userLocal.avatarUri == null) {
                showSnackbar(requireActivity(), R.string.signup_avatar_validation_error_text, Snackbar.LENGTH_SHORT)
            } else {
                mainListener.onButtonClicked()
            }
        })
    }

    private fun editAvatar() {
        if (permissionsHelper!!.areAllImageGranted()) {
            requestImage(this)
        } else {
            permissionsHelper!!.requestImagePermissions()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or data-less results are dropped for both request kinds, so backing out of
        // picking or cropping leaves avatarUri unchanged.
        if (resultCode == RESULT_CANCELED || data == null) {
            return
        }
        when (requestCode) {
            // Image picked with Matisse
            23 -> if (Matisse.obtainPathResult(data) != null) {
                val activity = activity as AppCompatActivity
                // Only the first picked path is cropped, and the crop result returns here under
                // UCrop.REQUEST_CROP.
                cropImage(activity, this, requireContext(), Matisse.obtainPathResult(data).iterator().next())
            }
            // A crop error goes to handleCropError and leaves avatarUri as it was. Otherwise the
            // output Uri is stored on userLocal, which is the value the continue button checks.
            UCrop.REQUEST_CROP -> if (resultCode == UCrop.RESULT_ERROR) handleCropError(requireContext(), data) else {
                val resultUri = UCrop.getOutput(data)
                val userLocal = (activity as SignupActivity).userLocal
                userLocal.avatarUri = resultUri!!
                loadUserAvatar(requireContext(), resultUri, binding!!.imageViewAvatar)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        // Image permissions request
        if (requestCode == 100) {
            if (permissionsHelper!!.areAllImageGranted()) {
                requestImage(this)
            }
        }
    }

    /**
     * Resolved on each access by casting the host, so the activity must also implement
     * SignupFragmentListener.
     */
    private val mainListener: SignupFragmentListener
        get() = activity as SignupFragmentListener
}
