/*
 * Checks the whole path of showing a FeedRewardAd: the started Intent resolves to
 * FeedListAdActivity, a recreated screen keeps the parked ad and reports no close, null feed ads
 * get no row, and finishing then destroying the screen reports exactly one close.
 */
package com.lannevel.union.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannevel.union.sdk.Dikelet.AdInfo;
import com.lannevel.union.sdk.Dikelet.FeedRewardAd;
import com.lannevel.union.sdk.UnionFeedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FeedListAdActivityTest {

    private static UnionFeedAd feedAd(String appName) {
        final AdInfo info = new AdInfo();
        info.setAppName(appName);
        return () -> info;
    }

    @Test
    public void showingOpensTheFeedListWhichReportsOneCloseWhenLeft() {
        final Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        // The null entry in the middle is skipped, so two rows, Alpha then Beta, are expected.
        final FeedRewardAd ad = new FeedRewardAd(null, Arrays.asList(feedAd("Alpha"), null, feedAd("Beta")),
                null, 1, 3, "scene", 0, 0);
        final int[] closes = {0};
        ad.setUnionRewardAdInteractionListener(() -> closes[0]++);

        ad.showRewardVideoAd(app);
        final Intent intent = shadowOf(app).getNextStartedActivity();
        // Resolving through the package manager proves the screen is registered, not merely named
        // in the Intent.
        final ResolveInfo resolved = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals(FeedListAdActivity.class.getName(), resolved.activityInfo.name);

        final ActivityController<FeedListAdActivity> screen =
                Robolectric.buildActivity(FeedListAdActivity.class, intent).setup();
        // Recreation destroys a screen that is not finishing, so closes stays 0 and the new screen
        // still finds the parked ad.
        screen.recreate();
        assertEquals(0, closes[0]);
        final ViewGroup list = (ViewGroup) ((ViewGroup) screen.get().findViewById(android.R.id.content)).getChildAt(0);
        final LinearLayout rows = (LinearLayout) list.getChildAt(0);
        assertEquals(2, rows.getChildCount());
        assertEquals("Alpha", ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals("Beta", ((TextView) rows.getChildAt(1)).getText().toString());

        // Only this finished destroy reports the close, raising closes from 0 to 1.
        screen.get().finish();
        screen.pause().stop().destroy();
        assertEquals(1, closes[0]);
    }
}
