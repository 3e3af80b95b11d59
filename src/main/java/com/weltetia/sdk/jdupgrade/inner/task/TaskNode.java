/*
 * Base step of a task chain: each node runs through execute and names its successor through next,
 * which returns null to end the chain.
 */
package com.weltetia.sdk.jdupgrade.inner.task;

import com.weltetia.sdk.jdupgrade.inner.model.UpdateResponse;
import com.weltetia.sdk.jdupgrade.inner.util.Logger;

public abstract class TaskNode {
    /**
     * Static, so the response one node parses is read by every later node.
     */
    static UpdateResponse response;
    public Task task;
    private String name;

    TaskNode(String name) {
        this.name = name;
    }

    public abstract TaskNode next();

    /**
     * Subclasses call this first so that task is set and the running thread is logged.
     */
    void execute(Task task) {
        this.task = task;
        Logger.debug("Task", name + " executing in " + Thread.currentThread().getName());
    }
}
