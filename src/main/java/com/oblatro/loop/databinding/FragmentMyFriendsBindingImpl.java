/*
 * Maps nine views that have ids, plus the root, into a 10-slot array and passes them to the
 * FragmentMyFriendsBinding constructor. mapBindings uses the static id table to place each view,
 * and slot 0 is the root ConstraintLayout. The layout has no variables or observed fields, so the
 * dirty flag only moves between 1 after invalidateAll and 0 after executeBindings.
 */
package com.oblatro.loop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMyFriendsBindingImpl extends FragmentMyFriendsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 9 keyed by view id; mapBindings writes each view it finds into its slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.oblatro.loop.R.id.avatar_guideline, 1);
        sViewsWithIds.put(com.oblatro.loop.R.id.logo_guideline, 2);
        sViewsWithIds.put(com.oblatro.loop.R.id.erkek_top_guideline, 3);
        sViewsWithIds.put(com.oblatro.loop.R.id.erkek_bottom_guideline, 4);
        sViewsWithIds.put(com.oblatro.loop.R.id.button_guideline, 5);
        sViewsWithIds.put(com.oblatro.loop.R.id.imageViewBack, 6);
        sViewsWithIds.put(com.oblatro.loop.R.id.textViewMyFriends, 7);
        sViewsWithIds.put(com.oblatro.loop.R.id.recyclerViewMyFriends, 8);
        sViewsWithIds.put(com.oblatro.loop.R.id.linearLayoutLoading, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMyFriendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMyFriendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: avatarGuideline is slot 1, buttonGuideline is
        // slot 5, and erkekBottomGuideline (slot 4) comes before erkekTopGuideline (slot 3).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the view can be mapped back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is nothing finer to mark.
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
        // Accepts any id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag ends the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
