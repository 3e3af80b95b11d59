/*
 * Holds one image folder: its name, its path, its cover image and its photos; two folders are
 * equal when their paths match, ignoring case.
 */
package com.jd.jtc.app.photo;

import java.util.List;

public class PhotoFolder {
    public String name;      // 当前文件夹的名字
    public String path;      // 当前文件夹的路径
    public ImageItem cover;  // 当前文件夹需要要显示的缩略图文件
    public List<ImageItem> photos;   // 当前文件夹下所有图片的集合

    @Override
    public boolean equals(Object o) {
        try {
            PhotoFolder other = (PhotoFolder) o;
            return this.path.equalsIgnoreCase(other.path);
        }catch (ClassCastException e){
            e.printStackTrace();
        }
        // Falls back to identity equality when the argument is not a PhotoFolder.
        return super.equals(o);
    }
}
