/*
 * Names the two threads a task chain can run its next node on.
 */
package com.weltetia.sdk.jdupgrade.inner.task;

/**
 * Where the chain runs its next node: the main thread or the chain's worker thread.
 */
public enum ThreadMode {
    MAIN,
    WORK
}
