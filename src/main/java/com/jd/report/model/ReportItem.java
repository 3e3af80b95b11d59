/*
 * Plain holder that pairs a stored row's id with its record's JSON text; both start null and
 * change only through the setters.
 */
package com.jd.report.model;

/**
 * One stored report row: its id in the table and the record's JSON text.
 */
public class ReportItem {
    private String id;
    private String data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
