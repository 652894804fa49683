/*
 * Callbacks a home screen hands to its host: button presses, story and profile navigation, call
 * starts, data-loading requests and warning events. Each one leaves the real work to the
 * implementing class.
 */
package com.oblatro.loop.listeners;

import android.net.Uri;

import com.oblatro.loop.fragments.dialogs.OneCikarDialogFragment;
import com.oblatro.loop.models.OwnGirlVideoProcess;
import com.oblatro.loop.models.ReferenceGirlRevenue;
import com.oblatro.loop.models.User;

import java.util.List;

public interface HomeFragmentListener {

    void onRewardAdsButtonClicked();
    void onReferenceButtonClicked();
    void onTaskAwardPackageButtonClicked();
    void onPremiumBuyButtonClicked();
    void onStartButtonClicked();
    void onFilterButtonClicked();
    void onPopularButtonClicked();
    void onActivityTimeButtonClicked();
    void onSearchUserButtonClicked();
    void sendSilentMessageToLoopAdmin(String text);

    void onProfileButtonClicked();

    void onMyFriendsButtonClicked();
    void onBlockedUsersButtonClicked();

    void onProfileEditButtonClicked();

    void onRequestMoneyButtonClicked();

    void onStoryButtonClicked();

    void onSettingsButtonClicked();

    void onFavoriteButtonClicked();
    /**
     * Unlike the other button callbacks, this one carries an OneCikarDialogFragment.EventListener
     * supplied by the caller.
     */
    void onOneCikarButtonClicked(OneCikarDialogFragment.EventListener listener);

    void onMessagesButtonClicked();

    /**
     * Gets the tapped item together with the whole list and the item's position, so the
     * implementer knows where the item sits among its neighbours.
     */
    void onStoryItemClicked(OwnGirlVideoProcess ownGirlVideoProcess, List<OwnGirlVideoProcess> ownGirlVideoProcessList,  int position);

    void onOwnGirlMatchClicked();

    void onOwnGirlReferenceDetailClicked(ReferenceGirlRevenue referenceGirlRevenue);

    /**
     * isVideoCall picks a video call or a non-video call to the given user.
     */
    void callProcess(User user, boolean isVideoCall);
    void logout();

    void onCoinValueButtonClicked();

    void getListPopularUser();

    void getListGiftCoinValue();

    /**
     * Two overloads: one takes a stored OwnGirlVideoProcess, the other a video Uri plus a
     * thumbnail URL string.
     */
    void onSelectedStoryNavigate(OwnGirlVideoProcess ownGirlVideoProcess);
    void onSelectedStoryNavigate(Uri videoUri, String thumbNailUrl);
    void onStoryProfileButtonClicked();


    void coinWarningAndNavigateCoinPaymentScreenEvent();
    void coinWarningEvent();
    void ratingWarningEvent();
    void noMatchingCountForPremiumUserEvent();
    void noMatchingCountForNonPremiumUserEvent();
    void showInfoEvent(String title, String message);
}
