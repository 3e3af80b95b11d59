/*
 * Declares the subcomponent type that dagger.android uses to inject a ReportProcessFragment, with
 * its nested Builder.
 */
package com.jd.jtc.app.report;

import dagger.android.AndroidInjector;

public abstract class ReportProcessFragmentModule {

	public interface ReportProcessFragmentSubcomponent extends AndroidInjector<ReportProcessFragment> {

		abstract class Builder extends AndroidInjector.Builder<ReportProcessFragment> {}
	}
}
