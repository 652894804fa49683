/*
 * Holds the concrete binding for the video call screen's layout. A static table, filled once, maps
 * 53 view ids to array slots. mapBindings walks the inflated tree once and fills a 54-slot array,
 * and the private constructor casts those slots and hands them to the parent's public fields. The
 * layout has no variables or observed fields, so the only binding state is mDirtyFlags:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it. Callers read the
 * views through the inherited fields and need nothing else from this class.
 */
package com.oblatro.loop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

public class ActivityAgoraVideoBindingImpl extends ActivityAgoraVideoBinding {

    /**
     * With no included sub-layouts, mapBindings has no include slots to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its fixed index in the bindings array. Index 0 is kept for the root, so
     * the indices run from 1 to 53 and the array built below needs 54 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads, so every instance shares the same lookup. A view whose
        // id is not listed here gets no slot and reaches no field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.oblatro.loop.R.id.guideline, 1);
        sViewsWithIds.put(R.id.avatar_guideline, 2);
        sViewsWithIds.put(R.id.full_screen_video_view, 3);
        sViewsWithIds.put(com.oblatro.loop.R.id.frameLayoutTargetVideo, 4);
        sViewsWithIds.put(com.oblatro.loop.R.id.free_trial_layout, 5);
        sViewsWithIds.put(com.oblatro.loop.R.id.free_trial_date, 6);
        sViewsWithIds.put(com.oblatro.loop.R.id.guideline4, 7);
        sViewsWithIds.put(com.oblatro.loop.R.id.imageViewGercekUserCoin, 8);
        sViewsWithIds.put(com.oblatro.loop.R.id.total_revenue, 9);
        sViewsWithIds.put(com.oblatro.loop.R.id.guideline2, 10);
        sViewsWithIds.put(com.oblatro.loop.R.id.imageViewGercekUserBuyedTotalCoin, 11);
        sViewsWithIds.put(com.oblatro.loop.R.id.total_buyed_value, 12);
        sViewsWithIds.put(com.oblatro.loop.R.id.emergency_dialog_close_layout, 13);
        sViewsWithIds.put(com.oblatro.loop.R.id.emergency_dialog_report_layout, 14);
        sViewsWithIds.put(com.oblatro.loop.R.id.emergency_dialog_restart_layout, 15);
        sViewsWithIds.put(com.oblatro.loop.R.id.emergency_dialog_gif_layout, 16);
        sViewsWithIds.put(com.oblatro.loop.R.id.timer_seconds_textview, 17);
        sViewsWithIds.put(com.oblatro.loop.R.id.constraintLayoutChronometer, 18);
        sViewsWithIds.put(com.oblatro.loop.R.id.frameLayoutLocalVideo, 19);
        sViewsWithIds.put(com.oblatro.loop.R.id.chronometer, 20);
        sViewsWithIds.put(com.oblatro.loop.R.id.call_timer_layout, 21);
        sViewsWithIds.put(com.oblatro.loop.R.id.imageViewRevenueCoin, 22);
        sViewsWithIds.put(com.oblatro.loop.R.id.revenue_textview, 23);
        sViewsWithIds.put(com.oblatro.loop.R.id.call_basic_layout_report, 24);
        sViewsWithIds.put(com.oblatro.loop.R.id.call_buy_coin_layout, 25);
        sViewsWithIds.put(com.oblatro.loop.R.id.call_buy_chip_layout, 26);
        sViewsWithIds.put(com.oblatro.loop.R.id.avatar_icon, 27);
        sViewsWithIds.put(com.oblatro.loop.R.id.avatar_name, 28);
        sViewsWithIds.put(com.oblatro.loop.R.id.call_open_gif_layout, 29);
        // R here is the imported com.oblatro.loop.R, so these entries use the same id table as the
        // fully qualified ones around them.
        sViewsWithIds.put(R.id.call_close_mic, 30);
        sViewsWithIds.put(R.id.call_records_title, 31);
        sViewsWithIds.put(R.id.call_switch_camera, 32);
        sViewsWithIds.put(R.id.call_emergency_layout, 33);
        sViewsWithIds.put(com.oblatro.loop.R.id.lottieEmergencyDialog, 34);
        sViewsWithIds.put(com.oblatro.loop.R.id.call_basic_layout_restart, 35);
        sViewsWithIds.put(com.oblatro.loop.R.id.call_options_gift_layout, 36);
        sViewsWithIds.put(com.oblatro.loop.R.id.call_options_leave_layout, 37);
        sViewsWithIds.put(R.id.constraintLayoutCoin, 38);
        sViewsWithIds.put(com.oblatro.loop.R.id.imageViewFemaleUserTooltip, 39);
        sViewsWithIds.put(R.id.imageViewCoin, 40);
        sViewsWithIds.put(com.oblatro.loop.R.id.close_icon, 41);
        sViewsWithIds.put(com.oblatro.loop.R.id.matching_start_layout, 42);
        sViewsWithIds.put(com.oblatro.loop.R.id.matching_settings_layout, 43);
        sViewsWithIds.put(com.oblatro.loop.R.id.matching_layout_male_gender, 44);
        sViewsWithIds.put(com.oblatro.loop.R.id.matching_layout_female_gender, 45);
        sViewsWithIds.put(com.oblatro.loop.R.id.matching_layout_all_gender, 46);
        sViewsWithIds.put(com.oblatro.loop.R.id.matching_done_layout, 47);
        sViewsWithIds.put(R.id.linearLayoutPrivateCalling, 48);
        sViewsWithIds.put(R.id.imageViewPrivateCallingLayoutClose, 49);
        sViewsWithIds.put(R.id.imageViewPrivateCallingTargetUser, 50);
        sViewsWithIds.put(R.id.textViewPrivateCalling, 51);
        sViewsWithIds.put(R.id.buttonPrivateCallingReject, 52);
        sViewsWithIds.put(R.id.buttonPrivateCallingAccept, 53);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Public entry point. mapBindings walks root once, putting the root in slot 0 and each view
     * whose id is in sViewsWithIds at its mapped index, then passes the result to the private
     * constructor. The count 54 must stay one more than the highest index in the table.
     */
    public ActivityAgoraVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private ActivityAgoraVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields and the views in the order the parent constructor declares its
        // parameters, not in slot order. For example, the first argument is slot 2, which the
        // table gives to avatar_guideline. Reordering this list without the parent's parameters
        // puts a view into the wrong field or throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[45]
            , (androidx.appcompat.widget.AppCompatButton) bindings[46]
            , (androidx.appcompat.widget.AppCompatButton) bindings[53]
            , (androidx.appcompat.widget.AppCompatButton) bindings[52]
            , (android.widget.Chronometer) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.EditText) bindings[31]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (android.widget.ImageButton) bindings[32]
            , (android.widget.ImageButton) bindings[30]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[48]
            , (com.airbnb.lottie.LottieAnimationView) bindings[33]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[23]
            );
        // Slot 0, the root ConstraintLayout, is not among the arguments above, so it is kept in
        // this private field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root view carried once mapBindings is done with it. setRootTag then
        // stores this binding on root, so the binding can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with all 64 bits set; this narrows it to 1 and schedules the first
        // pass, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    /**
     * Sets mDirtyFlags to exactly 1, the only flag this layout uses, under the instance lock it
     * shares with hasPendingBindings and executeBindings. It then schedules the rebind after
     * leaving the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set: after construction or invalidateAll, until executeBindings
     * clears the flags. There are no child bindings to ask, so the path after the lock simply
     * returns false.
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

    /**
     * The layout declares no variables, so any id and value are accepted without being stored, and
     * true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With a local field count of 0 nothing is observed, so a change callback never marks the
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no binding expressions to evaluate, so a pass only resets mDirtyFlags to 0. The
     * views keep whatever inflation gave them.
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
