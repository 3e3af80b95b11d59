/*
 * Callback contract a presenter uses to push results to the process detail screen: a location fix,
 * form elements, process info, a photo's attribute name, resource URL and local path, and submit
 * completion.
 */
package com.jd.jtc.app.work;

import com.baidu.location.BDLocation;
import com.jd.jtc.core.mvp.MvpView;
import com.jd.jtc.data.model.FormElement;
import com.jd.jtc.data.model.ProcessInfo;

import java.util.List;

public interface ProcessDetailView extends MvpView {
    void setData(BDLocation location);

    void setData(List<FormElement> formElements);

    void setData(ProcessInfo processInfo);

    void setPhotoData(String attrName, String resourceUrl, String filePath);

    void onSubmitted();
}
