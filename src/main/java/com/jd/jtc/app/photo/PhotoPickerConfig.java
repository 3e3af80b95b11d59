/*
 * Carries picker filters across an Intent as a Parcelable. writeToParcel writes the four fields in
 * a fixed order, and the Parcel constructor reads them back in exactly that order. Any new field
 * must be added to both methods at the same position.
 */
package com.jd.jtc.app.photo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Filters for the picker's gallery query, passed as the "image_config" extra. Zero or null means
 * no filter.
 */
public class PhotoPickerConfig implements Parcelable {
    public int minWidth;
    public int minHeight;
    public float minSize;
    public String[] mimeTypes;

    protected PhotoPickerConfig(Parcel in) {
        minWidth = in.readInt();
        minHeight = in.readInt();
        minSize = in.readFloat();
        // createStringArray returns null when a null array was written, so an unset mime filter
        // stays null after the round trip.
        mimeTypes = in.createStringArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(minWidth);
        dest.writeInt(minHeight);
        dest.writeFloat(minSize);
        dest.writeStringArray(mimeTypes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhotoPickerConfig> CREATOR = new Creator<PhotoPickerConfig>() {
        @Override
        public PhotoPickerConfig createFromParcel(Parcel in) {
            return new PhotoPickerConfig(in);
        }

        @Override
        public PhotoPickerConfig[] newArray(int size) {
            return new PhotoPickerConfig[size];
        }
    };
}
