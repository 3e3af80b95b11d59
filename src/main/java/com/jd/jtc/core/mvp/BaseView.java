package com.jd.jtc.core.mvp;

import android.arch.lifecycle.LifecycleOwner;

/**
 * Marker interface of MVP view.
 */
public interface BaseView extends LifecycleOwner {
}
