/*
 * Connects the permission warning layout's inflated root to its typed binding. A static table
 * gives each of eleven view ids an array slot, mapBindings walks the view tree to fill those
 * slots, and the private constructor casts them into the base class fields. The class holds no
 * variables, and executeBindings writes to no view, so the bind cycle only tracks one dirty bit:
 * invalidateAll sets it and asks for a rebind, hasPendingBindings reports it, and executeBindings
 * clears it.
 */
package com.oblatro.loop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

public class FragmentDialogPermissionWarningBindingImpl extends FragmentDialogPermissionWarningBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a bindings slot. Slot 0 is the root, which has no id, so ids run
        // from 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo_guideline, 1);
        sViewsWithIds.put(R.id.erkek_top_guideline, 2);
        sViewsWithIds.put(R.id.erkek_bottom_guideline, 3);
        sViewsWithIds.put(R.id.button_guideline, 4);
        sViewsWithIds.put(R.id.relativeLayoutFakeClickable, 5);
        sViewsWithIds.put(R.id.imageViewTop, 6);
        sViewsWithIds.put(R.id.textViewIzinVermekGerekiyor, 7);
        sViewsWithIds.put(R.id.linearLayoutMain, 8);
        sViewsWithIds.put(R.id.imageViewCamera, 9);
        sViewsWithIds.put(R.id.imageViewMicrophone, 10);
        sViewsWithIds.put(R.id.buttonOk, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDialogPermissionWarningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: 11 views with ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array that mapBindings filled; a view of another type in any slot throws
     * ClassCastException at its cast below, so this id table and the layout must agree.
     */
    private FragmentDialogPermissionWarningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's alphabetical order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag the root carried from the layout, while setRootTag then records
        // this binding on root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last step, after every field is set: sets the single dirty bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed in: with a single bit, 0x1 is the whole dirty set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the constructor's invalidateAll until the first executeBindings resets the
            // flags.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags under the same lock invalidateAll uses, so a finished pass
            // leaves hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
