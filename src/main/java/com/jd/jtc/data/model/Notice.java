/*
 * Plain holder of one notice's fields; all six are public and mutable, and it has no logic.
 */
package com.jd.jtc.data.model;

/**
 * A notice; readState 0 is unread, publishTime is in epoch milliseconds.
 */
public class Notice {
    public long id;
    public String title;
    public String subTitle;
    public String content;
    public int readState;
    public long publishTime;
}
