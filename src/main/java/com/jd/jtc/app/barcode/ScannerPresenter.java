/*
 * Presenter for the scanning screen that loads the SKU list and the query rule into the shared
 * QueryState singleton and submits bind requests built from that state. Every request passes
 * through bindUntilDestroy and bindLoading before subscribing, and every failure goes to
 * handleError and showError. bindQrCode reads the selected SKU and rule from QueryState, so
 * missing values are sent as empty strings; it disables the bind button, which the error and
 * refusal paths turn back on.
 */
package com.jd.jtc.app.barcode;

import io.reactivex.SingleTransformer;
import io.reactivex.functions.Consumer;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.core.mvp.LoadDataPresenter;
import com.jd.jtc.data.login.LoginSession;
import com.jd.jtc.data.interactor.BindDataUseCase;
import com.jd.jtc.data.interactor.QueryRuleUseCase;
import com.jd.jtc.data.interactor.SkuItemUseCase;
import com.jd.jtc.data.model.QueryRule;
import com.jd.jtc.data.model.SkuItem;
import com.jd.jtc.data.query.QueryState;
import com.jd.jtc.data.web.request.BindDataRequest;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ScannerPresenter extends LoadDataPresenter<ScannerView> {

    private BindDataUseCase bindQRCodeUseCase;
    private SkuItemUseCase querySkuNameUseCase;
    private QueryRuleUseCase queryRuleUseCase;
    private LoginSession accountManager;

    public ScannerPresenter(BindDataUseCase bindQRCodeUseCase, SkuItemUseCase querySkuNameUseCase, QueryRuleUseCase queryRuleUseCase, LoginSession accountManager) {
        this.bindQRCodeUseCase = bindQRCodeUseCase;
        this.querySkuNameUseCase = querySkuNameUseCase;
        this.queryRuleUseCase = queryRuleUseCase;
        this.accountManager = accountManager;
    }

    /**
     * Handles a failed bind request: reports the error, then re-enables the bind button and
     * restarts the preview.
     */
    public final class BindErrorConsumer implements Consumer<Throwable> {

        @Override
        public void accept(Throwable throwable) {
            Intrinsics.checkParameterIsNotNull(throwable, "throwable");
            handleError(ScannerPresenter.this, throwable);
            // The button must be turned back on here, because bindQrCode turns it off before the
            // request; only this path and a bind the server refuses turn it on again.
            getView().setBindBtnState(true);
            // Only this request-error path restarts the preview; a refused or successful bind
            // leaves that to the view.
            getView().restartPreviewAfterDelay(1000L);
        }
    }

    /**
     * Error handler for the SKU and rule loads; it only reports the error, leaving the button and
     * preview unchanged.
     */
    public final class LoadErrorConsumer implements Consumer<Throwable> {

        @Override
        public void accept(Throwable throwable) {
            Intrinsics.checkParameterIsNotNull(throwable, "throwable");
            handleError(ScannerPresenter.this, throwable);
        }
    }

    public final void loadSkuName() {
        // The SKU query is built with a null argument; the untyped result is cast to List<SkuItem>
        // in accept, so a non-List value fails there with ClassCastException.
        querySkuNameUseCase.buildObservable((String) null).compose((SingleTransformer) this.bindUntilDestroy()).compose((SingleTransformer) this.bindLoading()).subscribe(new Consumer() {
            @Override
            public void accept(Object t) {
                handleSkuList((List<SkuItem>) t);
            }

            public final void handleSkuList(List<SkuItem> content) {
                QueryState.instance.setSkuList(content);
                (getView()).showSkuList(content);
            }
        }, new LoadErrorConsumer());
    }

    /**
     * Sends one bind request for the scanned code; all four arguments must be non-null or
     * Intrinsics throws before the button is touched.
     */
    public final void bindQrCode(String jdCode, String stepCode, String batchCode, String operationNum) {
        Intrinsics.checkParameterIsNotNull(jdCode, "jdCode");
        Intrinsics.checkParameterIsNotNull(stepCode, "stepCode");
        Intrinsics.checkParameterIsNotNull(batchCode, "batchCode");
        Intrinsics.checkParameterIsNotNull(operationNum, "operationNum");
        (getView()).setBindBtnState(false);
        // A missing SKU selection or a null id or name falls back to an empty string rather than
        // aborting the request.
        SkuItem skuItem = QueryState.instance.getSkuItem();
        String skuId;
        if (skuItem == null || (skuId = skuItem.getSkuId()) == null) {
            skuId = "";
        }

        skuItem = QueryState.instance.getSkuItem();
        String skuName;
        if (skuItem == null || (skuName = skuItem.getSkuName()) == null) {
            skuName = "";
        }

        // Same fallback for the execute type: no rule loaded yet, or a rule without one, sends an
        // empty string.
        QueryRule queryRule = QueryState.instance.getQueryRule();
        String executeType;
        if (queryRule == null || (executeType = queryRule.getExecuteType()) == null) {
            executeType = "";
        }

        // The request mixes shared state (SKU and execute type), the caller's codes, and the
        // session user's channel and system info.
        BindDataRequest request = new BindDataRequest(skuId, skuName, jdCode, executeType, batchCode, operationNum, stepCode, accountManager.getUserInfo().channel, accountManager.getUserInfo().getSystemInfo());

        this.bindQRCodeUseCase.buildObservable(request).compose((SingleTransformer) this.bindUntilDestroy()).compose((SingleTransformer) this.bindLoading()).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object t) {
                ScannerView tempView = getView();
                String message;
                // Success is signalled only by a result equal to the string "true"; any other
                // value, including Boolean.TRUE, is treated as a refusal.
                if (Intrinsics.areEqual(t, (Object) "true")) {
                    (getView()).showBindSuccess();
                    // Text messages need Resources, so they are shown only when the view is a
                    // ScannerActivity; showBindSuccess runs for any view.
                    if (tempView instanceof ScannerActivity) {
                        message = ((ScannerActivity)tempView).getResources().getString(R.string.bind_success);
                        Intrinsics.checkExpressionValueIsNotNull(message, "tempView.resources.getSt\u2026ng(R.string.bind_success)");
                        (getView()).showMessage(message);
                    }
                } else if (tempView instanceof ScannerActivity) {
                    // A refused bind re-enables the button only in this ScannerActivity branch;
                    // with another view type the button stays disabled.
                    message = ((ScannerActivity)tempView).getResources().getString(R.string.bind_failed);
                    Intrinsics.checkExpressionValueIsNotNull(message, "tempView.resources.getString(R.string.bind_failed)");
                    (getView()).showMessage(message);
                    (getView()).setBindBtnState(true);
                }

                (getView()).hideProgress();
            }
        }, new BindErrorConsumer());
    }

    public final void loadRule() {
        // The rule is stored in QueryState before compile runs, and onRuleLoaded fires only after
        // both.
        this.queryRuleUseCase.buildObservable((String) null).compose((SingleTransformer) this.bindUntilDestroy()).compose((SingleTransformer) this.bindLoading()).subscribe(new Consumer<QueryRule>() {
            @Override
            public final void accept(QueryRule t) {
                QueryState.instance.setQueryRule(t);
                t.compile();
                (getView()).onRuleLoaded();
            }
        }, new LoadErrorConsumer());
    }

    // Lets the error consumers reach the presenter's error handling.
    public static final void handleError(ScannerPresenter presenter, Throwable error) {
        // Routes to the inherited showError.
        presenter.showError(error);
    }
}
