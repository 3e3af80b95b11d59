/*
 * Describes one form field: its design id, attribute name and code, display name, default value,
 * show type and list of values. The constants name the show-type strings, and
 * getElementValueString flattens the value list into one comma-joined string.
 */
package com.jd.jtc.data.model;

import android.text.TextUtils;

import java.util.List;

public class FormElement {
    /**
     * elementShowType is a plain String, so nothing in this class limits it to these constants;
     * SHOW_TYPE_MULTI_SELECT ("select2") is a separate value from SHOW_TYPE_SELECT.
     */
    public static final String SHOW_TYPE_TEXT = "text";
    public static final String SHOW_TYPE_SELECT = "select";
    public static final String SHOW_TYPE_IMG = "img";
    public static final String SHOW_TYPE_WEATHER = "weather";
    public static final String SHOW_TYPE_POSITION = "position";
    public static final String SHOW_TYPE_LAT = "latitude";
    public static final String SHOW_TYPE_LON = "longitude";

    public static final String SHOW_TYPE_DATE = "date";
    public static final String SHOW_TYPE_MULTI_SELECT = "select2";

    public long formDesignId;
    public String attrName;
    public String attrCode;
    public String elementName;
    public String elementDefault;
    public String elementShowType;
    public List<String> elementValue;

    public String getAttrCode() {
        return attrCode;
    }

    public String getAttrName() {
        return attrName;
    }

    public String getElementDefault() {
        return elementDefault;
    }

    public String getElementName() {
        return elementName;
    }

    public String getElementShowType() {
        return elementShowType;
    }

    public List<String> getElementValue() {
        return elementValue;
    }

    /**
     * Returns "" for a null or empty list, otherwise joins with commas through TextUtils.join:
     * ["red","blue"] gives "red,blue" and ["x"] gives "x". A value that itself contains a comma
     * cannot be told apart from two values once joined.
     */
    public String getElementValueString() {
        return elementValue == null || elementValue.isEmpty()
                ? "" : TextUtils.join(",", elementValue);
    }

    public long getFormDesignId() {
        return formDesignId;
    }

    public void setAttrCode(String attrCode) {
        this.attrCode = attrCode;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public void setElementDefault(String elementDefault) {
        this.elementDefault = elementDefault;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public void setElementShowType(String elementShowType) {
        this.elementShowType = elementShowType;
    }

    public void setElementValue(List<String> elementValue) {
        this.elementValue = elementValue;
    }

    public void setFormDesignId(long formDesignId) {
        this.formDesignId = formDesignId;
    }

    @Override
    public String toString() {
        return "FormElement{" +
                "formDesignId=" + formDesignId +
                ", attrName='" + attrName + '\'' +
                ", attrCode='" + attrCode + '\'' +
                ", elementName='" + elementName + '\'' +
                ", elementDefault='" + elementDefault + '\'' +
                ", elementShowType='" + elementShowType + '\'' +
                ", elementValue=" + elementValue +
                '}';
    }
}
