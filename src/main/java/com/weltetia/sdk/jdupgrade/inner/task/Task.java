/*
 * Handle to a running task chain that reports its status and sets its thread mode.
 */
package com.weltetia.sdk.jdupgrade.inner.task;

public interface Task extends TaskStatus {

    TaskChain setThreadMode(ThreadMode threadMode);

    String getStatus();
}
