/*
 * Exposes feedback submission as a single-result use case whose Boolean value comes straight from
 * the data repository. The buildUseCase override and submitFeedback return the same Single for the
 * same feedback.
 */
package com.jd.jtc.data.interactor;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import com.jd.jtc.core.mvp.usecase.SingleUseCase;
import com.jd.jtc.data.JtcDataRepository;
import com.jd.jtc.data.model.Feedback;

public class FeedbackSubmitInteractor extends SingleUseCase<Boolean, Feedback> {

    private final JtcDataRepository dataRepository;

    /**
     * The factory supplies observeScheduler from its observe scheduler provider.
     */
    public FeedbackSubmitInteractor(Scheduler subscribeScheduler, Scheduler observeScheduler, JtcDataRepository dataRepository) {
        super(subscribeScheduler, observeScheduler);
        this.dataRepository = dataRepository;
    }

    @Override
    protected Single<Boolean> buildUseCase(Feedback params) {
        return submitFeedback(params);
    }

    /**
     * The feedback object is passed to the repository unchanged, and the repository's Single is
     * returned as is.
     */
    public Single<Boolean> submitFeedback(Feedback feedback) {
        return dataRepository.submitFeedback(feedback);
    }
}
