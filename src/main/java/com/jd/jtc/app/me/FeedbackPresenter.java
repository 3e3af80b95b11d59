/*
 * Submits feedback on behalf of FeedbackView. It wraps the description and image paths in a
 * Feedback, runs the submit interactor and forwards the Boolean it emits to showSubmitResult.
 */
package com.jd.jtc.app.me;

import android.annotation.SuppressLint;

import io.reactivex.functions.Consumer;

import com.jd.jtc.core.mvp.LoadDataPresenter;
import com.jd.jtc.data.interactor.FeedbackSubmitInteractor;
import com.jd.jtc.data.model.Feedback;

import java.util.List;

class FeedbackPresenter extends LoadDataPresenter<FeedbackView> {
  private final FeedbackSubmitInteractor submitFeedbackUseCase;

  public FeedbackPresenter(FeedbackSubmitInteractor submitFeedbackUseCase) {
    this.submitFeedbackUseCase = submitFeedbackUseCase;
  }

  @SuppressLint("CheckResult")
  public void submitFeedback(String description, List<String> images) {
    Feedback feedback = new Feedback(description, images);
    // The subscription is not kept. The two compose calls from LoadDataPresenter are applied
    // before subscribing, and any error is routed to ErrorConsumer instead of the success
    // consumer.
    submitFeedbackUseCase.execute(feedback)
        .compose(bindUntilDestroy())
        .compose(bindLoading())
        .subscribe(new Consumer<Boolean>() {
          @Override public void accept(Boolean result) throws Exception {
            getView().showSubmitResult(result);
          }
        }, new ErrorConsumer());
  }
}
