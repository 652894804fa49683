/*
 * Binds the layout behind FragmentDialogBuyPremiumBinding. It locates the root and eighteen views
 * with ids, passes the eighteen to the base constructor and keeps the root itself. The ids include
 * the close image, the viewPager with imageViewStep, constraintLayoutPaket1 to 3 each with a
 * Selected variant, two price texts per package, the continue button and the loading layout. No
 * variables are bound, so invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear one dirty bit under the object's lock.
 */
package com.oblatro.loop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

public class FragmentDialogBuyPremiumBindingImpl extends FragmentDialogBuyPremiumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a bindings slot. Slot 0 is the root, found by its tag, so ids run
        // from 1 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayoutFakeClickable, 1);
        sViewsWithIds.put(R.id.imageViewClose, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.imageViewStep, 4);
        sViewsWithIds.put(R.id.constraintLayoutPaket1, 5);
        sViewsWithIds.put(R.id.textViewSubscription3MonthPrice, 6);
        sViewsWithIds.put(R.id.constraintLayoutPaket1Selected, 7);
        sViewsWithIds.put(R.id.textViewSubscription3MonthPriceX, 8);
        sViewsWithIds.put(R.id.constraintLayoutPaket2, 9);
        sViewsWithIds.put(R.id.textViewSubscription1MonthPrice, 10);
        sViewsWithIds.put(R.id.constraintLayoutPaket2Selected, 11);
        sViewsWithIds.put(R.id.textViewSubscription1MonthPriceX, 12);
        sViewsWithIds.put(R.id.constraintLayoutPaket3, 13);
        sViewsWithIds.put(R.id.textViewSubscription1YearPrice, 14);
        sViewsWithIds.put(R.id.constraintLayoutPaket3Selected, 15);
        sViewsWithIds.put(R.id.textViewSubscription1YearPriceX, 16);
        sViewsWithIds.put(R.id.buttonContinue, 17);
        sViewsWithIds.put(R.id.linearLayoutLoading, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDialogBuyPremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: 18 views with ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Parameter order is alphabetical by field name, so the TextView casts run 10, 12, 14, 16, 6,
     * 8. The 1MonthPrice pair (slots 10, 12) and the 1YearPrice pair (14, 16) come before
     * 3MonthPrice (6) and 3MonthPriceX (8), because 1 sorts before 3. Adding a view with an id
     * needs a map entry, a larger slot count and a parameter at its sorted place in the base
     * constructor.
     */
    private FragmentDialogBuyPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's alphabetical order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings, so that setRootTag can then record
        // this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last step, after every field is set: sets the single dirty bit and schedules the first
        // pass.
        invalidateAll();
    }

    /**
     * Sets the flag under the lock that executeBindings also takes, then calls requestRebind
     * outside it so the scheduling step does not hold the lock.
     */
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

    /**
     * Runs on the rebind pass, and clearing the flag is all it does. After it, hasPendingBindings
     * returns false until invalidateAll sets the bit again.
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
