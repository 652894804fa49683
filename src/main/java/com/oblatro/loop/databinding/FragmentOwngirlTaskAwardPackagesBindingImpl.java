package com.oblatro.loop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

/**
 * Concrete binding for fragment_owngirl_task_award_packages. constraintLayoutRatio sits in a
 * LinearLayout in the layout, because the fragment casts its layout params to
 * LinearLayout.LayoutParams.
 */
public class FragmentOwngirlTaskAwardPackagesBindingImpl extends FragmentOwngirlTaskAwardPackagesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, in document order; slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayoutRevenue, 1);
        sViewsWithIds.put(R.id.imageViewBack, 2);
        sViewsWithIds.put(R.id.textViewTaskAwardPackageInfo, 3);
        sViewsWithIds.put(R.id.textViewTaskAwardRevenue, 4);
        sViewsWithIds.put(R.id.constraintLayoutRatio, 5);
        sViewsWithIds.put(R.id.textViewRevenueCoinValue1, 6);
        sViewsWithIds.put(R.id.imageViewRevenueCoinStatu1, 7);
        sViewsWithIds.put(R.id.textViewRevenueCoinValue2, 8);
        sViewsWithIds.put(R.id.imageViewRevenueCoinStatu2, 9);
        sViewsWithIds.put(R.id.textViewRevenueCoinValue3, 10);
        sViewsWithIds.put(R.id.imageViewRevenueCoinStatu3, 11);
        sViewsWithIds.put(R.id.textViewRevenueCoinValue4, 12);
        sViewsWithIds.put(R.id.imageViewRevenueCoinStatu4, 13);
        sViewsWithIds.put(R.id.textViewRevenueCoinValue5, 14);
        sViewsWithIds.put(R.id.imageViewRevenueCoinStatu5, 15);
        sViewsWithIds.put(R.id.textViewRevenueCoinValue6, 16);
        sViewsWithIds.put(R.id.imageViewRevenueCoinStatu6, 17);
        sViewsWithIds.put(R.id.textViewRevenueCoinValue7, 18);
        sViewsWithIds.put(R.id.imageViewRevenueCoinStatu7, 19);
        sViewsWithIds.put(R.id.constraintLayoutPackages, 20);
        sViewsWithIds.put(R.id.imageViewBack2, 21);
        sViewsWithIds.put(R.id.recyclerViewTaskAwardPackage, 22);
        sViewsWithIds.put(R.id.linearLayoutLoading, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOwngirlTaskAwardPackagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the root at 0 plus the 23 ids of the table. The count must stay above the
        // highest slot, or mapping that view would index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentOwngirlTaskAwardPackagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's alphabetical parameter order, not the slot
        // order: constraintLayoutPackages is bindings[20] and textViewTaskAwardRevenue is
        // bindings[4].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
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
