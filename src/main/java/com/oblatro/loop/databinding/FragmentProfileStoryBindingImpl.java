/*
 * Concrete binding for fragment_profile_story: it collects the layout's views that carry ids into
 * an array and passes them to the parent constructor. It also keeps a dirty-flag word that records
 * whether a rebind is pending. The layout binds no variables or observed fields, so setVariable
 * ignores its arguments, onFieldChange reports no change, and executeBindings only clears the
 * flag. The constructor ends with invalidateAll, so a new instance reports pending bindings until
 * executeBindings first runs.
 */
package com.oblatro.loop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

public class FragmentProfileStoryBindingImpl extends FragmentProfileStoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root ConstraintLayout,
     * which has no entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar_guideline, 1);
        sViewsWithIds.put(R.id.logo_guideline, 2);
        sViewsWithIds.put(R.id.erkek_top_guideline, 3);
        sViewsWithIds.put(R.id.erkek_bottom_guideline, 4);
        sViewsWithIds.put(R.id.button_guideline, 5);
        sViewsWithIds.put(R.id.imageViewBack, 6);
        sViewsWithIds.put(R.id.textViewTitle, 7);
        sViewsWithIds.put(R.id.recyclerViewStory, 8);
        sViewsWithIds.put(R.id.linearLayoutLoading, 9);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts at -1 and is set to 1 by invalidateAll within the constructor; executeBindings sets
     * it to 0. Any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1;

    public FragmentProfileStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root at slot 0 plus the nine ids mapped to slots 1 through 9 above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentProfileStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the parent's alphabetical parameter order, not slot order. For example,
        // buttonGuideline sits in slot 5 but is the second view argument, so swapping two indices
        // would cast the wrong view or store it in the wrong field.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Guideline) bindings[1], (androidx.constraintlayout.widget.Guideline) bindings[5], (androidx.constraintlayout.widget.Guideline) bindings[4], (androidx.constraintlayout.widget.Guideline) bindings[3], (android.widget.ImageView) bindings[6], (android.widget.LinearLayout) bindings[9], (androidx.constraintlayout.widget.Guideline) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[8], (android.widget.TextView) bindings[7]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only under this object's lock, which hasPendingBindings and
        // executeBindings also take.
        synchronized (this) {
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
        // No variables exist for this layout, so the id and value are not stored and true is
        // returned.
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
            // Resetting to 0 makes hasPendingBindings return false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
