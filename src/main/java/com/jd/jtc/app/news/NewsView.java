/*
 * View contract for the news activity that adds no methods to MvpView.
 */
package com.jd.jtc.app.news;

import com.jd.jtc.core.mvp.MvpView;

interface NewsView extends MvpView {
}
