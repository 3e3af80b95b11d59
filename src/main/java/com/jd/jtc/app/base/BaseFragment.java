/*
 * Parent for fragments without a presenter; the navigator has no getter, so only code in this
 * package reads it.
 */
package com.jd.jtc.app.base;

import com.jd.jtc.app.ActivityNavigator;
import com.jd.jtc.core.DiFragment;

/**
 * Base fragment without a presenter; holds the injected navigator.
 */
public abstract class BaseFragment extends DiFragment {
    ActivityNavigator navigator;
}
