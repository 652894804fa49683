/*
 * Concrete binding for the calling-continue-warning layout. A static table gives slots 1 to 6 to
 * the six child views, mapBindings fills a 7-slot array from the inflated root, and the
 * constructor passes the cast views to the parent's final fields. The root ConstraintLayout in
 * slot 0 is itself a public field, constraintLayoutStepOne, so no separate root field is kept. The
 * binding has no variables; its only state is mDirtyFlags, which invalidateAll sets and
 * executeBindings clears.
 */
package com.oblatro.loop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityCallingContinueWarningBindingImpl extends ActivityCallingContinueWarningBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, which is why these indices start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.oblatro.loop.R.id.imageViewClose, 1);
        sViewsWithIds.put(com.oblatro.loop.R.id.relativeLayoutAvatar, 2);
        sViewsWithIds.put(com.oblatro.loop.R.id.imageViewAvatar, 3);
        sViewsWithIds.put(com.oblatro.loop.R.id.textViewCallingUsername, 4);
        sViewsWithIds.put(com.oblatro.loop.R.id.textViewTimer, 5);
        sViewsWithIds.put(com.oblatro.loop.R.id.buttonContinue, 6);
    }

    public ActivityCallingContinueWarningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCallingContinueWarningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order. buttonContinue comes
        // first from slot 6, and constraintLayoutStepOne is the root from slot 0.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The root is reached through the inherited field, so its tag is cleared there before
        // setRootTag stores this binding on root.
        this.constraintLayoutStepOne.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings stays true until the first pass.
        invalidateAll();
    }

    /**
     * Sets the single flag bit under the instance lock, then schedules a pass outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions to evaluate, so a pass only clears the flag.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
