/*
 * Builds the language binding from an inflated hierarchy. A static table gives each view that has
 * an id a slot, mapBindings fills a 33-entry array from one walk of the tree, and the constructor
 * casts the slots into the base fields. The layout has no variables or expressions, so rebinding
 * tracks only a dirty flag. invalidateAll sets the flag and asks for a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is still set.
 */
package com.oblatro.loop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

public class FragmentSignupLanguageBindingImpl extends FragmentSignupLanguageBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, so ids
        // use slots 1 to 32. For example, R.id.buttonContinue maps to 32, so the button is found
        // at bindings[32].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo_guideline, 1);
        sViewsWithIds.put(R.id.erkek_top_guideline, 2);
        sViewsWithIds.put(R.id.erkek_bottom_guideline, 3);
        sViewsWithIds.put(R.id.button_guideline, 4);
        sViewsWithIds.put(R.id.constraintLayoutLanguage, 5);
        sViewsWithIds.put(R.id.constraintLayoutSelectedLanguage, 6);
        sViewsWithIds.put(R.id.imageViewFlag, 7);
        sViewsWithIds.put(R.id.textViewSelectedLanguage, 8);
        sViewsWithIds.put(R.id.imageViewDown, 9);
        sViewsWithIds.put(R.id.scrollViewLanguage, 10);
        sViewsWithIds.put(R.id.constraintLayoutEnglish, 11);
        sViewsWithIds.put(R.id.imageViewFlagEnglish, 12);
        sViewsWithIds.put(R.id.imageViewSelectableEnglish, 13);
        sViewsWithIds.put(R.id.constraintLayoutTurkey, 14);
        sViewsWithIds.put(R.id.imageViewFlagTurkish, 15);
        sViewsWithIds.put(R.id.imageViewSelectableTurkey, 16);
        sViewsWithIds.put(R.id.constraintLayoutItaly, 17);
        sViewsWithIds.put(R.id.imageViewFlagItaliano, 18);
        sViewsWithIds.put(R.id.imageViewSelectableItaly, 19);
        sViewsWithIds.put(R.id.constraintLayoutFrance, 20);
        sViewsWithIds.put(R.id.imageViewFlagFrance, 21);
        sViewsWithIds.put(R.id.imageViewSelectableFrance, 22);
        sViewsWithIds.put(R.id.constraintLayoutGermany, 23);
        sViewsWithIds.put(R.id.imageViewFlagGermany, 24);
        sViewsWithIds.put(R.id.imageViewSelectableGermany, 25);
        sViewsWithIds.put(R.id.constraintLayoutPortugal, 26);
        sViewsWithIds.put(R.id.imageViewFlagPortugal, 27);
        sViewsWithIds.put(R.id.imageViewSelectablePortugal, 28);
        sViewsWithIds.put(R.id.constraintLayoutSpain, 29);
        sViewsWithIds.put(R.id.imageViewFlagSpain, 30);
        sViewsWithIds.put(R.id.imageViewSelectableSpain, 31);
        sViewsWithIds.put(R.id.buttonContinue, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSignupLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 33 is one more than the highest slot, 32, so every slot in the table has an
        // entry; a new id needs both a new slot and a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentSignupLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing observable is bound. Arguments follow the
        // base constructor order, not slot order: erkekBottomGuideline comes from slot 3 before
        // erkekTopGuideline from slot 2. Each cast throws ClassCastException at construction if
        // the layout's view type differs.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ScrollView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 is the root ConstraintLayout. Its plain tag is cleared, and setRootTag then
        // stores this binding on the root so it can be found from the view later.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last so that the first rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with the ones in hasPendingBindings and executeBindings, since the
        // scheduled rebind may run later than this call.
        synchronized(this) {
                // Bit 0x1 is the only flag; with no variables there are no other bits to set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables: any id returns true, and the value is neither stored
        // nor used.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so the only work is clearing the flag, which ends
        // the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
