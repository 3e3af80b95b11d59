/*
 * Holds the category name, batch label and two work counts for one batch. Each is a public field
 * with a matching getter and setter, and toString prints all four.
 */
package com.jd.jtc.data.model;

public class BatchInfo {
    public String categoryName;
    public String batch;
    /**
     * Both counts are longs set independently; nothing here keeps unCompletedNumber non-negative
     * or at or below totalWorkNumber, so callers must hold that themselves.
     */
    public long totalWorkNumber;
    public long unCompletedNumber;

    public String getBatch() {
        return batch;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public long getTotalWorkNumber() {
        return totalWorkNumber;
    }

    public long getUnCompletedNumber() {
        return unCompletedNumber;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setTotalWorkNumber(long totalWorkNumber) {
        this.totalWorkNumber = totalWorkNumber;
    }

    public void setUnCompletedNumber(long unCompletedNumber) {
        this.unCompletedNumber = unCompletedNumber;
    }

    @Override
    public String toString() {
        return "BatchInfo{" +
                "categoryName='" + categoryName + '\'' +
                ", batch='" + batch + '\'' +
                ", totalWorkNumber=" + totalWorkNumber +
                ", unCompletedNumber=" + unCompletedNumber +
                '}';
    }
}
