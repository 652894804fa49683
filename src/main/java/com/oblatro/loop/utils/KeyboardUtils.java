/*
 * Registers a global layout listener on the activity's content view. On each layout pass it
 * compares the visible window frame with the root view's height and calls the listener only when
 * the keyboard state changes.
 */
package com.oblatro.loop.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/** Tells when the soft keyboard opens or closes, from the height the window leaves visible. */
public class KeyboardUtils {

    public interface SoftKeyboardToggleListener {
        void onToggleSoftKeyboard(boolean isVisible);
    }

    public static void addKeyboardToggleListener(Activity activity, SoftKeyboardToggleListener listener) {
        final View root = activity.findViewById(android.R.id.content);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Boxed and starting as null, so the first layout pass always reports the current
            // state, whichever it is.
            private Boolean wasVisible;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int screenHeight = root.getRootView().getHeight();
                // Example: with a root height of 2000 px and a visible bottom of 1400 px, 600 >
                // 300, so the keyboard counts as shown. A bottom of 1900 px leaves only 100 px, so
                // it counts as hidden.
                boolean isVisible = screenHeight - visible.bottom > screenHeight * 0.15;
                if (wasVisible == null || wasVisible != isVisible) {
                    wasVisible = isVisible;
                    listener.onToggleSoftKeyboard(isVisible);
                }
            }
        });
    }
}
