/*
 * Holds the reminder text, button labels and display limits that install and upgrade reminders
 * share, and classifies a reminder by its "type" code.
 */
package com.weltetia.sdk.jdupgrade.inner.model;

import java.io.Serializable;

public abstract class RemindInfo implements Serializable {
    public String type;
    public String title; // 弹框标题
    public String subtitle; // 副标题
    public String content;
    public String confirmText;
    public String cancelText;
    public long interval = 0;
    public int maxTimes = Integer.MAX_VALUE;

    /**
     * True for type "1" or "2"; it is package-private, so only model classes can call it.
     */
    boolean isGrayOrCommon() {
        return "1".equals(type) || "2".equals(type);
    }

    public boolean isCommon() {
        return "2".equals(type);
    }
}
