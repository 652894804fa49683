/*
 * Wires the views of one layout into the FragmentMatchingBinding fields and runs a binding cycle
 * that does nothing. A static table gives each view id a slot, mapBindings walks the root view and
 * fills a 13-slot array, and the private constructor passes those slots to the superclass. Slot 0
 * holds the root ConstraintLayout, which needs no id entry. There are no variables or observed
 * fields, so invalidateAll only sets a dirty bit, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
 */
package com.oblatro.loop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMatchingBindingImpl extends FragmentMatchingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings; slots 1 to 12 must stay unique and below the array
     * size passed in the public constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.oblatro.loop.R.id.left_guideline, 1);
        sViewsWithIds.put(com.oblatro.loop.R.id.right_guideline, 2);
        sViewsWithIds.put(com.oblatro.loop.R.id.avatar_guideline, 3);
        sViewsWithIds.put(com.oblatro.loop.R.id.bottom_guideline, 4);
        sViewsWithIds.put(com.oblatro.loop.R.id.logo_guideline, 5);
        sViewsWithIds.put(com.oblatro.loop.R.id.button_guideline, 6);
        sViewsWithIds.put(com.oblatro.loop.R.id.linearLayoutLogo, 7);
        sViewsWithIds.put(com.oblatro.loop.R.id.linearLayoutCallingUser, 8);
        sViewsWithIds.put(com.oblatro.loop.R.id.imageViewCallingUserAvatar, 9);
        sViewsWithIds.put(com.oblatro.loop.R.id.textViewCallingUsername, 10);
        sViewsWithIds.put(com.oblatro.loop.R.id.buttonCancelCalling, 11);
        sViewsWithIds.put(com.oblatro.loop.R.id.buttonApproveCalling, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMatchingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 13 is the root slot plus the 12 table entries; adding an id without raising this
        // number would put its slot out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMatchingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: slot 3 goes first and slot
        // 1 goes seventh, so any change to the table means re-checking every index here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's own tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding as pending and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for the whole layout because nothing finer exists to track.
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

    /**
     * Returns true for any id and stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change here ever requests a rebind.
        return false;
    }

    /**
     * The dirty field starts with every bit set; clearing it to 0 here is the only thing that
     * turns hasPendingBindings false.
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
