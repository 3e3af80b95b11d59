/*
 * View contract for the process list screen, receiving a BatchInfo, a list of ProcessInfo entries,
 * and updates to one ProcessInfo.
 */
package com.jd.jtc.app.work;

import com.jd.jtc.core.mvp.MvpView;
import com.jd.jtc.data.model.BatchInfo;
import com.jd.jtc.data.model.ProcessInfo;

import java.util.List;

public interface ProcessListView extends MvpView {
    void setData(BatchInfo b);

    void setData(List<ProcessInfo> info);

    void updateProcess(ProcessInfo processInfo);
}
