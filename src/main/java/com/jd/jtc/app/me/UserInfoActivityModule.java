/*
 * Declares a Dagger subcomponent type that injects a UserInfoActivity, and the abstract builder
 * that creates it.
 */
package com.jd.jtc.app.me;

import dagger.android.AndroidInjector;

public abstract class UserInfoActivityModule {

    public interface UserInfoActivitySubcomponent extends AndroidInjector<UserInfoActivity> {

        abstract class UserInfoActivitySubcomponentBuilder
                extends AndroidInjector.Builder<UserInfoActivity> {
        }
    }
}
