/*
 * Shows a FeedRewardAd as a scrolling column of app names and reports the ad's close when the
 * screen is left. start() parks the ad in a static field and launches the screen; onCreate()
 * copies it into the instance and adds one row per non-null feed ad. onDestroy() reports
 * onAdClose() only while finishing.
 */
package com.lannevel.union.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lannevel.union.sdk.Dikelet.AdInfo;
import com.lannevel.union.sdk.Dikelet.FeedRewardAd;
import com.lannevel.union.sdk.UnionFeedAd;
import com.lannevel.union.sdk.UnionRewardVideoAd.UnionRewardAdInteractionListener;

/**
 * The screen that shows a FeedRewardAd: one row for each of its feed ads, with the app name of
 * that ad's info. Leaving the screen reports onAdClose() to the ad's listener.
 */
public class FeedListAdActivity extends Activity {

    // An Intent cannot carry the ad, so start() leaves it here for the screen that it opens.
    private static FeedRewardAd pendingAd;

    /**
     * This screen's own copy, so onDestroy() reports to its ad even if start() has since parked
     * another.
     */
    private FeedRewardAd ad;

    public static void start(Activity activity, FeedRewardAd ad) {
        pendingAd = ad;
        activity.startActivity(new Intent(activity, FeedListAdActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pendingAd is left set here, so a screen recreated after a configuration change reads the
        // same ad again.
        ad = pendingAd;
        final LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        if (ad != null && ad.getFeedAds() != null) {
            for (final UnionFeedAd feedAd : ad.getFeedAds()) {
                if (feedAd == null) {
                    continue;
                }
                final AdInfo info = feedAd.getAdInfo();
                final TextView row = new TextView(this);
                // An ad without info still gets a row, with empty text.
                row.setText(info == null ? "" : info.getAppName());
                rows.addView(row);
            }
        }
        final ScrollView list = new ScrollView(this);
        list.addView(rows);
        setContentView(list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a screen that is left reports the close; one that is recreated does not.
        if (!isFinishing() || ad == null) {
            return;
        }
        // Clear only if the parked ad is still this screen's, so a newer start() keeps its ad.
        if (pendingAd == ad) {
            pendingAd = null;
        }
        final UnionRewardAdInteractionListener listener = ad.getAdInteractionListener();
        if (listener != null) {
            listener.onAdClose();
        }
    }
}
