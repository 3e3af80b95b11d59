package com.jd.jtc.app.news;

import dagger.android.AndroidInjector;

public  abstract class NoticeFragmentModule {

    /**
     * Subcomponent that injects NoticeFragment. Its Builder takes the instance through
     * AndroidInjector.Builder.
     */
    public interface NoticeFragmentSubcomponent extends AndroidInjector<NoticeFragment> {

        abstract class Builder extends AndroidInjector.Builder<NoticeFragment> {
        }
    }


}
