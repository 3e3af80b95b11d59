/*
 * Holds one key/value entry of a process result as read by Gson, where the JSON names "key", "val"
 * and "filedType" map onto name, values and type.
 */
package com.jd.jtc.data.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class ProcessItem {
    @SerializedName("key")
    public String name;
    @SerializedName("val")
    public String[] values;
    @SerializedName("filedType")
    public String type;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns "" for a null or zero-length array, otherwise joins with commas: {"3","5"} gives
     * "3,5".
     */
    public String getValueString() {
        return values == null || values.length == 0 ? "" : TextUtils.join(",", values);
    }

    public String[] getValues() {
        return values;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValues(String[] values) {
        this.values = values;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the elements, for example [3, 5]; concatenating the array
        // directly would print only its type and hash.
        return "ProcessItem{" +
                "name='" + name + '\'' +
                ", values=" + Arrays.toString(values) +
                ", type='" + type + '\'' +
                '}';
    }
}
