/*
 * Checks RetryTaskResult.toString(): a new result prints taskInfo=null and conversionStatus=0, and
 * after both are set it prints the task's own toString() and the given status.
 */
package com.lannevel.union.sdk.Dikelet;

import static org.junit.Assert.assertEquals;

import com.lannevel.union.sdk.UnionRetryTaskInfo;

import org.junit.Test;

public class RetryTaskResultTest {

    @Test
    public void toStringPrintsTheTaskOrNullAndTheStatus() {
        final RetryTaskResult result = new RetryTaskResult();
        assertEquals("UnionRetryTaskResult{taskInfo=null, conversionStatus=0}", result.toString());

        final UnionRetryTaskInfo task = new UnionRetryTaskInfo();
        result.setTaskInfo(task);
        result.setConversionStatus(2);
        assertEquals("UnionRetryTaskResult{taskInfo=" + task + ", conversionStatus=2}", result.toString());
    }
}
