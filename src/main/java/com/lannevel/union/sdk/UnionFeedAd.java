/*
 * With one method, a lambda such as () -> info is a feed ad.
 */
package com.lannevel.union.sdk;

import com.lannevel.union.sdk.Dikelet.AdInfo;

/**
 * A feed ad, as the caller hands it in.
 */
public interface UnionFeedAd {

    AdInfo getAdInfo();
}
