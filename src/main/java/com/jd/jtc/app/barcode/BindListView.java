/*
 * MVP view contract that receives a BindListResult to display.
 */
package com.jd.jtc.app.barcode;

import com.jd.jtc.core.mvp.MvpView;
import com.jd.jtc.data.model.BindListResult;

public interface BindListView extends MvpView {

    void showBindList(BindListResult result);
}
