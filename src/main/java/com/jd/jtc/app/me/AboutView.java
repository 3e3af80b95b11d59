/*
 * Marker view for the about screen; it adds nothing to MvpView.
 */
package com.jd.jtc.app.me;

import com.jd.jtc.core.mvp.MvpView;

interface AboutView extends MvpView {
}
