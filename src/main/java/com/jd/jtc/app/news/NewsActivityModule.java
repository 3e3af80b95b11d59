/*
 * Declares the Dagger subcomponent and its builder through which AndroidInjector injects a
 * NewsActivity.
 */
package com.jd.jtc.app.news;

import dagger.android.AndroidInjector;

public  abstract class NewsActivityModule {

    public interface NewsActivitySubcomponent extends AndroidInjector<NewsActivity> {

        abstract class Builder extends AndroidInjector.Builder<NewsActivity> {
        }
    }


}
