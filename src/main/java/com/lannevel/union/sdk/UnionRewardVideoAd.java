/*
 * Describes a reward-video ad through getters over its AdInfo and state, a listener slot and
 * showRewardVideoAd(). FeedRewardAd implements it by opening FeedListAdActivity, which reads the
 * listener back through getAdInteractionListener().
 */
package com.lannevel.union.sdk;

import android.app.Activity;

import com.lannevel.union.sdk.Dikelet.AdInfo;

/**
 * A reward-video ad of the SDK: its ad info, its state and how it is shown.
 */
public interface UnionRewardVideoAd {

    AdInfo getAdInfo();

    void setAdInfo(AdInfo adInfo);

    String getId();

    boolean isApp();

    String getCacheTime();

    String getWfSort();

    boolean isValid();

    int getAdIndex();

    int getProType();

    boolean isClose();

    String getCpm();

    String getPkgName();

    String source();

    String getAppName();

    String getAct();

    void setUnionRewardAdInteractionListener(UnionRewardAdInteractionListener listener);

    UnionRewardAdInteractionListener getAdInteractionListener();

    void showRewardVideoAd(Activity activity);

    /**
     * Told of what happens to a reward-video ad once it is shown.
     */
    interface UnionRewardAdInteractionListener {

        /**
         * FeedListAdActivity calls this once, when its screen finishes and is destroyed, never on
         * recreation.
         */
        void onAdClose();
    }
}
