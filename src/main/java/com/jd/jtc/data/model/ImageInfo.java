/*
 * Pairs a local and a remote Uri for one media item with a type flag, TYPE_PHOTO (0) or TYPE_VIDEO
 * (1).
 */
package com.jd.jtc.data.model;

import android.net.Uri;

public class ImageInfo {
    public static final int TYPE_PHOTO = 0;
    public static final int TYPE_VIDEO = 1;

    public Uri local;
    public Uri remote;
    /**
     * Defaults to TYPE_PHOTO; setType stores any int, so values other than the two constants are
     * not rejected.
     */
    public int type = TYPE_PHOTO;

    public Uri getLocal() {
        return local;
    }

    public Uri getRemote() {
        return remote;
    }

    public int getType() {
        return type;
    }

    public void setLocal(Uri local) {
        this.local = local;
    }

    public void setRemote(Uri remote) {
        this.remote = remote;
    }

    public void setType(int type) {
        this.type = type;
    }
}
