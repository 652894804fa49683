/*
 * Concrete binding for activity_agora_call: it collects the layout's views into an 11-slot array
 * through a static id-to-slot table and passes them to the parent constructor by position. It
 * keeps a dirty-flag word under the instance lock. The layout declares no variables or observable
 * fields, so setVariable, onFieldChange and executeBindings touch no views. executeBindings only
 * clears the flag that invalidateAll sets when the constructor finishes.
 */
package com.oblatro.loop.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

@SuppressWarnings({"nullness"})
@SuppressLint("RestrictedApi")
public class ActivityAgoraCallBindingImpl extends ActivityAgoraCallBinding {

    // Null tells mapBindings there are no included layouts to resolve.
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;


    // Maps each view id to its slot in the array mapBindings fills. Slot 0, the root, is absent
    // here and reaches the constructor as constraintLayoutMain. Indices must match the casts in
    // the private constructor, e.g. R.id.buttonGec maps to 10, which is read back as bindings[10].
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.guideline1, 1);
        sViewsWithIds.put(R.id.guideline2, 2);
        sViewsWithIds.put(R.id.textViewWarning, 3);
        sViewsWithIds.put(R.id.constraintLayoutImage, 4);
        sViewsWithIds.put(R.id.lottieCirclePulseOwnGirl, 5);
        sViewsWithIds.put(R.id.ringProgressBar, 6);
        sViewsWithIds.put(R.id.imageViewTargetAvatar, 7);
        sViewsWithIds.put(R.id.textViewTargetUserName, 8);
        sViewsWithIds.put(R.id.buttonKabulEt, 9);
        sViewsWithIds.put(R.id.buttonGec, 10);

    }


    // Starts with every bit set, so hasPendingBindings reports true even before the constructor's
    // invalidateAll narrows the word to 0x1.
    private long mDirtyFlags = -1L;

    public ActivityAgoraCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots cover the root plus the ten mapped ids, whose largest index is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityAgoraCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // A local field count of 0 means no observable objects are registered for change
        // callbacks.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[10]

                , (androidx.appcompat.widget.AppCompatButton) bindings[9]

                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]

                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]

                , (androidx.constraintlayout.widget.Guideline) bindings[1]

                , (androidx.constraintlayout.widget.Guideline) bindings[2]

                , (android.widget.ImageView) bindings[7]

                , (com.airbnb.lottie.LottieAnimationView) bindings[5]

                , (io.netopen.hotbitmapgg.library.view.RingProgressBar) bindings[6]

                , (android.widget.TextView) bindings[8]

                , (android.widget.TextView) bindings[3]
        );
        // mapBindings has already read the root's layout tag, so it is cleared before setRootTag
        // ties this binding to the root view.
        this.constraintLayoutMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to run a binding pass later rather than at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero word means invalidateAll ran since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // No variables exist, so any id is reported as set and nothing is stored.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; hasPendingBindings then stays false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
