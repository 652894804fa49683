/*
 * Places the ten views that have ids, plus the root, into an 11-slot array and passes them to the
 * FragmentNoMatchingCountForNonpremiumBinding constructor. mapBindings reads the static id table
 * to decide each view's slot, and slot 0 is the root ConstraintLayout. With no variables or
 * observed fields, the binding cycle only moves a dirty flag between 1 and 0.
 */
package com.oblatro.loop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentNoMatchingCountForNonpremiumBindingImpl extends FragmentNoMatchingCountForNonpremiumBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 10 keyed by view id; each slot must be below the array size of 11.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.oblatro.loop.R.id.avatar_guideline, 1);
        sViewsWithIds.put(com.oblatro.loop.R.id.imageViewClose, 2);
        sViewsWithIds.put(com.oblatro.loop.R.id.imageViewTop, 3);
        sViewsWithIds.put(com.oblatro.loop.R.id.textViewNoMatching, 4);
        sViewsWithIds.put(com.oblatro.loop.R.id.relativeLayoutTimer, 5);
        sViewsWithIds.put(com.oblatro.loop.R.id.textViewTimer, 6);
        sViewsWithIds.put(com.oblatro.loop.R.id.textViewTimerDesc, 7);
        sViewsWithIds.put(com.oblatro.loop.R.id.imageViewCenter, 8);
        sViewsWithIds.put(com.oblatro.loop.R.id.textViewCallDesc, 9);
        sViewsWithIds.put(com.oblatro.loop.R.id.buttonVipOl, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNoMatchingCountForNonpremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the ten table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentNoMatchingCountForNonpremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The guideline is slot 1, then buttonVipOl comes from slot 10 and imageViewCenter from
        // slot 8. The last four TextViews use slots 9, 4, 6 and 7, and mixing up these same-typed
        // casts would compile but bind the wrong views.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding pending right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables to mark separately.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to evaluate; clearing the flag is what makes hasPendingBindings return
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
