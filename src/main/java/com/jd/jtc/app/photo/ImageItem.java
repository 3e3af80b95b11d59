/*
 * Holds one image's path, name and date added. Equality and hashing depend only on the path, so
 * lists and sets treat two entries for the same file as one.
 */
package com.jd.jtc.app.photo;

public class ImageItem {
    public String path;      // 图片的路径
    public String name;      // 图片的名字
    public long dateAdded;   // 图片加入媒体库的时间

    public ImageItem(String path, String name, long dateAdded) {
        this.path = path;
        this.name = name;
        this.dateAdded = dateAdded;
    }

    /**
     * Two images are equal when their paths match, ignoring case, as PhotoFolder and
     * PhotoGridAdapter.findPhoto compare them.
     */
    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null, so equals(null) returns false without throwing.
        if (!(o instanceof ImageItem)) return false;
        return this.path.equalsIgnoreCase(((ImageItem) o).path);
    }

    @Override
    public int hashCode() {
        return path.toLowerCase().hashCode();
    }
}
