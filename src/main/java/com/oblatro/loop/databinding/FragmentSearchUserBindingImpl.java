/*
 * Concrete binding for fragment_search_user: it gathers the root and the fourteen id-bearing views
 * into a 15-slot array and passes them to the parent constructor in field order. A dirty-flag word
 * guarded by this object's lock records whether a rebind is pending. With no variables or observed
 * fields in the layout, setVariable stores nothing, onFieldChange reports no change, and
 * executeBindings only clears the flag. The constructor ends with invalidateAll, so a fresh
 * instance reports pending bindings until executeBindings runs.
 */
package com.oblatro.loop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

public class FragmentSearchUserBindingImpl extends FragmentSearchUserBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root ConstraintLayout and
     * is not listed.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.constraintLayoutStepOne, 1);
        sViewsWithIds.put(R.id.avatar_guideline, 2);
        sViewsWithIds.put(R.id.imageViewBack, 3);
        sViewsWithIds.put(R.id.linearLayoutMessage, 4);
        sViewsWithIds.put(R.id.imageButtonTranslater, 5);
        sViewsWithIds.put(R.id.editTextReferenceCode, 6);
        sViewsWithIds.put(R.id.imageButtonSearch, 7);
        sViewsWithIds.put(R.id.linearLayoutUser, 8);
        sViewsWithIds.put(R.id.relativeLayoutAvatar, 9);
        sViewsWithIds.put(R.id.imageViewAvatar, 10);
        sViewsWithIds.put(R.id.textViewName, 11);
        sViewsWithIds.put(R.id.constraintLayoutAddToFriend, 12);
        sViewsWithIds.put(R.id.constraintLayoutCall, 13);
        sViewsWithIds.put(R.id.linearLayoutLoading, 14);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * -1 at initialisation, 1 after the constructor's invalidateAll, 0 after executeBindings; any
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1;

    public FragmentSearchUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 slots: the root at slot 0 plus ids mapped to slots 1 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentSearchUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the parent's alphabetical parameter order, not slot order. For example,
        // constraintLayoutStepOne is slot 1 but the fourth view argument, and
        // imageButtonTranslater is slot 5 but the seventh. A wrong index fails its cast or fills
        // the wrong field.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Guideline) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[12], (androidx.constraintlayout.widget.ConstraintLayout) bindings[13], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.EditText) bindings[6], (android.widget.ImageButton) bindings[7], (android.widget.ImageButton) bindings[5], (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[3], (android.widget.LinearLayout) bindings[14], (android.widget.LinearLayout) bindings[4], (android.widget.LinearLayout) bindings[8], (android.widget.RelativeLayout) bindings[9], (android.widget.TextView) bindings[11]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single dirty bit is enough because nothing in the layout is bound to data;
            // requestRebind then schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Setting 0 makes hasPendingBindings return false until invalidateAll marks the
            // binding dirty again.
            mDirtyFlags = 0;
        }
    }
}
