/*
 * Screen contract ScannerPresenter drives: restarting the preview after a delay, messages, the SKU
 * list, bind success, the rule-loaded signal, hiding progress and enabling the bind button.
 */
package com.jd.jtc.app.barcode;

import com.jd.jtc.core.mvp.MvpView;
import com.jd.jtc.data.model.SkuItem;

import java.util.List;

public interface ScannerView extends MvpView {

    void restartPreviewAfterDelay(long delay);

    void showMessage(String message);

    void showSkuList(List<SkuItem> skuName);

    void showBindSuccess();

    void onRuleLoaded();

    void hideProgress();

    void setBindBtnState(boolean isEnabled);
}
