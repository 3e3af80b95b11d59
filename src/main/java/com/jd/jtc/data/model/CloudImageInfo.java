/*
 * Plain data holder with one public field that is read and written directly.
 */
package com.jd.jtc.data.model;

/**
 * One uploaded image; msg holds its path on the image host.
 */
public class CloudImageInfo {
    public String msg;
}
