/*
 * Binds WebAuthFragment's web view and progress overlay from its layout by id, and clears both
 * fields on unbind, chaining to the base fragment binding in both steps. A second unbind throws
 * because target is nulled the first time.
 */
package com.jd.jtc.app.auth;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.BaseFragment_ViewBinding;

public
class WebAuthFragment_ViewBinding extends BaseFragment_ViewBinding {
    private WebAuthFragment target;

    @UiThread
    public WebAuthFragment_ViewBinding(WebAuthFragment target, View source) {
        super(target, source);

        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WebAuthFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's null checks on webView and progress skip their work.
        target.webView = null;
        target.progress = null;

        super.unbind();
    }
}
