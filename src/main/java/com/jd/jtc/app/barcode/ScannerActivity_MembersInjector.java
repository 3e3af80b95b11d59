/*
 * Supplies a ScannerActivity with its fragment injector, error formatter, ScannerPresenter and
 * navigator. Providers are captured once through create or the constructor and reused for every
 * injectMembers call, which passes them to static injector helpers in that fixed order.
 */
package com.jd.jtc.app.barcode;

import android.support.v4.app.Fragment;

import com.jd.jtc.app.ActivityNavigator;
import com.jd.jtc.app.base.BaseLoadDataActivity_MembersInjector;
import com.jd.jtc.core.DiActivityMembersInjector;
import com.jd.jtc.core.error.ErrorMessageFormatter;
import com.jd.jtc.core.mvp.MvpActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ScannerActivity_MembersInjector implements MembersInjector<ScannerActivity> {

    private final Provider<DispatchingAndroidInjector<Fragment>> androidInjector;

    private final Provider<ErrorMessageFormatter> errorProvider;

    private final Provider<ScannerPresenter> presenter;

    private final Provider<ActivityNavigator> navigatorProvider;

    private static final boolean assertionsOff;

    static {
        // Constant true; each null check in the constructor short-circuits to false, so it never
        // throws and accepts null providers.
        assertionsOff = true;
    }

    /**
     * Argument order is fragment injector, error formatter, presenter, navigator, the same order
     * create forwards.
     */
    public ScannerActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> androidInjector,
                                           Provider<ErrorMessageFormatter> errorProvider, Provider<ScannerPresenter> presenter, Provider<ActivityNavigator> navigatorProvider) {
        if (!assertionsOff && androidInjector == null) {
            throw new AssertionError();
        } else {
            this.androidInjector = androidInjector;
            if (!assertionsOff && errorProvider == null) {
                throw new AssertionError();
            } else {
                this.errorProvider = errorProvider;
                if (!assertionsOff && presenter == null) {
                    throw new AssertionError();
                } else {
                    this.presenter = presenter;
                    if (!assertionsOff && navigatorProvider == null) {
                        throw new AssertionError();
                    } else {
                        this.navigatorProvider = navigatorProvider;
                    }
                }
            }
        }
    }

    public static MembersInjector<ScannerActivity> create(Provider<DispatchingAndroidInjector<Fragment>> androidInjector, Provider<ErrorMessageFormatter> errorProvider, Provider<ScannerPresenter> presenter, Provider<ActivityNavigator> navigatorProvider) {
        // Forwards its arguments unchanged to the constructor.
        return new ScannerActivity_MembersInjector(androidInjector,
                errorProvider,
                presenter,
                navigatorProvider);
    }

    @Override
    public void injectMembers(ScannerActivity instance) {
        // Rejects a null activity with NullPointerException before touching any provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Fragment injector and error formatter are set through DiActivityMembersInjector, the
            // presenter through MvpActivity_MembersInjector and the navigator through
            // BaseLoadDataActivity_MembersInjector; each helper gets the Provider object, not an
            // instance.
            DiActivityMembersInjector.injectFragmentInjector(instance, androidInjector);
            DiActivityMembersInjector.injectErrorProvider(instance, errorProvider);
            MvpActivity_MembersInjector.injectPresenter(instance, presenter);
            BaseLoadDataActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
        }
    }

}
