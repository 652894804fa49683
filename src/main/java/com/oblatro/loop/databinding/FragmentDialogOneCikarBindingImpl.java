/*
 * Concrete binding for fragment_dialog_one_cikar: it finds the layout's views once, hands them to
 * the parent's fields and runs a rebind cycle that changes no view. The public constructor has
 * mapBindings fill a 24-slot array, with slot 0 holding the root ConstraintLayout and slots 1 to
 * 23 holding the views keyed in sViewsWithIds. The private constructor casts each slot into the
 * parent's constructor. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * under the instance lock, and a rebind only clears that flag.
 */
package com.oblatro.loop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

public class FragmentDialogOneCikarBindingImpl extends FragmentDialogOneCikarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this binding maps no included layouts.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. These numbers must match the
        // indexes cast in the private constructor; for example, R.id.buttonOneCikar goes to 23 and
        // is read back as bindings[23] for buttonOneCikar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo_guideline, 1);
        sViewsWithIds.put(R.id.erkek_top_guideline, 2);
        sViewsWithIds.put(R.id.erkek_bottom_guideline, 3);
        sViewsWithIds.put(R.id.button_guideline, 4);
        sViewsWithIds.put(R.id.relativeLayoutFakeClickable, 5);
        sViewsWithIds.put(R.id.imageViewTop, 6);
        sViewsWithIds.put(R.id.imageViewClose, 7);
        sViewsWithIds.put(R.id.linearLayoutMain, 8);
        sViewsWithIds.put(R.id.imageViewAvatar, 9);
        sViewsWithIds.put(R.id.linearLayoutPaket, 10);
        sViewsWithIds.put(R.id.relativeLayoutPaket1, 11);
        sViewsWithIds.put(R.id.imageViewPaket1, 12);
        sViewsWithIds.put(R.id.relativeLayoutPaket1Selected, 13);
        sViewsWithIds.put(R.id.imageViewPaket1Selected, 14);
        sViewsWithIds.put(R.id.relativeLayoutPaket2, 15);
        sViewsWithIds.put(R.id.imageViewPaket2, 16);
        sViewsWithIds.put(R.id.relativeLayoutPaket2Selected, 17);
        sViewsWithIds.put(R.id.imageViewPaket2Selected, 18);
        sViewsWithIds.put(R.id.relativeLayoutPaket3, 19);
        sViewsWithIds.put(R.id.imageViewPaket3, 20);
        sViewsWithIds.put(R.id.relativeLayoutPaket3Selected, 21);
        sViewsWithIds.put(R.id.imageViewPaket3Selected, 22);
        sViewsWithIds.put(R.id.buttonOneCikar, 23);
    }
    /**
     * The root from slot 0; it is kept only here and not exposed through the parent's public
     * fields.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDialogOneCikarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots are the root at slot 0 plus the 23 id-mapped views at slots 1 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentDialogOneCikarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable fields. The casts follow the parent's parameter
        // order, not slot order, so logo_guideline's slot 1 is passed sixteenth. A wrong index
        // fails with ClassCastException only when the types differ, so the four Guideline slots 1
        // to 4 could be swapped silently.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[21]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then stores this binding under its own keyed
        // tag, so bind can find it from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right after construction so that a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this class ever sets; any nonzero value means a rebind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules the pending-bindings pass rather than running it now. The flag is set first,
        // so hasPendingBindings reports true when that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock as the writers, so a flag set on another thread is seen here.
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
            // Returns true for every id and stores nothing; no field in this class holds a
            // variable.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags and updates no view, so a rebind here just clears the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
