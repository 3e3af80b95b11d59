/*
 * Holds one recorded process result: the process type's id, name and code, a long date value, and
 * the ProcessItem entries that Gson reads from the JSON key "keyValueList".
 */
package com.jd.jtc.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProcessResult {
    /**
     * processTypeId is a String here, whereas ProcessInfo holds it as a Long, so matching the two
     * needs a conversion.
     */
    public String processTypeId;
    public String processTypeName;
    public String processTypeCode;
    public long date;
    @SerializedName("keyValueList")
    public List<ProcessItem> items;

    public long getDate() {
        return date;
    }

    public List<ProcessItem> getItems() {
        return items;
    }

    public String getProcessTypeCode() {
        return processTypeCode;
    }

    public String getProcessTypeId() {
        return processTypeId;
    }

    public String getProcessTypeName() {
        return processTypeName;
    }

    public void setDate(long date) {
        this.date = date;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so edits made to that list afterwards
     * appear in this result.
     */
    public void setItems(List<ProcessItem> items) {
        this.items = items;
    }

    public void setProcessTypeCode(String processTypeCode) {
        this.processTypeCode = processTypeCode;
    }

    public void setProcessTypeId(String processTypeId) {
        this.processTypeId = processTypeId;
    }

    public void setProcessTypeName(String processTypeName) {
        this.processTypeName = processTypeName;
    }

    @Override
    public String toString() {
        return "ProcessResult{" +
                "processTypeId='" + processTypeId + '\'' +
                ", processTypeName='" + processTypeName + '\'' +
                ", processTypeCode='" + processTypeCode + '\'' +
                ", date=" + date +
                ", items=" + items +
                '}';
    }
}
