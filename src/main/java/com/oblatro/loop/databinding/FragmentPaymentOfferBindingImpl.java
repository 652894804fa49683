/*
 * Concrete binding for fragment_payment_offer. A static table assigns slots 1 to 9 to the view
 * ids, mapBindings fills a ten-slot array from the root, and the private constructor casts each
 * slot into the parent's fields. Here the root itself is a parent field, constraintLayoutStepOne,
 * taken from slot 0. With no variables or observed fields, the dirty flag is the only state:
 * invalidateAll sets it and executeBindings clears it, both under the instance lock.
 */
package com.oblatro.loop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

public class FragmentPaymentOfferBindingImpl extends FragmentPaymentOfferBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline1, 1);
        sViewsWithIds.put(R.id.guideline2, 2);
        sViewsWithIds.put(R.id.guideline3, 3);
        sViewsWithIds.put(R.id.imageViewTop, 4);
        sViewsWithIds.put(R.id.imageViewKral, 5);
        sViewsWithIds.put(R.id.textViewWarning, 6);
        sViewsWithIds.put(R.id.linearLayoutButtons, 7);
        sViewsWithIds.put(R.id.buttonGozat, 8);
        sViewsWithIds.put(R.id.buttonContinue, 9);
    }

    public FragmentPaymentOfferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is slot 0 for the root plus the nine ids above, so adding an id means raising this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent constructor, not slot order: buttonContinue comes first and
        // takes slot 9, and buttonGozat comes second and takes slot 8.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // The root is a named field here, so its tag is cleared through that field before
        // setRootTag links the view to this binding.
        this.constraintLayoutStepOne.setTag(null);
        setRootTag(root);
        // Leaves flag 0x1 set, so a pending rebind is reported until executeBindings clears it.
        invalidateAll();
    }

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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing it, since the layout declares no variables.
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
            // Clearing the flag is all a rebind does here. No view values are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
