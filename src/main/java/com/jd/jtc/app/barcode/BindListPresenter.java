package com.jd.jtc.app.barcode;

import a.a.d.d_2;
import a.a.r;
import a.a.w;

import com.jd.jtc.core.mvp.LoadDataPresenter;
import com.jd.jtc.data.interactor.BindListInteractor;
import com.jd.jtc.data.model.BindListResult;
import com.jd.jtc.data.web.request.QueryBindListRequest;

public final class BindListPresenter extends LoadDataPresenter<BindListView> {
  private BindListInteractor bindListInteractor;

  public BindListPresenter(BindListInteractor getBindListUseCase){
    this.bindListInteractor = getBindListUseCase;
  }

  public void loadBindList(int offsite,int count){
    QueryBindListRequest request =
      new QueryBindListRequest(offsite, count, null, null, null, null, 60, null);

    r observable = bindListInteractor.queryBindList(request).a((w)bindUntilDestroy());

    // Only the first page (offset 0 or less) goes through bindLoading(); later pages load without
    // it.
    if (offsite <= 0 ){
      observable = observable.a((w)bindLoading());
    }

    // Results go straight to the view's showBindList, and errors go to
    // LoadDataPresenter.ErrorConsumer.
    observable.a((d_2<BindListResult>)(new d_2<BindListResult>() {
      @Override
      public final void a(BindListResult result) {
        BindListView view = BindListPresenter.this.getView();
        view.showBindList(result);
      }
    }), (d_2) (new LoadDataPresenter.ErrorConsumer()));

  }
}
