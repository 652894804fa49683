package com.oblatro.loop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

/**
 * Concrete binding for fragment_profile. cardSliderViewPagerCampaign is the CardSlider view and
 * gridViewGift a framework GridView; neither is bound by expression.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, in document order; slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewBack, 1);
        sViewsWithIds.put(R.id.imageViewEdit, 2);
        sViewsWithIds.put(R.id.imageViewAvatar, 3);
        sViewsWithIds.put(R.id.textViewName, 4);
        sViewsWithIds.put(R.id.textViewReferenceCode, 5);
        sViewsWithIds.put(R.id.linearLayoutSettings, 6);
        sViewsWithIds.put(R.id.constraintLayoutNormal, 7);
        sViewsWithIds.put(R.id.constraintLayoutCoin, 8);
        sViewsWithIds.put(R.id.textViewCoinValue, 9);
        sViewsWithIds.put(R.id.cardSliderViewPagerCampaign, 10);
        sViewsWithIds.put(R.id.gridViewGift, 11);
        sViewsWithIds.put(R.id.scrollViewOwnGirl, 12);
        sViewsWithIds.put(R.id.textViewTodayRevenueValue, 13);
        sViewsWithIds.put(R.id.textViewTotalRevenueValue, 14);
        sViewsWithIds.put(R.id.textViewSingleRevenueValue, 15);
        sViewsWithIds.put(R.id.textViewBonusRevenueValue, 16);
        sViewsWithIds.put(R.id.textViewReferenceRevenueValue, 17);
        sViewsWithIds.put(R.id.textViewMatchingRevenueValue, 18);
        sViewsWithIds.put(R.id.textViewHakCoinRevenueValue, 19);
        sViewsWithIds.put(R.id.textViewMatchingPositiveCountValue, 20);
        sViewsWithIds.put(R.id.textViewMatchingNegativeCountValue, 21);
        sViewsWithIds.put(R.id.textViewMatchingTotalCountValue, 22);
        sViewsWithIds.put(R.id.buttonReference, 23);
        sViewsWithIds.put(R.id.constraintLayoutStory, 24);
        sViewsWithIds.put(R.id.constraintLayoutActivityTime, 25);
        sViewsWithIds.put(R.id.linearLayoutLoading, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: the root at 0 plus the 26 ids of the table. The count must stay above the
        // highest slot, or mapping that view would index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's alphabetical parameter order, not the slot
        // order: buttonReference is bindings[23] and textViewTotalRevenueValue is bindings[14].
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[23]
            , (com.github.islamkhsh.CardSliderViewPager) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.GridView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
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
