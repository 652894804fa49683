/*
 * Concrete binding for fragment_home that locates its views once and afterwards has no data to
 * push into them. A static table maps view ids to slots 1 to 53. The public constructor has
 * mapBindings walk the hierarchy and fill a 54-slot array, with slot 0 for the root. The private
 * constructor then casts each slot to its view type and hands the views to FragmentHomeBinding in
 * field order. A dirty-flag long, guarded by synchronizing on this, records whether a rebind is
 * pending: invalidateAll raises it and requests a rebind, and executeBindings only clears it,
 * because no variables or observable fields are declared.
 */
package com.oblatro.loop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    /**
     * Null because there are no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 is reserved for the root ConstraintLayout, which the
        // private constructor reads into mboundView0.
        sViewsWithIds.put(R.id.constraintLayoutOwnGirl, 1);
        sViewsWithIds.put(R.id.left_guideline_owngirl, 2);
        sViewsWithIds.put(R.id.right_guideline_owngirl, 3);
        sViewsWithIds.put(R.id.avatar_guideline_owngirl, 4);
        sViewsWithIds.put(R.id.bottom_guideline_owngirl, 5);
        sViewsWithIds.put(R.id.logo_guideline_owngirl, 6);
        sViewsWithIds.put(R.id.button_guideline_owngirl, 7);
        sViewsWithIds.put(R.id.cameraPreview, 8);
        sViewsWithIds.put(R.id.constraintLayoutMatchingPulse, 9);
        sViewsWithIds.put(R.id.lottieCirclePulseOwnGirl, 10);
        sViewsWithIds.put(R.id.constraintLayoutTaskAwardPackage, 11);
        sViewsWithIds.put(R.id.constraintLayoutProfile, 12);
        sViewsWithIds.put(R.id.constraintLayoutBlockedUser, 13);
        sViewsWithIds.put(R.id.constraintLayoutMyFriendsOwnGirl, 14);
        sViewsWithIds.put(R.id.constraintLayoutFavoriteOwnGirl, 15);
        sViewsWithIds.put(R.id.constraintLayoutMessagesOwnGirl, 16);
        sViewsWithIds.put(R.id.constraintLayoutCameraFilter, 17);
        sViewsWithIds.put(R.id.constraintLayoutLoopModeMain, 18);
        sViewsWithIds.put(R.id.imageViewSwitchLoopMode, 19);
        sViewsWithIds.put(R.id.imageViewLoopModeTextArea, 20);
        sViewsWithIds.put(R.id.constraintLayoutRahatsizEtmeModeMain, 21);
        sViewsWithIds.put(R.id.imageViewSwitchRahatsizEtmeMode, 22);
        sViewsWithIds.put(R.id.imageViewRahatsizEtmeModeTextArea, 23);
        sViewsWithIds.put(R.id.constraintLayoutMain, 24);
        sViewsWithIds.put(R.id.left_guideline, 25);
        sViewsWithIds.put(R.id.right_guideline, 26);
        sViewsWithIds.put(R.id.avatar_guideline, 27);
        sViewsWithIds.put(R.id.bottom_guideline, 28);
        sViewsWithIds.put(R.id.logo_guideline, 29);
        sViewsWithIds.put(R.id.button_guideline, 30);
        sViewsWithIds.put(R.id.imageViewClose, 31);
        sViewsWithIds.put(2131362397, 32);
        sViewsWithIds.put(R.id.constraintLayoutMyFriends, 33);
        sViewsWithIds.put(R.id.constraintLayoutBlockedUserErkek, 34);
        sViewsWithIds.put(R.id.constraintLayoutSearchUser, 35);
        sViewsWithIds.put(R.id.constraintLayoutCoinPlus, 36);
        sViewsWithIds.put(R.id.constraintLayoutCoin, 37);
        sViewsWithIds.put(2131362870, 38);
        sViewsWithIds.put(R.id.imageViewCoin, 39);
        sViewsWithIds.put(R.id.lottieRewardAds, 40);
        sViewsWithIds.put(R.id.lottieCirclePulse, 41);
        sViewsWithIds.put(R.id.relativeLayoutThirdWhiteArea, 42);
        sViewsWithIds.put(R.id.relativeLayoutSecondWhiteArea, 43);
        sViewsWithIds.put(R.id.relativeLayoutFirstWhiteArea, 44);
        sViewsWithIds.put(R.id.constraintLayoutAvatar, 45);
        sViewsWithIds.put(R.id.textViewStartMatching, 46);
        sViewsWithIds.put(R.id.textViewMatching, 47);
        sViewsWithIds.put(R.id.linearLayoutBottomButtons, 48);
        sViewsWithIds.put(R.id.relativeLayoutMessages, 49);
        sViewsWithIds.put(R.id.relativeLayoutPopular, 50);
        sViewsWithIds.put(R.id.relativeLayoutFilter, 51);
        sViewsWithIds.put(R.id.relativeLayoutProfile, 52);
        sViewsWithIds.put(R.id.relativeLayoutStory, 53);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The count of 54 is the array length: the root at slot 0 plus the 53 table entries, whose
     * highest slot, 53, belongs to relativeLayoutStory. Adding a higher slot to the table means
     * raising this count too.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments go in FragmentHomeBinding's parameter order, not slot order. For example, slot 27,
     * keyed by R.id.avatar_guideline, becomes avatarGuideline, the first view parameter, and slot
     * 4 becomes avatarGuidelineOwngirl. The 0 after root tells the base class there are no
     * observable local fields.
     */
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.otaliastudios.cameraview.CameraView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.LinearLayout) bindings[48]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[41]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[40]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[46]
            );
        // Slot 0 is the root itself. Its tag is set to null before setRootTag records this binding
        // on root, so the root view can be mapped back to this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run after super returns but before this body, so mDirtyFlags starts
        // as all ones here. invalidateAll then narrows it to 0x1 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Each read and write of mDirtyFlags after construction happens inside synchronized(this),
        // so a flag raised on one thread is seen by the pass that clears it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs outside the lock and after the flag is set, so a pass that starts at
        // once still finds work recorded.
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, and again after each
     * invalidateAll. There are no included bindings, so this flag is the only thing checked.
     */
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
        // No layout variables are declared, so nothing is stored and the result is true for any
        // variableId.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
