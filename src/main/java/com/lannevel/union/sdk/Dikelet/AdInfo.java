/*
 * Holds the facts about one ad as plain mutable fields, set and read one by one with no checks.
 * Price and waterfall place are kept as strings, as in "12.5" and "3" in the tests. When a
 * FeedRewardAd has no AdInfo, its getters give their own fallbacks ("" id, "0" cpm, -1 proType)
 * rather than these field defaults.
 */
package com.lannevel.union.sdk.Dikelet;

/**
 * What is known of one ad: its id, price, waterfall place and the app it promotes. The caller
 * fills it. Until set, these are null, false and 0.
 */
public class AdInfo {

    private String adId;
    private boolean app;
    private String wfSort;
    private int proType;
    /**
     * Kept as text, so a price such as "12.5" passes through unparsed and unrounded.
     */
    private String cpm;
    private String pkgName;
    private String appName;
    private String act;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public boolean isApp() {
        return app;
    }

    public void setApp(boolean app) {
        this.app = app;
    }

    public String getWfSort() {
        return wfSort;
    }

    public void setWfSort(String wfSort) {
        this.wfSort = wfSort;
    }

    /**
     * Returns 0 until set; FeedRewardAd reports -1 when it has no AdInfo at all.
     */
    public int getProType() {
        return proType;
    }

    public void setProType(int proType) {
        this.proType = proType;
    }

    public String getCpm() {
        return cpm;
    }

    public void setCpm(String cpm) {
        this.cpm = cpm;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }

}
