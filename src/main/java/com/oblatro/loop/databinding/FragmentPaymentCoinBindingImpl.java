/*
 * Concrete binding for fragment_payment_coin that finds each view once and exposes it through the
 * parent's fields. A static table maps each view id to a slot number. The public constructor has
 * mapBindings walk the root view and fill a 26-slot array, and the private constructor casts each
 * slot into the matching parent field. The layout has no binding variables or observed fields, so
 * the rebind cycle only sets and clears a dirty flag under the instance lock: invalidateAll marks
 * it, hasPendingBindings reports it, and executeBindings clears it with nothing to apply.
 */
package com.oblatro.loop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

public class FragmentPaymentCoinBindingImpl extends FragmentPaymentCoinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings creates no nested bindings.
        sIncludes = null;

        // Slot 0 is kept for the root, so the ids take slots 1 through 25. That is why the array
        // size passed to mapBindings is 26.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_guideline, 1);
        sViewsWithIds.put(R.id.logo_guideline, 2);
        sViewsWithIds.put(R.id.erkek_top_guideline, 3);
        sViewsWithIds.put(R.id.erkek_bottom_guideline, 4);
        sViewsWithIds.put(R.id.button_guideline, 5);
        sViewsWithIds.put(R.id.imageViewBack, 6);
        sViewsWithIds.put(R.id.constraintLayoutCoin, 7);
        sViewsWithIds.put(R.id.textViewCoinValue, 8);
        sViewsWithIds.put(R.id.imageViewCoin, 9);
        sViewsWithIds.put(R.id.constraintLayoutCampaign, 10);
        sViewsWithIds.put(R.id.imageViewTop, 11);
        sViewsWithIds.put(R.id.linearLayoutMain, 12);
        sViewsWithIds.put(R.id.textViewCampaignCoinValue, 13);
        sViewsWithIds.put(R.id.buttonCampaignPayment, 14);
        sViewsWithIds.put(R.id.textViewCampaignPackageValue, 15);
        sViewsWithIds.put(R.id.recyclerViewPaymentPackage, 16);
        sViewsWithIds.put(R.id.constraintLayoutPaket1, 17);
        sViewsWithIds.put(R.id.constraintLayoutPaket2, 18);
        sViewsWithIds.put(R.id.constraintLayoutPaket3, 19);
        sViewsWithIds.put(R.id.imageViewSelectedBackground, 20);
        sViewsWithIds.put(R.id.linearLayoutSuggested, 21);
        sViewsWithIds.put(R.id.constraintLayoutPaket4, 22);
        sViewsWithIds.put(R.id.constraintLayoutPaket5, 23);
        sViewsWithIds.put(R.id.buttonBuyCoin, 24);
        sViewsWithIds.put(R.id.linearLayoutLoading, 25);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;

    /**
     * The 26 must stay one more than the highest slot in sViewsWithIds. A new view id needs both a
     * new table entry and a larger count.
     */
    public FragmentPaymentCoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentCoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // buttonBuyCoin is the second parameter, so slot 24, which R.id.buttonBuyCoin maps to, is
        // cast to AppCompatButton in that position. The 0 means no observed local fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 holds the root ConstraintLayout, which has no field in the parent, so it is kept
        // here.
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag now that mapping is done. setRootTag then links the root view to
        // this binding.
        this.rootConstraintLayout.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the only flag this layout uses, so assigning it outright is enough.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. It schedules a rebind rather than running executeBindings here.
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
        // The layout declares no variables, so any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags. There are no expressions, so the views keep whatever state the
        // layout gave them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
