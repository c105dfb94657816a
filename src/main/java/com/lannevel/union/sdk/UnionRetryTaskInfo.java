package com.lannevel.union.sdk;

/**
 * A task that the SDK retries.
 */
public class UnionRetryTaskInfo {
}
