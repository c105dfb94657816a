package com.lannevel.union.sdk;

/**
 * The ad slot that an ad was requested for.
 */
public class UnionAdSlot {
}
