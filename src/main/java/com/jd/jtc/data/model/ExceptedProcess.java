/*
 * Describes one process type by numeric id and name, together with the list of FormElement entries
 * that make up its form.
 */
package com.jd.jtc.data.model;

import java.util.List;

public class ExceptedProcess {
    public long processTypeId;
    public String processTypeName;
    /**
     * The getter and setter pass this list reference through unchanged, so a caller's later
     * changes to the list show up here; it may be null.
     */
    public List<FormElement> formElementDTOList;

    public List<FormElement> getFormElementDTOList() {
        return formElementDTOList;
    }

    public long getProcessTypeId() {
        return processTypeId;
    }

    public String getProcessTypeName() {
        return processTypeName;
    }

    public void setFormElementDTOList(List<FormElement> formElementDTOList) {
        this.formElementDTOList = formElementDTOList;
    }

    public void setProcessTypeId(long processTypeId) {
        this.processTypeId = processTypeId;
    }

    public void setProcessTypeName(String processTypeName) {
        this.processTypeName = processTypeName;
    }

    @Override
    public String toString() {
        // Embeds the list's own toString, which calls FormElement.toString on each entry; a null
        // list prints as null.
        return "ExceptedProcess{" +
                "processTypeId=" + processTypeId +
                ", processTypeName='" + processTypeName + '\'' +
                ", formElementDTOList=" + formElementDTOList +
                '}';
    }
}
