package com.weltetia.sdk.jdupgrade.inner.task;

/**
 * The one state query of a task: whether it has started and is paused.
 */
public interface TaskStatus {
    boolean isPaused();
}
