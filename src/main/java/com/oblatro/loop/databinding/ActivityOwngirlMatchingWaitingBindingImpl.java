/*
 * Wires the matching-waiting screen's views into its binding. The static table gives mapBindings a
 * slot for each view id, and the private constructor casts those slots into the base class fields.
 * invalidateAll then marks the binding dirty and requests a rebind. The layout has no variables or
 * observed fields, so executeBindings only clears the dirty flag, and hasPendingBindings is true
 * only between an invalidation and that pass. The root is itself the constraintLayoutMain field,
 * so no separate root field is kept.
 */
package com.oblatro.loop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

public class ActivityOwngirlMatchingWaitingBindingImpl extends ActivityOwngirlMatchingWaitingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots. Slot 0 is the root, constraintLayoutMain, found by its tag, so
        // ids run from 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_guideline, 1);
        sViewsWithIds.put(R.id.lottieCirclePulse, 2);
        sViewsWithIds.put(R.id.imageViewClose, 3);
        sViewsWithIds.put(R.id.textViewMatching, 4);
        sViewsWithIds.put(R.id.constraintLayoutLoopModeMain, 5);
        sViewsWithIds.put(R.id.imageViewLoopModeTextArea, 6);
        sViewsWithIds.put(R.id.imageViewSwitchLoopMode, 7);
    }

    public ActivityOwngirlMatchingWaitingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus 7 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityOwngirlMatchingWaitingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's alphabetical order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The root is exposed as constraintLayoutMain, so its layout tag is cleared through that
        // field, and setRootTag then ties the root view to this binding.
        this.constraintLayoutMain.setTag(null);
        setRootTag(root);
        // Last step, after every field is set: sets the single dirty bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer has already set every bit; this narrows it to the one bit
                // the layout uses, and any non-zero value means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and nothing is stored, since this binding keeps no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions write to the views, so the pass only clears the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
