/*
 * Maps the app's data-binding layout resources to concrete binding classes and back. A static
 * SparseIntArray turns each layout resource id into a small local id from 1 to 50. getDataBinder
 * switches on that local id, checks the root view's tag against the expected "layout/<name>_0"
 * string and constructs the matching BindingImpl. getLayoutId works the other way, from a tag
 * string to a resource id, through a HashMap that is built on first use, while convertBrIdToString
 * reads a one-entry SparseArray and collectDependencies returns two further mappers. The
 * constants, both tables, the switch cases and the imports must be kept in step whenever a layout
 * is added, renamed or removed.
 */
package com.oblatro.loop;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.databinding.ActivityAgoraCallBindingImpl;
import com.oblatro.loop.databinding.ActivityAgoraVideoBindingImpl;
import com.oblatro.loop.databinding.ActivityCallingContinueWarningBindingImpl;
import com.oblatro.loop.databinding.ActivityHomeBindingImpl;
import com.oblatro.loop.databinding.ActivityMatchingBindingImpl;
import com.oblatro.loop.databinding.ActivityOwngirlMatchingWaitingBindingImpl;
import com.oblatro.loop.databinding.ActivitySignupBindingImpl;
import com.oblatro.loop.databinding.ActivitySignupLastStepBindingImpl;
import com.oblatro.loop.databinding.ActivitySignupStartBindingImpl;
import com.oblatro.loop.databinding.ActivitySplashBindingImpl;
import com.oblatro.loop.databinding.FragmentBlockedUsersBindingImpl;
import com.oblatro.loop.databinding.FragmentDialogBlockUserBindingImpl;
import com.oblatro.loop.databinding.FragmentDialogBuyPremiumBindingImpl;
import com.oblatro.loop.databinding.FragmentDialogFilterBindingImpl;
import com.oblatro.loop.databinding.FragmentDialogInfoBindingImpl;
import com.oblatro.loop.databinding.FragmentDialogOneCikarBindingImpl;
import com.oblatro.loop.databinding.FragmentDialogPermissionBindingImpl;
import com.oblatro.loop.databinding.FragmentDialogPermissionWarningBindingImpl;
import com.oblatro.loop.databinding.FragmentDialogPopularUsersBindingImpl;
import com.oblatro.loop.databinding.FragmentDialogRatingBindingImpl;
import com.oblatro.loop.databinding.FragmentDialogRewardCompletedBindingImpl;
import com.oblatro.loop.databinding.FragmentDialogWarningBindingImpl;
import com.oblatro.loop.databinding.FragmentDialogYesNoBindingImpl;
import com.oblatro.loop.databinding.FragmentFavoriteBindingImpl;
import com.oblatro.loop.databinding.FragmentHomeBindingImpl;
import com.oblatro.loop.databinding.FragmentMatchingBindingImpl;
import com.oblatro.loop.databinding.FragmentMyFriendsBindingImpl;
import com.oblatro.loop.databinding.FragmentNoMatchingCountForNonpremiumBindingImpl;
import com.oblatro.loop.databinding.FragmentNoMatchingCountForPremiumBindingImpl;
import com.oblatro.loop.databinding.FragmentOwngirlTaskAwardPackagesBindingImpl;
import com.oblatro.loop.databinding.FragmentPaymentCoinBindingImpl;
import com.oblatro.loop.databinding.FragmentPaymentOfferBindingImpl;
import com.oblatro.loop.databinding.FragmentProfileBindingImpl;
import com.oblatro.loop.databinding.FragmentProfileEditBindingImpl;
import com.oblatro.loop.databinding.FragmentProfileOwngirlActivityTimeBindingImpl;
import com.oblatro.loop.databinding.FragmentProfileOwngirlRequestMoneyBindingImpl;
import com.oblatro.loop.databinding.FragmentProfileReferenceGirlRevenueBindingImpl;
import com.oblatro.loop.databinding.FragmentProfileStoryBindingImpl;
import com.oblatro.loop.databinding.FragmentProfileStoryPreviewBindingImpl;
import com.oblatro.loop.databinding.FragmentSearchUserBindingImpl;
import com.oblatro.loop.databinding.FragmentSettingsBindingImpl;
import com.oblatro.loop.databinding.FragmentSignupAvatarBindingImpl;
import com.oblatro.loop.databinding.FragmentSignupBirthDateBindingImpl;
import com.oblatro.loop.databinding.FragmentSignupGenderBindingImpl;
import com.oblatro.loop.databinding.FragmentSignupLanguageBindingImpl;
import com.oblatro.loop.databinding.FragmentSignupNameBindingImpl;
import com.oblatro.loop.databinding.FragmentSignupPermissionBindingImpl;
import com.oblatro.loop.databinding.FragmentStoryListBindingImpl;
import com.oblatro.loop.databinding.FragmentStoryPreviewBindingImpl;
import com.oblatro.loop.databinding.FragmentStoryPreviewMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields, so one instance can serve every call. Every lookup is keyed either by an
 * R.layout resource id or by the tag string stored on a bound layout's root view. A layout missing
 * from the tables makes the public methods answer null or 0 rather than throw, which is how this
 * mapper reports that a layout is not one of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats only values above 0 as a hit. A constant of 0 would make its layout look
   * the same as an unknown one. Each value must be unique and must have its own case in the switch
   * below.
   */
  private static final int LAYOUT_ACTIVITYAGORACALL = 1;

  private static final int LAYOUT_ACTIVITYAGORAVIDEO = 2;

  private static final int LAYOUT_ACTIVITYCALLINGCONTINUEWARNING = 3;

  private static final int LAYOUT_ACTIVITYHOME = 4;

  private static final int LAYOUT_ACTIVITYMATCHING = 5;

  private static final int LAYOUT_ACTIVITYOWNGIRLMATCHINGWAITING = 6;

  private static final int LAYOUT_ACTIVITYSIGNUP = 7;

  private static final int LAYOUT_ACTIVITYSIGNUPLASTSTEP = 8;

  private static final int LAYOUT_ACTIVITYSIGNUPSTART = 9;

  private static final int LAYOUT_ACTIVITYSPLASH = 10;

  /**
   * Ids 1 to 10 cover the activity_ layouts and ids from 11 onward cover the fragment_ layouts,
   * each group in alphabetical order of layout name. The grouping has no effect on lookup, because
   * only the uniqueness of each value matters.
   */
  private static final int LAYOUT_FRAGMENTBLOCKEDUSERS = 11;

  private static final int LAYOUT_FRAGMENTDIALOGBLOCKUSER = 12;

  private static final int LAYOUT_FRAGMENTDIALOGBUYPREMIUM = 13;

  private static final int LAYOUT_FRAGMENTDIALOGFILTER = 14;

  private static final int LAYOUT_FRAGMENTDIALOGINFO = 15;

  private static final int LAYOUT_FRAGMENTDIALOGONECIKAR = 16;

  private static final int LAYOUT_FRAGMENTDIALOGPERMISSION = 17;

  private static final int LAYOUT_FRAGMENTDIALOGPERMISSIONWARNING = 18;

  private static final int LAYOUT_FRAGMENTDIALOGPOPULARUSERS = 19;

  private static final int LAYOUT_FRAGMENTDIALOGRATING = 20;

  private static final int LAYOUT_FRAGMENTDIALOGREWARDCOMPLETED = 21;

  private static final int LAYOUT_FRAGMENTDIALOGWARNING = 22;

  private static final int LAYOUT_FRAGMENTDIALOGYESNO = 23;

  private static final int LAYOUT_FRAGMENTFAVORITE = 24;

  private static final int LAYOUT_FRAGMENTHOME = 25;

  private static final int LAYOUT_FRAGMENTMATCHING = 26;

  private static final int LAYOUT_FRAGMENTMYFRIENDS = 27;

  private static final int LAYOUT_FRAGMENTNOMATCHINGCOUNTFORNONPREMIUM = 28;

  private static final int LAYOUT_FRAGMENTNOMATCHINGCOUNTFORPREMIUM = 29;

  private static final int LAYOUT_FRAGMENTOWNGIRLTASKAWARDPACKAGES = 30;

  private static final int LAYOUT_FRAGMENTPAYMENTCOIN = 31;

  private static final int LAYOUT_FRAGMENTPAYMENTOFFER = 32;

  private static final int LAYOUT_FRAGMENTPROFILE = 33;

  private static final int LAYOUT_FRAGMENTPROFILEEDIT = 34;

  private static final int LAYOUT_FRAGMENTPROFILEOWNGIRLACTIVITYTIME = 35;

  private static final int LAYOUT_FRAGMENTPROFILEOWNGIRLREQUESTMONEY = 36;

  private static final int LAYOUT_FRAGMENTPROFILEREFERENCEGIRLREVENUE = 37;

  private static final int LAYOUT_FRAGMENTPROFILESTORY = 38;

  private static final int LAYOUT_FRAGMENTPROFILESTORYPREVIEW = 39;

  private static final int LAYOUT_FRAGMENTSEARCHUSER = 40;

  private static final int LAYOUT_FRAGMENTSETTINGS = 41;

  private static final int LAYOUT_FRAGMENTSIGNUPAVATAR = 42;

  private static final int LAYOUT_FRAGMENTSIGNUPBIRTHDATE = 43;

  private static final int LAYOUT_FRAGMENTSIGNUPGENDER = 44;

  private static final int LAYOUT_FRAGMENTSIGNUPLANGUAGE = 45;

  private static final int LAYOUT_FRAGMENTSIGNUPNAME = 46;

  private static final int LAYOUT_FRAGMENTSIGNUPPERMISSION = 47;

  private static final int LAYOUT_FRAGMENTSTORYLIST = 48;

  private static final int LAYOUT_FRAGMENTSTORYPREVIEW = 49;

  /**
   * 50 is the highest local id and equals the number of layouts, which is also the initial
   * capacity given to both lookup tables. A new layout would take 51. SparseIntArray and HashMap
   * grow past their initial capacity on their own, so the capacities only size the first
   * allocation.
   */
  private static final int LAYOUT_FRAGMENTSTORYPREVIEWMAIN = 50;

  /**
   * Keyed by R.layout resource id, with the local ids above as values. It is filled once in the
   * static initializer when the class loads and only read afterwards, so finding a layout in
   * getDataBinder costs one binary search over the sorted keys.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(50);

  static {
    // Each put pairs a resource id with its local id. For example, R.layout.activity_home maps to
    // 4, so getDataBinder with that resource id lands in the LAYOUT_ACTIVITYHOME case. If two
    // resource ids were given the same local id, both would reach one case, and a view inflated
    // from the other layout would fail that case's tag check with IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agora_call, LAYOUT_ACTIVITYAGORACALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agora_video, LAYOUT_ACTIVITYAGORAVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calling_continue_warning, LAYOUT_ACTIVITYCALLINGCONTINUEWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_matching, LAYOUT_ACTIVITYMATCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_owngirl_matching_waiting, LAYOUT_ACTIVITYOWNGIRLMATCHINGWAITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup_last_step, LAYOUT_ACTIVITYSIGNUPLASTSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup_start, LAYOUT_ACTIVITYSIGNUPSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blocked_users, LAYOUT_FRAGMENTBLOCKEDUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_block_user, LAYOUT_FRAGMENTDIALOGBLOCKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_buy_premium, LAYOUT_FRAGMENTDIALOGBUYPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_filter, LAYOUT_FRAGMENTDIALOGFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_info, LAYOUT_FRAGMENTDIALOGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_one_cikar, LAYOUT_FRAGMENTDIALOGONECIKAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_permission, LAYOUT_FRAGMENTDIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_permission_warning, LAYOUT_FRAGMENTDIALOGPERMISSIONWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_popular_users, LAYOUT_FRAGMENTDIALOGPOPULARUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_rating, LAYOUT_FRAGMENTDIALOGRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_reward_completed, LAYOUT_FRAGMENTDIALOGREWARDCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_warning, LAYOUT_FRAGMENTDIALOGWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_yes_no, LAYOUT_FRAGMENTDIALOGYESNO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite, LAYOUT_FRAGMENTFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_matching, LAYOUT_FRAGMENTMATCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_friends, LAYOUT_FRAGMENTMYFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_no_matching_count_for_nonpremium, LAYOUT_FRAGMENTNOMATCHINGCOUNTFORNONPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_no_matching_count_for_premium, LAYOUT_FRAGMENTNOMATCHINGCOUNTFORPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_owngirl_task_award_packages, LAYOUT_FRAGMENTOWNGIRLTASKAWARDPACKAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_coin, LAYOUT_FRAGMENTPAYMENTCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_offer, LAYOUT_FRAGMENTPAYMENTOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_edit, LAYOUT_FRAGMENTPROFILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_owngirl_activity_time, LAYOUT_FRAGMENTPROFILEOWNGIRLACTIVITYTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_owngirl_request_money, LAYOUT_FRAGMENTPROFILEOWNGIRLREQUESTMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_reference_girl_revenue, LAYOUT_FRAGMENTPROFILEREFERENCEGIRLREVENUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_story, LAYOUT_FRAGMENTPROFILESTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_story_preview, LAYOUT_FRAGMENTPROFILESTORYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_user, LAYOUT_FRAGMENTSEARCHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup_avatar, LAYOUT_FRAGMENTSIGNUPAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup_birth_date, LAYOUT_FRAGMENTSIGNUPBIRTHDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup_gender, LAYOUT_FRAGMENTSIGNUPGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup_language, LAYOUT_FRAGMENTSIGNUPLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup_name, LAYOUT_FRAGMENTSIGNUPNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup_permission, LAYOUT_FRAGMENTSIGNUPPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_story_list, LAYOUT_FRAGMENTSTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_story_preview, LAYOUT_FRAGMENTSTORYPREVIEW);
    // A layout left out of this block makes getDataBinder return null for it even when its case
    // and binding class exist, because the lookup yields 0 and the switch is skipped.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_story_preview_main, LAYOUT_FRAGMENTSTORYPREVIEWMAIN);
  }

  /**
   * Builds the binding for a single-root layout in three steps: resource id to local id, then a
   * tag check on the root view, then the matching BindingImpl constructor called with the given
   * component and view. It returns null only when the resource id is absent from
   * INTERNAL_LAYOUT_ID_LOOKUP. For a known id it either returns a new binding or throws, so a
   * caller never gets null for one of these 50 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id comes back as 0, which is SparseIntArray's default. The > 0 test then
    // sends control straight to the final return null without reading the view at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so this method never requires a
      // tag on views from other layouts.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is treated as an error rather than a miss. It
      // throws RuntimeException instead of returning null, so the problem shows at bind time and
      // not later as a null binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: equals is called on the string literal, so only an exact,
      // case-sensitive String match passes. A tag of another type, or the tag of a different
      // layout, falls through to IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAGORACALL: {
          if ("layout/activity_agora_call_0".equals(tag)) {
            return new ActivityAgoraCallBindingImpl(component, view);
          }
          // The message names the layout this case expected and echoes the received tag, so a
          // mismatch between layoutId and the view's real layout can be read directly from the
          // exception.
          throw new IllegalArgumentException("The tag for activity_agora_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGORAVIDEO: {
          if ("layout/activity_agora_video_0".equals(tag)) {
            return new ActivityAgoraVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agora_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLINGCONTINUEWARNING: {
          if ("layout/activity_calling_continue_warning_0".equals(tag)) {
            return new ActivityCallingContinueWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calling_continue_warning is invalid. Received: " + tag);
        }
        // Worked case: a root view tagged "layout/activity_home_0" passed with
        // R.layout.activity_home yields local id 4 and returns here. The same view passed with
        // R.layout.fragment_home yields 25 instead, and it throws in that case because the tag
        // names activity_home.
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATCHING: {
          if ("layout/activity_matching_0".equals(tag)) {
            return new ActivityMatchingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_matching is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOWNGIRLMATCHINGWAITING: {
          if ("layout/activity_owngirl_matching_waiting_0".equals(tag)) {
            return new ActivityOwngirlMatchingWaitingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_owngirl_matching_waiting is invalid. Received: " + tag);
        }
        // Matching is exact, not by prefix. A view tagged "layout/activity_signup_last_step_0"
        // fails this check even though it begins with the activity_signup name, so only a view
        // from activity_signup itself builds ActivitySignupBindingImpl.
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_signup_0".equals(tag)) {
            return new ActivitySignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUPLASTSTEP: {
          if ("layout/activity_signup_last_step_0".equals(tag)) {
            return new ActivitySignupLastStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup_last_step is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUPSTART: {
          if ("layout/activity_signup_start_0".equals(tag)) {
            return new ActivitySignupStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLOCKEDUSERS: {
          if ("layout/fragment_blocked_users_0".equals(tag)) {
            return new FragmentBlockedUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blocked_users is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGBLOCKUSER: {
          if ("layout/fragment_dialog_block_user_0".equals(tag)) {
            return new FragmentDialogBlockUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_block_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGBUYPREMIUM: {
          if ("layout/fragment_dialog_buy_premium_0".equals(tag)) {
            return new FragmentDialogBuyPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_buy_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGFILTER: {
          if ("layout/fragment_dialog_filter_0".equals(tag)) {
            return new FragmentDialogFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGINFO: {
          if ("layout/fragment_dialog_info_0".equals(tag)) {
            return new FragmentDialogInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGONECIKAR: {
          if ("layout/fragment_dialog_one_cikar_0".equals(tag)) {
            return new FragmentDialogOneCikarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_one_cikar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGPERMISSION: {
          if ("layout/fragment_dialog_permission_0".equals(tag)) {
            return new FragmentDialogPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGPERMISSIONWARNING: {
          if ("layout/fragment_dialog_permission_warning_0".equals(tag)) {
            return new FragmentDialogPermissionWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_permission_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGPOPULARUSERS: {
          if ("layout/fragment_dialog_popular_users_0".equals(tag)) {
            return new FragmentDialogPopularUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_popular_users is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGRATING: {
          if ("layout/fragment_dialog_rating_0".equals(tag)) {
            return new FragmentDialogRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGREWARDCOMPLETED: {
          if ("layout/fragment_dialog_reward_completed_0".equals(tag)) {
            return new FragmentDialogRewardCompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_reward_completed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGWARNING: {
          if ("layout/fragment_dialog_warning_0".equals(tag)) {
            return new FragmentDialogWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGYESNO: {
          if ("layout/fragment_dialog_yes_no_0".equals(tag)) {
            return new FragmentDialogYesNoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_yes_no is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITE: {
          if ("layout/fragment_favorite_0".equals(tag)) {
            return new FragmentFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATCHING: {
          if ("layout/fragment_matching_0".equals(tag)) {
            return new FragmentMatchingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_matching is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYFRIENDS: {
          if ("layout/fragment_my_friends_0".equals(tag)) {
            return new FragmentMyFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_friends is invalid. Received: " + tag);
        }
        // The nonpremium and premium layouts have separate local ids, 28 and 29, and separate
        // binding classes. Their tags differ only by the "non" part, and the exact equals keeps
        // either one from being bound with the other's class.
        case  LAYOUT_FRAGMENTNOMATCHINGCOUNTFORNONPREMIUM: {
          if ("layout/fragment_no_matching_count_for_nonpremium_0".equals(tag)) {
            return new FragmentNoMatchingCountForNonpremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_no_matching_count_for_nonpremium is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOMATCHINGCOUNTFORPREMIUM: {
          if ("layout/fragment_no_matching_count_for_premium_0".equals(tag)) {
            return new FragmentNoMatchingCountForPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_no_matching_count_for_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOWNGIRLTASKAWARDPACKAGES: {
          if ("layout/fragment_owngirl_task_award_packages_0".equals(tag)) {
            return new FragmentOwngirlTaskAwardPackagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_owngirl_task_award_packages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTCOIN: {
          if ("layout/fragment_payment_coin_0".equals(tag)) {
            return new FragmentPaymentCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTOFFER: {
          if ("layout/fragment_payment_offer_0".equals(tag)) {
            return new FragmentPaymentOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEEDIT: {
          if ("layout/fragment_profile_edit_0".equals(tag)) {
            return new FragmentProfileEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEOWNGIRLACTIVITYTIME: {
          if ("layout/fragment_profile_owngirl_activity_time_0".equals(tag)) {
            return new FragmentProfileOwngirlActivityTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_owngirl_activity_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEOWNGIRLREQUESTMONEY: {
          if ("layout/fragment_profile_owngirl_request_money_0".equals(tag)) {
            return new FragmentProfileOwngirlRequestMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_owngirl_request_money is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEREFERENCEGIRLREVENUE: {
          if ("layout/fragment_profile_reference_girl_revenue_0".equals(tag)) {
            return new FragmentProfileReferenceGirlRevenueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_reference_girl_revenue is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILESTORY: {
          if ("layout/fragment_profile_story_0".equals(tag)) {
            return new FragmentProfileStoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_story is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILESTORYPREVIEW: {
          if ("layout/fragment_profile_story_preview_0".equals(tag)) {
            return new FragmentProfileStoryPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_story_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHUSER: {
          if ("layout/fragment_search_user_0".equals(tag)) {
            return new FragmentSearchUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPAVATAR: {
          if ("layout/fragment_signup_avatar_0".equals(tag)) {
            return new FragmentSignupAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPBIRTHDATE: {
          if ("layout/fragment_signup_birth_date_0".equals(tag)) {
            return new FragmentSignupBirthDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup_birth_date is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPGENDER: {
          if ("layout/fragment_signup_gender_0".equals(tag)) {
            return new FragmentSignupGenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup_gender is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPLANGUAGE: {
          if ("layout/fragment_signup_language_0".equals(tag)) {
            return new FragmentSignupLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPNAME: {
          if ("layout/fragment_signup_name_0".equals(tag)) {
            return new FragmentSignupNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPPERMISSION: {
          if ("layout/fragment_signup_permission_0".equals(tag)) {
            return new FragmentSignupPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORYLIST: {
          if ("layout/fragment_story_list_0".equals(tag)) {
            return new FragmentStoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORYPREVIEW: {
          // fragment_story_preview (49) and fragment_story_preview_main (50) are distinct entries.
          // A view tagged "layout/fragment_story_preview_main_0" that reached case 49 would fail
          // here and throw, and would never build FragmentStoryPreviewBindingImpl.
          if ("layout/fragment_story_preview_0".equals(tag)) {
            return new FragmentStoryPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story_preview is invalid. Received: " + tag);
        }
        // The switch has no default branch. A value stored in INTERNAL_LAYOUT_ID_LOOKUP without a
        // case here would leave the switch and return null instead of throwing. At present each of
        // the 50 values has its case.
        case  LAYOUT_FRAGMENTSTORYPREVIEWMAIN: {
          if ("layout/fragment_story_preview_main_0".equals(tag)) {
            return new FragmentStoryPreviewMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story_preview_main is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for resource ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because every known id
    // has already returned or thrown above.
    return null;
  }

  /**
   * Counterpart for layouts given as several root views, but it reads only the first one. It
   * returns null for a null or empty array and for unknown ids. For a known id it throws
   * RuntimeException when views[0] has no tag, and otherwise still returns null, because this
   * method constructs no binding for any layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below. Without this check, an empty array would throw
    // ArrayIndexOutOfBoundsException and a null array would throw NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view method, so an unknown id leads to return null before
    // any view is read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is examined. Tags on the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder: "layout/fragment_home_0" returns
   * R.layout.fragment_home, while null or any unlisted tag returns 0. The first read of
   * InnerLayoutIdLookup.sKeys runs that holder's static initializer, so the 50-entry map is built
   * on the first non-null call here and not when this class loads.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so a null lookup never causes its
    // map to be built.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, because unboxing a missing entry directly
    // would throw NullPointerException. 0 works as the not-found value because 0 is never a valid
    // Android resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a local id through InnerBrLookup. Id 0 gives "_all", and every other id gives null,
   * because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds a new two-element list on each call, so a caller may keep or change it without
   * affecting later calls. The first entry is the data binding library's base-adapters mapper, and
   * the second is another dependency's mapper, also created with a no-argument constructor.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.islamkhsh.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps local ids to names, with only index 0 filled. As a static nested holder it is initialized
   * on first use, which is the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // "_all" at index 0 is the only name this mapper knows, and the capacity of 1 matches that
      // single entry.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps tag strings to resource ids for getLayoutId and sits in its own holder so it is filled
   * only when first needed. Its keys are the exact literals that the switch in getDataBinder
   * compares against, and its values are the keys of INTERNAL_LAYOUT_ID_LOOKUP, so the two tables
   * must list the same 50 layouts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(50);

    static {
      // Resource ids are written fully qualified here, unlike in the static block above. They
      // still refer to the same R class, which the unqualified R.layout there resolves to because
      // R sits in this class's own package.
      sKeys.put("layout/activity_agora_call_0", com.oblatro.loop.R.layout.activity_agora_call);
      sKeys.put("layout/activity_agora_video_0", com.oblatro.loop.R.layout.activity_agora_video);
      sKeys.put("layout/activity_calling_continue_warning_0", com.oblatro.loop.R.layout.activity_calling_continue_warning);
      // Each entry is the inverse of one switch case. The tag "layout/activity_home_0" maps here
      // to R.layout.activity_home, and that resource id passed to getDataBinder expects exactly
      // this tag. Renaming a layout means changing the tag literal here, in its case and in that
      // case's error message.
      sKeys.put("layout/activity_home_0", com.oblatro.loop.R.layout.activity_home);
      sKeys.put("layout/activity_matching_0", com.oblatro.loop.R.layout.activity_matching);
      sKeys.put("layout/activity_owngirl_matching_waiting_0", com.oblatro.loop.R.layout.activity_owngirl_matching_waiting);
      sKeys.put("layout/activity_signup_0", com.oblatro.loop.R.layout.activity_signup);
      sKeys.put("layout/activity_signup_last_step_0", com.oblatro.loop.R.layout.activity_signup_last_step);
      sKeys.put("layout/activity_signup_start_0", com.oblatro.loop.R.layout.activity_signup_start);
      sKeys.put("layout/activity_splash_0", com.oblatro.loop.R.layout.activity_splash);
      sKeys.put("layout/fragment_blocked_users_0", com.oblatro.loop.R.layout.fragment_blocked_users);
      sKeys.put("layout/fragment_dialog_block_user_0", com.oblatro.loop.R.layout.fragment_dialog_block_user);
      sKeys.put("layout/fragment_dialog_buy_premium_0", com.oblatro.loop.R.layout.fragment_dialog_buy_premium);
      sKeys.put("layout/fragment_dialog_filter_0", com.oblatro.loop.R.layout.fragment_dialog_filter);
      sKeys.put("layout/fragment_dialog_info_0", com.oblatro.loop.R.layout.fragment_dialog_info);
      sKeys.put("layout/fragment_dialog_one_cikar_0", com.oblatro.loop.R.layout.fragment_dialog_one_cikar);
      sKeys.put("layout/fragment_dialog_permission_0", com.oblatro.loop.R.layout.fragment_dialog_permission);
      sKeys.put("layout/fragment_dialog_permission_warning_0", com.oblatro.loop.R.layout.fragment_dialog_permission_warning);
      sKeys.put("layout/fragment_dialog_popular_users_0", com.oblatro.loop.R.layout.fragment_dialog_popular_users);
      sKeys.put("layout/fragment_dialog_rating_0", com.oblatro.loop.R.layout.fragment_dialog_rating);
      sKeys.put("layout/fragment_dialog_reward_completed_0", com.oblatro.loop.R.layout.fragment_dialog_reward_completed);
      sKeys.put("layout/fragment_dialog_warning_0", com.oblatro.loop.R.layout.fragment_dialog_warning);
      sKeys.put("layout/fragment_dialog_yes_no_0", com.oblatro.loop.R.layout.fragment_dialog_yes_no);
      sKeys.put("layout/fragment_favorite_0", com.oblatro.loop.R.layout.fragment_favorite);
      sKeys.put("layout/fragment_home_0", com.oblatro.loop.R.layout.fragment_home);
      sKeys.put("layout/fragment_matching_0", com.oblatro.loop.R.layout.fragment_matching);
      sKeys.put("layout/fragment_my_friends_0", com.oblatro.loop.R.layout.fragment_my_friends);
      sKeys.put("layout/fragment_no_matching_count_for_nonpremium_0", com.oblatro.loop.R.layout.fragment_no_matching_count_for_nonpremium);
      sKeys.put("layout/fragment_no_matching_count_for_premium_0", com.oblatro.loop.R.layout.fragment_no_matching_count_for_premium);
      sKeys.put("layout/fragment_owngirl_task_award_packages_0", com.oblatro.loop.R.layout.fragment_owngirl_task_award_packages);
      sKeys.put("layout/fragment_payment_coin_0", com.oblatro.loop.R.layout.fragment_payment_coin);
      sKeys.put("layout/fragment_payment_offer_0", com.oblatro.loop.R.layout.fragment_payment_offer);
      sKeys.put("layout/fragment_profile_0", com.oblatro.loop.R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_edit_0", com.oblatro.loop.R.layout.fragment_profile_edit);
      sKeys.put("layout/fragment_profile_owngirl_activity_time_0", com.oblatro.loop.R.layout.fragment_profile_owngirl_activity_time);
      sKeys.put("layout/fragment_profile_owngirl_request_money_0", com.oblatro.loop.R.layout.fragment_profile_owngirl_request_money);
      sKeys.put("layout/fragment_profile_reference_girl_revenue_0", com.oblatro.loop.R.layout.fragment_profile_reference_girl_revenue);
      sKeys.put("layout/fragment_profile_story_0", com.oblatro.loop.R.layout.fragment_profile_story);
      sKeys.put("layout/fragment_profile_story_preview_0", com.oblatro.loop.R.layout.fragment_profile_story_preview);
      sKeys.put("layout/fragment_search_user_0", com.oblatro.loop.R.layout.fragment_search_user);
      sKeys.put("layout/fragment_settings_0", com.oblatro.loop.R.layout.fragment_settings);
      sKeys.put("layout/fragment_signup_avatar_0", com.oblatro.loop.R.layout.fragment_signup_avatar);
      sKeys.put("layout/fragment_signup_birth_date_0", com.oblatro.loop.R.layout.fragment_signup_birth_date);
      sKeys.put("layout/fragment_signup_gender_0", com.oblatro.loop.R.layout.fragment_signup_gender);
      sKeys.put("layout/fragment_signup_language_0", com.oblatro.loop.R.layout.fragment_signup_language);
      sKeys.put("layout/fragment_signup_name_0", com.oblatro.loop.R.layout.fragment_signup_name);
      sKeys.put("layout/fragment_signup_permission_0", com.oblatro.loop.R.layout.fragment_signup_permission);
      sKeys.put("layout/fragment_story_list_0", com.oblatro.loop.R.layout.fragment_story_list);
      sKeys.put("layout/fragment_story_preview_0", com.oblatro.loop.R.layout.fragment_story_preview);
      // The last of the 50 entries, matching the initial capacity. A duplicate key would replace
      // the earlier value without any error, because HashMap.put overwrites, and one layout would
      // then never be found by its tag.
      sKeys.put("layout/fragment_story_preview_main_0", com.oblatro.loop.R.layout.fragment_story_preview_main);
    }
  }
}
