package com.weltetia.sdk.jdupgrade.inner.task;

/**
 * This is a single running-state query; each implementer decides what running means.
 */
public interface TaskStatus {
    boolean isRunning();
}
