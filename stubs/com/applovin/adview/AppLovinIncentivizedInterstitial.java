// Stand-in for AppLovin's rewarded (incentivized) interstitial: a plain stand-in with no ad to
// play. preload readies one ad; show plays it through at once and verifies the reward
// ("currency" REWARD_CURRENCY, "amount" REWARD_AMOUNT); then a new preload is needed.
// Callbacks run on the main thread.
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.HashMap;
import java.util.Map;

public class AppLovinIncentivizedInterstitial {

    public static final String REWARD_CURRENCY = "coins";
    public static final String REWARD_AMOUNT = "1";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AppLovinAd readyAd;

    private AppLovinIncentivizedInterstitial() {
    }

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    public boolean isAdReadyToDisplay() {
        return readyAd != null;
    }

    public void preload(final AppLovinAdLoadListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (readyAd == null) {
                    readyAd = new AppLovinAd() {
                    };
                }
                if (listener != null) {
                    listener.adReceived(readyAd);
                }
            }
        });
    }

    public void show(Context context, final AppLovinAdRewardListener rewardListener) {
        final AppLovinAd ad = readyAd;
        if (ad == null) {
            return;
        }
        readyAd = null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (rewardListener != null) {
                    Map<String, String> response = new HashMap<>();
                    response.put("currency", REWARD_CURRENCY);
                    response.put("amount", REWARD_AMOUNT);
                    rewardListener.userRewardVerified(ad, response);
                }
            }
        });
    }
}
