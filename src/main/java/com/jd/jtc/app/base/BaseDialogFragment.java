/*
 * Common parent for dialogs that need the navigator; getNavigator returns whatever was assigned to
 * the package-private field.
 */
package com.jd.jtc.app.base;

import com.jd.jtc.app.ActivityNavigator;
import com.jd.jtc.core.DiDialogFragment;

/**
 * Base dialog; holds the injected navigator.
 */
public abstract class BaseDialogFragment extends DiDialogFragment {
    ActivityNavigator navigator;

    public ActivityNavigator getNavigator() {
        return navigator;
    }
}
