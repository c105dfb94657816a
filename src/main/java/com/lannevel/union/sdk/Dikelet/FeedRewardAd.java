/*
 * Wraps a list of feed ads as a reward-video ad, so code that takes a UnionRewardVideoAd can use a
 * feed list in its place. The id, cpm, package name and other reporting values come from the first
 * non-null AdInfo found among the feed ads at construction, and setAdInfo can replace it. Optional
 * primary and secondary reward and full-screen ads, plus a price, are filled in later through
 * setters. Showing passes the whole wrapper to FeedListAdActivity.start; without an activity it
 * logs and reports a close instead.
 */
package com.lannevel.union.sdk.Dikelet;

import android.app.Activity;

import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFeedAd;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.ui.FeedListAdActivity;

import java.util.List;

public class FeedRewardAd implements UnionRewardVideoAd {

    private final UnionAdSlot slot;
    private final List<UnionFeedAd> feedAds;
    private final List<UnionFeedAd> otherFeedAds;
    /**
     * position and limit are only read together, by isWithinLimit.
     */
    private final int position;
    private final int limit;
    private final String scene;
    /**
     * Captured once in the constructor; getCacheTime measures the ad's age from it.
     */
    private final long createTime;

    /**
     * These four ads stay null until setRewardAds or setFullScreenAds is called.
     */
    private UnionRewardVideoAd primaryRewardAd;
    private UnionRewardVideoAd secondaryRewardAd;
    private UnionFullScreenVideoAd primaryFullScreenAd;
    private UnionFullScreenVideoAd secondaryFullScreenAd;
    /**
     * 0 until setFullScreenAds supplies a value.
     */
    private long fullScreenTime;

    /**
     * May be null when no feed ad carries info, so each getter below checks it first.
     */
    private AdInfo adInfo;
    private UnionRewardAdInteractionListener interactionListener;
    /**
     * 0.0 until setPrice; setPrice stores any value without comparing it with floorPrice or
     * ceilingPrice.
     */
    private double price;
    private final double floorPrice;
    private final double ceilingPrice;

    public FeedRewardAd(final UnionAdSlot slot, final List<UnionFeedAd> feedAds, final List<UnionFeedAd> otherFeedAds,
                            final int position, final int limit, final String scene,
                            final double floorPrice, double ceilingPrice) {
        this.slot = slot;
        // Both lists are kept by reference, so changes the caller makes later show through
        // getFeedAds and isValid.
        this.feedAds = feedAds;
        this.otherFeedAds = otherFeedAds;
        this.position = position;
        this.limit = limit;
        this.scene = scene;
        this.createTime = System.currentTimeMillis();
        this.adInfo = findAdInfo(feedAds);
        this.floorPrice = floorPrice;
        this.ceilingPrice = ceilingPrice;
    }

    // Returns the ad info of the first feed ad that has one.
    private static AdInfo findAdInfo(final List<UnionFeedAd> feedAds) {
        if (feedAds == null) {
            return null;
        }
        for (final UnionFeedAd ad : feedAds) {
            // Null entries are skipped; for [null, adWithoutInfo, adWithInfo] the third ad's info
            // is returned.
            if (ad == null) {
                continue;
            }
            final AdInfo info = ad.getAdInfo();
            if (info != null) {
                return info;
            }
        }
        // Reached for an empty list or when no entry has info.
        return null;
    }

    public UnionAdSlot getSlot() {
        return slot;
    }

    public List<UnionFeedAd> getFeedAds() {
        return feedAds;
    }

    public List<UnionFeedAd> getOtherFeedAds() {
        return otherFeedAds;
    }

    public int getPosition() {
        return position;
    }

    public int getLimit() {
        return limit;
    }

    public boolean isWithinLimit() {
        // A limit of 0 or less never passes; with limit 3, position 3 passes and position 4 fails.
        return limit > 0 && position <= limit;
    }

    public double getFloorPrice() {
        return floorPrice;
    }

    public double getCeilingPrice() {
        return ceilingPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public UnionRewardVideoAd getPrimaryRewardAd() {
        return primaryRewardAd;
    }

    public UnionRewardVideoAd getSecondaryRewardAd() {
        return secondaryRewardAd;
    }

    /**
     * Both are replaced together, so passing null for one clears it.
     */
    public void setRewardAds(UnionRewardVideoAd primaryRewardAd, UnionRewardVideoAd secondaryRewardAd) {
        this.primaryRewardAd = primaryRewardAd;
        this.secondaryRewardAd = secondaryRewardAd;
    }

    public UnionFullScreenVideoAd getPrimaryFullScreenAd() {
        return primaryFullScreenAd;
    }

    public UnionFullScreenVideoAd getSecondaryFullScreenAd() {
        return secondaryFullScreenAd;
    }

    public long getFullScreenTime() {
        return fullScreenTime;
    }

    /**
     * The two ads and the time are replaced as one set.
     */
    public void setFullScreenAds(UnionFullScreenVideoAd primaryFullScreenAd,
                                 UnionFullScreenVideoAd secondaryFullScreenAd, long fullScreenTime) {
        this.primaryFullScreenAd = primaryFullScreenAd;
        this.secondaryFullScreenAd = secondaryFullScreenAd;
        this.fullScreenTime = fullScreenTime;
    }

    @Override
    public AdInfo getAdInfo() {
        return adInfo;
    }

    @Override
    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    public String getId() {
        // Returns an empty string, not null, when there is no info.
        return adInfo != null ? adInfo.getAdId() : "";
    }

    @Override
    public boolean isApp() {
        return adInfo != null && adInfo.isApp();
    }

    @Override
    public String getCacheTime() {
        // Whole seconds since construction, truncated: 2999 ms gives "2".
        return "" + ((System.currentTimeMillis() - createTime) / 1000);
    }

    @Override
    public String getWfSort() {
        return adInfo == null ? "" : adInfo.getWfSort();
    }

    @Override
    public boolean isValid() {
        // Depends only on the list having entries, not on adInfo or on entries being non-null.
        return feedAds != null && !feedAds.isEmpty();
    }

    @Override
    public int getAdIndex() {
        // Fixed at 1 whatever the list holds.
        return 1;
    }

    @Override
    public int getProType() {
        // -1 stands in when there is no info.
        return adInfo == null ? -1 : adInfo.getProType();
    }

    @Override
    public boolean isClose() {
        // Always false, whatever the ad's state.
        return false;
    }

    @Override
    public String getCpm() {
        // Falls back to the string "0", whereas the package name, app name and act fall back to
        // null.
        return adInfo == null ? "0" : adInfo.getCpm();
    }

    @Override
    public String getPkgName() {
        return adInfo == null ? null : adInfo.getPkgName();
    }

    @Override
    public String source() {
        // Fixed source tag for every instance.
        return "nfp";
    }

    @Override
    public String getAppName() {
        return adInfo == null ? null : adInfo.getAppName();
    }

    @Override
    public String getAct() {
        return adInfo == null ? null : adInfo.getAct();
    }

    @Override
    public void setUnionRewardAdInteractionListener(UnionRewardAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    @Override
    public UnionRewardAdInteractionListener getAdInteractionListener() {
        return interactionListener;
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        // With no activity, the listener still gets onAdClose, so it hears that the ad ended even
        // though nothing was shown.
        if (activity == null) {
            BLogger.e("UAD_FEED_LOG", "FeedList showRewardVideoAd 失败：activity 为空");
            if (interactionListener != null) {
                interactionListener.onAdClose();
            }
            return;
        }
        // The whole wrapper, not a single feed ad, is passed on to start.
        FeedListAdActivity.start(activity, this);
    }

}
