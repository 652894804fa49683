// Stand-in for Google Mobile Ads' rewarded ad: a plain stand-in with no ad to play. Loading an ad
// unit succeeds; showing the ad once plays it through at once: shown, impression, the reward
// (REWARD_AMOUNT of REWARD_TYPE), dismissed. A second show fails. Callbacks run on the main thread.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * load ignores its context and request, and show ignores its activity, unlike Google Mobile Ads,
 * which uses them.
 */
public class RewardedAd {

    public static final int REWARD_AMOUNT = 1;
    public static final String REWARD_TYPE = "reward";

    private static final int ERROR_CODE_INVALID_REQUEST = 1;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private RewardedAd() {
    }

    public static void load(Context context, final String adUnitId, AdRequest adRequest,
                            final RewardedAdLoadCallback loadCallback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // In this stub only a null or blank id fails. The real load asks the ad server, so
                // it can also fail for other reasons.
                if (adUnitId == null || adUnitId.trim().isEmpty()) {
                    loadCallback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid ad unit id"));
                } else {
                    loadCallback.onAdLoaded(new RewardedAd());
                }
            }
        });
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity, final OnUserEarnedRewardListener rewardListener) {
        final boolean again = shown;
        shown = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                FullScreenContentCallback callback = fullScreenContentCallback;
                if (again) {
                    if (callback != null) {
                        callback.onAdFailedToShowFullScreenContent(new AdError(ERROR_CODE_INVALID_REQUEST, "The ad has already been shown"));
                    }
                    return;
                }
                if (callback != null) {
                    callback.onAdShowedFullScreenContent();
                    callback.onAdImpression();
                }
                rewardListener.onUserEarnedReward(new RewardItem() {
                    @Override
                    public int getAmount() {
                        return REWARD_AMOUNT;
                    }

                    @Override
                    public String getType() {
                        return REWARD_TYPE;
                    }
                });
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            }
        });
    }
}
