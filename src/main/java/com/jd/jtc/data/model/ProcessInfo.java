/*
 * Describes one process step: its type id and name, total and uncompleted work counts, a component
 * id, a code, a position and the FormElement list of its form. Every field is public and has a
 * getter and setter, and toString lists them all, including each element.
 */
package com.jd.jtc.data.model;

import java.util.List;

public class ProcessInfo {
    /**
     * This is a boxed Long, unlike the primitive long in ExceptedProcess, so it can be null.
     * Assigning getProcessTypeId's result to a long unboxes it and throws NullPointerException
     * when it is null.
     */
    public Long processTypeId;
    public String processTypeName;
    /**
     * Both counters start at 0 and are plain ints set independently; nothing here keeps
     * unCompletedWorkNumber within totalWorkNumber.
     */
    public int totalWorkNumber = 0;
    public int unCompletedWorkNumber = 0;
    public int processCptId;
    public List<FormElement> elements;
    public String processCode;
    public int processPosition;

    public List<FormElement> getElements() {
        return elements;
    }

    public String getProcessCode() {
        return processCode;
    }

    public int getProcessCptId() {
        return processCptId;
    }

    public int getProcessPosition() {
        return processPosition;
    }

    public Long getProcessTypeId() {
        return processTypeId;
    }

    public String getProcessTypeName() {
        return processTypeName;
    }

    public int getTotalWorkNumber() {
        return totalWorkNumber;
    }

    public int getUnCompletedWorkNumber() {
        return unCompletedWorkNumber;
    }

    public void setElements(List<FormElement> elements) {
        this.elements = elements;
    }

    public void setProcessCode(String processCode) {
        this.processCode = processCode;
    }

    public void setProcessCptId(int processCptId) {
        this.processCptId = processCptId;
    }

    public void setProcessPosition(int processPosition) {
        this.processPosition = processPosition;
    }

    public void setProcessTypeId(Long processTypeId) {
        this.processTypeId = processTypeId;
    }

    public void setProcessTypeName(String processTypeName) {
        this.processTypeName = processTypeName;
    }

    public void setTotalWorkNumber(int totalWorkNumber) {
        this.totalWorkNumber = totalWorkNumber;
    }

    public void setUnCompletedWorkNumber(int unCompletedWorkNumber) {
        this.unCompletedWorkNumber = unCompletedWorkNumber;
    }

    @Override
    public String toString() {
        // Prints the fields in a different order from their declarations: processPosition comes
        // before processCptId, and processCode comes last.
        return "ProcessInfo{" +
                "processTypeId=" + processTypeId +
                ", processTypeName='" + processTypeName + '\'' +
                ", totalWorkNumber=" + totalWorkNumber +
                ", unCompletedWorkNumber=" + unCompletedWorkNumber +
                ", elements=" + elements +
                ", processPosition=" + processPosition +
                ", processCptId=" + processCptId +
                ", processCode='" + processCode + '\'' +
                '}';
    }
}
