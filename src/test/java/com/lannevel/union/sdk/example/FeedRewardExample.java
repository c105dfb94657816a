/*
 * Shows a FeedRewardAd from an app Activity and prints what the user would see. Showing the ad
 * starts FeedListAdActivity, whose started Intent is replayed into a Robolectric-built screen; the
 * example then prints the screen's class and one line per row, here "row 1: Maps" and "row 2:
 * Notes". Finishing and destroying the screen makes the listener print its close line.
 */
package com.lannevel.union.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannevel.union.sdk.Dikelet.AdInfo;
import com.lannevel.union.sdk.Dikelet.FeedRewardAd;
import com.lannevel.union.sdk.UnionFeedAd;
import com.lannevel.union.sdk.ui.FeedListAdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/**
 * The README's example: an app's Activity shows a FeedRewardAd built from two feed ads, under
 * Robolectric. Run it with: mvn -q test -Dtest=FeedRewardExample
 */
@RunWith(RobolectricTestRunner.class)
public class FeedRewardExample {

    private static UnionFeedAd feedAd(String appName) {
        final AdInfo info = new AdInfo();
        info.setAppName(appName);
        return () -> info;
    }

    @Test
    public void run() {
        final Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        final FeedRewardAd ad = new FeedRewardAd(null, Arrays.asList(feedAd("Maps"), feedAd("Notes")),
                null, 1, 3, "example", 0.5, 5.0);
        ad.setUnionRewardAdInteractionListener(() -> System.out.println("listener: onAdClose"));

        ad.showRewardVideoAd(app);
        // Robolectric records the Intent instead of launching it, so the screen is built from it
        // by hand next.
        final Intent started = shadowOf(app).getNextStartedActivity();
        final ActivityController<FeedListAdActivity> screen =
                Robolectric.buildActivity(FeedListAdActivity.class, started).setup();
        final ViewGroup content = screen.get().findViewById(android.R.id.content);
        // The content view holds the ScrollView, whose only child is the LinearLayout of rows that
        // onCreate() built.
        final ViewGroup rows = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        System.out.println("screen: " + started.getComponent().getClassName());
        for (int i = 0; i < rows.getChildCount(); i++) {
            System.out.println("row " + (i + 1) + ": " + ((TextView) rows.getChildAt(i)).getText());
        }

        // finish() must come before destroy(), since the screen reports onAdClose() only while
        // finishing.
        screen.get().finish();
        screen.pause().stop().destroy();
    }
}
