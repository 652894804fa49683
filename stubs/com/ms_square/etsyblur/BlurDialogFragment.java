// Stand-in for etsyblur's BlurDialogFragment: instead of a blurred screenshot, the dialog window
// gets the config's overlay colour as its background, plus the window blur-behind from API 31.
package com.ms_square.etsyblur;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

public class BlurDialogFragment extends DialogFragment {

    /** Subclasses return their own settings; the default has no overlay colour. */
    protected BlurConfig blurConfig() {
        return new BlurConfig.Builder().build();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        BlurConfig config = blurConfig();
        window.setBackgroundDrawable(new ColorDrawable(config.overlayColor()));
        if (Build.VERSION.SDK_INT >= 31) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
            attributes.setBlurBehindRadius(config.radius());
            window.setAttributes(attributes);
        }
    }
}
