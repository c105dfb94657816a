package com.lannevel.union.sdk;

/**
 * A full-screen video ad.
 */
public interface UnionFullScreenVideoAd {
}
