package com.oblatro.loop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

/**
 * Concrete binding for fragment_no_matching_count_for_premium: the six match packages with their
 * two labels each, the coin badge and the buy button. Nothing is bound by expression.
 */
public class FragmentNoMatchingCountForPremiumBindingImpl extends FragmentNoMatchingCountForPremiumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot order follows the layout: header views 1 to 7, then each RelativeLayout package
        // followed by its match-count and coin-value TextViews (8 to 25), then buttonBuy at 26.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_guideline, 1);
        sViewsWithIds.put(R.id.imageViewClose, 2);
        sViewsWithIds.put(R.id.imageViewTop, 3);
        sViewsWithIds.put(R.id.textViewNoMatching, 4);
        sViewsWithIds.put(R.id.textViewTimerDesc, 5);
        sViewsWithIds.put(R.id.constraintLayoutCoin, 6);
        sViewsWithIds.put(R.id.imageViewCoin, 7);
        sViewsWithIds.put(R.id.relativeLayoutPaket1, 8);
        sViewsWithIds.put(R.id.textViewMatchingCountPaket1, 9);
        sViewsWithIds.put(R.id.textViewCoinValuePaket1, 10);
        sViewsWithIds.put(R.id.relativeLayoutPaket2, 11);
        sViewsWithIds.put(R.id.textViewMatchingCountPaket2, 12);
        sViewsWithIds.put(R.id.textViewCoinValuePaket2, 13);
        sViewsWithIds.put(R.id.relativeLayoutPaket3, 14);
        sViewsWithIds.put(R.id.textViewMatchingCountPaket3, 15);
        sViewsWithIds.put(R.id.textViewCoinValuePaket3, 16);
        sViewsWithIds.put(R.id.relativeLayoutPaket4, 17);
        sViewsWithIds.put(R.id.textViewMatchingCountPaket4, 18);
        sViewsWithIds.put(R.id.textViewCoinValuePaket4, 19);
        sViewsWithIds.put(R.id.relativeLayoutPaket5, 20);
        sViewsWithIds.put(R.id.textViewMatchingCountPaket5, 21);
        sViewsWithIds.put(R.id.textViewCoinValuePaket5, 22);
        sViewsWithIds.put(R.id.relativeLayoutPaket6, 23);
        sViewsWithIds.put(R.id.textViewMatchingCountPaket6, 24);
        sViewsWithIds.put(R.id.textViewCoinValuePaket6, 25);
        sViewsWithIds.put(R.id.buttonBuy, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNoMatchingCountForPremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: the root at 0 plus the 26 ids of the table. The count must stay above the
        // highest slot, or mapping that view would index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentNoMatchingCountForPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's alphabetical parameter order, not the slot
        // order: avatarGuideline is bindings[1] and textViewTimerDesc is bindings[5].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later bind on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used: there are no variables that would need bits of their own.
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
        // No observable fields are watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout has no expressions, so a pass writes nothing and only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
