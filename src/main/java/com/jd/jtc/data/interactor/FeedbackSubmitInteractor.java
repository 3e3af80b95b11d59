package com.jd.jtc.data.interactor;

import a.a.q;
import a.a.r;
import com.jd.jtc.core.mvp.usecase.ObservableUseCase;
import com.jd.jtc.data.JtcDataRepository;
import com.jd.jtc.data.model.Feedback;

/**
 * Passes one Feedback to the data repository and returns its Boolean result unchanged.
 */
public class FeedbackSubmitInteractor extends ObservableUseCase<Feedback, Boolean> {

    private final JtcDataRepository dataRepository;

    /**
     * The factory supplies testScheduler from its observe scheduler provider.
     */
    public FeedbackSubmitInteractor(q subscribeScheduler, q testScheduler, JtcDataRepository dataRepository) {
        super(subscribeScheduler, testScheduler);
        this.dataRepository = dataRepository;
    }

    @Override
    protected r<Boolean> buildUseCase(Feedback params) {
        return submitFeedback(params);
    }

    protected r<Boolean> submitFeedback(Feedback feedback) {
        return dataRepository.submitFeedback(feedback);
    }
}
