/*
 * Writes error-level messages to the Android log under a caller-given tag.
 */
package com.lannevel.adx.sdk.tracker.report.util;

import android.util.Log;

/**
 * The SDK's log.
 */
public final class BLogger {

    private BLogger() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
