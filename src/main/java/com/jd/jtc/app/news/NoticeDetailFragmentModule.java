/*
 * Declares the Dagger subcomponent and builder through which AndroidInjector injects a
 * NoticeDetailFragment's fields.
 */
package com.jd.jtc.app.news;

import dagger.android.AndroidInjector;

public  abstract class NoticeDetailFragmentModule {

    public interface NoticeDetailFragmentSubcomponent extends AndroidInjector<NoticeDetailFragment> {

        abstract class Builder extends AndroidInjector.Builder<NoticeDetailFragment> {
        }
    }


}
