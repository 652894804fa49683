/*
 * Concrete binding for fragment_profile_story_preview: it collects the fourteen views with ids
 * plus the root into a 15-slot array and hands them to the parent constructor. A dirty-flag word
 * under this object's lock records whether a rebind is pending. The layout binds no variables or
 * observed fields, so setVariable stores nothing, onFieldChange reports no change, and
 * executeBindings only clears the flag. Because the constructor ends with invalidateAll, a new
 * instance reports pending bindings until executeBindings first runs.
 */
package com.oblatro.loop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

public class FragmentProfileStoryPreviewBindingImpl extends FragmentProfileStoryPreviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root ConstraintLayout
     * and has no entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar_guideline, 1);
        sViewsWithIds.put(R.id.logo_guideline, 2);
        sViewsWithIds.put(R.id.erkek_top_guideline, 3);
        sViewsWithIds.put(R.id.erkek_bottom_guideline, 4);
        sViewsWithIds.put(R.id.button_guideline, 5);
        sViewsWithIds.put(R.id.playerView, 6);
        sViewsWithIds.put(R.id.imageViewBack, 7);
        sViewsWithIds.put(R.id.constraintLayoutSendApproval, 8);
        sViewsWithIds.put(R.id.textViewButtonIncele, 9);
        sViewsWithIds.put(R.id.constraintLayoutDelete, 10);
        sViewsWithIds.put(R.id.textViewButtonDelete, 11);
        sViewsWithIds.put(R.id.linearLayoutLoading, 12);
        sViewsWithIds.put(R.id.textViewVideoProcess, 13);
        sViewsWithIds.put(R.id.progressBar, 14);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * -1 at field initialisation; the constructor's invalidateAll sets it to 1, and
     * executeBindings sets it to 0. hasPendingBindings treats any nonzero value as pending.
     */
    private long mDirtyFlags = -1;

    public FragmentProfileStoryPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 slots: root at slot 0 plus ids mapped to slots 1 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentProfileStoryPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order. For example,
        // constraintLayoutDelete comes from slot 10 but is the third view argument, and playerView
        // from slot 6 is the tenth. A mismatched index would fail its cast or put a view in the
        // wrong field.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[12]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (com.google.android.exoplayer2.ui.PlayerView) bindings[6]
                , (android.widget.ProgressBar) bindings[14]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[13]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag so setRootTag can then record this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets exactly one dirty bit, then requestRebind schedules executeBindings.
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
        // The layout declares no variables, so any id is accepted, nothing is kept, and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observed fields are registered (the count passed up is 0), so no change ever triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing to 0 is the whole binding step, since no expressions read views or
            // variables.
            mDirtyFlags = 0;
        }
    }
}
