/*
 * Request submitting one process for a batch. It carries the batch, the process type's id and
 * name, and the list of filled-in form elements, together with the user info. Getters expose each
 * value under the same name as its field.
 */
package com.jd.jtc.data.web.request;

import com.jd.jtc.data.model.FormElement;
import com.jd.jtc.data.model.UserInfo;

import java.util.List;

public class SubmitProcessRequest extends JtcRequest {
    public final String batch;
    public final long processTypeId;
    public final String processTypeName;
    /**
     * The constructor takes this list as elements and keeps it by reference without copying it.
     */
    public final List<FormElement> formElementDataDTOList;

    /**
     * Id and name are passed separately, and nothing checks that they describe the same process
     * type.
     */
    public SubmitProcessRequest(UserInfo userInfo,
                                String batch,
                                long processTypeId,
                                String processTypeName,
                                List<FormElement> elements) {
        super(userInfo);
        this.batch = batch;
        this.processTypeId = processTypeId;
        this.processTypeName = processTypeName;
        this.formElementDataDTOList = elements;
    }

    public String getBatch() {
        return batch;
    }

    public List<FormElement> getFormElementDataDTOList() {
        return formElementDataDTOList;
    }

    public long getProcessTypeId() {
        return processTypeId;
    }

    public String getProcessTypeName() {
        return processTypeName;
    }

    @Override
    public String toString() {
        return "SubmitProcessRequest{" +
                "batch='" + batch + '\'' +
                ", processTypeId=" + processTypeId +
                ", processTypeName='" + processTypeName + '\'' +
                ", formElementDataDTOList=" + formElementDataDTOList +
                ", userInfo=" + userInfo +
                '}';
    }
}
