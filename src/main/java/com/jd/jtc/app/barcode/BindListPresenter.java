/*
 * Requests one page of bindings from the interactor and passes the result to the view's
 * showBindList; errors go to the shared ErrorConsumer.
 */
package com.jd.jtc.app.barcode;

import io.reactivex.functions.Consumer;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;

import com.jd.jtc.core.mvp.LoadDataPresenter;
import com.jd.jtc.data.interactor.BindListInteractor;
import com.jd.jtc.data.model.BindListResult;
import com.jd.jtc.data.web.request.QueryBindListRequest;

public final class BindListPresenter extends LoadDataPresenter<BindListView> {
  private BindListInteractor bindListInteractor;

  public BindListPresenter(BindListInteractor getBindListUseCase){
    this.bindListInteractor = getBindListUseCase;
  }

  public void loadBindList(int offset,int count){
    QueryBindListRequest request =
      new QueryBindListRequest(offset, count);

    // Every request is composed with bindUntilDestroy() before subscription.
    Single observable = bindListInteractor.execute(request).compose((SingleTransformer)bindUntilDestroy());

    // Only the first page (offset 0 or less) gets the bindLoading() transformer; load-more
    // requests at positive offsets skip it.
    if (offset <= 0 ){
      observable = observable.compose((SingleTransformer)bindLoading());
    }

    observable.subscribe(new Consumer<BindListResult>() {
      @Override
      public final void accept(BindListResult result) {
        BindListView view = BindListPresenter.this.getView();
        view.showBindList(result);
      }
    }, new LoadDataPresenter.ErrorConsumer());

  }
}
