/*
 * Checks FeedRewardAd's behaviour under Robolectric: which AdInfo its getters read and their
 * fallbacks when none exists, when it counts as valid and within its limit, how its cache age is
 * counted, and what showing it without an Activity does. Each test builds the ad through the ad()
 * helper with fixed values for the other constructor arguments, so only the feed ads, position and
 * limit vary.
 */
package com.lannevel.union.sdk.Dikelet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.lannevel.union.sdk.UnionFeedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedRewardAdTest {

    private static AdInfo info(String id, String appName) {
        final AdInfo info = new AdInfo();
        info.setAdId(id);
        info.setApp(true);
        info.setCpm("12.5");
        info.setWfSort("3");
        info.setProType(2);
        info.setPkgName("pkg." + id);
        info.setAppName(appName);
        info.setAct("download");
        return info;
    }

    /**
     * Builds an ad from the given feed ads, position and limit; the remaining arguments stay fixed
     * across all tests.
     */
    private static FeedRewardAd ad(List<UnionFeedAd> feedAds, int position, int limit) {
        return new FeedRewardAd(null, feedAds, null, position, limit, "scene", 1.0, 9.0);
    }

    @Test
    public void adInfoComesFromTheFirstFeedAdThatHasOne() {
        final AdInfo first = info("a1", "First");
        // The null entry and the feed ad whose info is null are skipped, so "a1" is read and the
        // later "a2" never is.
        final FeedRewardAd ad = ad(Arrays.asList(null, () -> null, () -> first, () -> info("a2", "Second")), 1, 3);

        assertEquals("a1", ad.getId());
        assertTrue(ad.isApp());
        assertEquals("12.5", ad.getCpm());
        assertEquals("3", ad.getWfSort());
        assertEquals(2, ad.getProType());
        assertEquals("pkg.a1", ad.getPkgName());
        assertEquals("First", ad.getAppName());
        assertEquals("download", ad.getAct());

        ad.setAdInfo(info("a3", "Third"));
        assertEquals("a3", ad.getId());
        assertEquals("Third", ad.getAppName());
    }

    @Test
    public void withoutAdInfoTheGettersGiveTheirDefaults() {
        // Both a null list and a list holding only a null entry and an info-less feed ad leave the
        // ad without AdInfo.
        for (final FeedRewardAd ad : Arrays.asList(ad(null, 1, 3), ad(Arrays.asList(null, () -> null), 1, 3))) {
            assertNull(ad.getAdInfo());
            assertEquals("", ad.getId());
            assertFalse(ad.isApp());
            assertEquals("0", ad.getCpm());
            assertEquals("", ad.getWfSort());
            assertEquals(-1, ad.getProType());
            assertNull(ad.getPkgName());
            assertNull(ad.getAppName());
            assertNull(ad.getAct());
        }
    }

    @Test
    public void validityNeedsFeedAdsAndTheLimitCountsItsOwnPosition() {
        final List<UnionFeedAd> one = Collections.singletonList(() -> null);
        assertTrue(ad(one, 1, 3).isValid());
        assertFalse(ad(new ArrayList<>(), 1, 3).isValid());
        assertFalse(ad(null, 1, 3).isValid());

        // Position equal to limit (3 of 3) is within; 4 of 3 is over, and so is position 0 with
        // limit 0.
        assertTrue(ad(one, 3, 3).isWithinLimit());
        assertFalse(ad(one, 4, 3).isWithinLimit());
        assertFalse(ad(one, 0, 0).isWithinLimit());
    }

    @Test
    public void cacheTimeCountsWholeSecondsSinceTheAdWasBuilt() throws InterruptedException {
        final FeedRewardAd ad = ad(null, 1, 3);
        assertEquals("0", ad.getCacheTime());
        // Sleeping past one second makes the age read "1"; the count is whole seconds, so 1.1 s is
        // not rounded up.
        Thread.sleep(1100);
        assertEquals("1", ad.getCacheTime());
    }

    @Test
    public void showingWithoutAnActivityLogsAnErrorAndReportsAClose() {
        final FeedRewardAd ad = ad(Collections.singletonList(() -> info("a1", "First")), 1, 3);
        // No listener yet, so this show only logs; the second show logs again and reports one
        // close, giving two log entries and one close.
        ad.showRewardVideoAd(null);
        final int[] closes = {0};
        ad.setUnionRewardAdInteractionListener(() -> closes[0]++);
        ad.showRewardVideoAd(null);

        assertEquals(1, closes[0]);
        final List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("UAD_FEED_LOG");
        assertEquals(2, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
    }
}
