/*
 * Mutable holder pairing a retry task's info with an int conversion status, which toString renders
 * together.
 */
package com.lannevel.union.sdk.Dikelet;

import com.lannevel.union.sdk.UnionRetryTaskInfo;

public class RetryTaskResult {

    private UnionRetryTaskInfo taskInfo;
    /**
     * 0 until setConversionStatus is called.
     */
    private int conversionStatus;

    public UnionRetryTaskInfo getTaskInfo() {
        return taskInfo;
    }

    public void setTaskInfo(UnionRetryTaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }

    public int getConversionStatus() {
        return conversionStatus;
    }

    public void setConversionStatus(int conversionStatus) {
        this.conversionStatus = conversionStatus;
    }

    @Override
    public String toString() {
        // A missing taskInfo prints as "null", and the label reads UnionRetryTaskResult rather
        // than the class name.
        return "UnionRetryTaskResult{"
                + "taskInfo=" + (taskInfo != null ? taskInfo.toString() : "null")
                + ", conversionStatus=" + conversionStatus
                + '}';
    }

}
