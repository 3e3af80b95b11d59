/*
 * Shows the web page named by the url argument in a WebView with a loading overlay; AuthActivity
 * uses it for password recovery. When the starting page finishes loading, an injected script hooks
 * the page's back icon to the onBackHandler bridge, which presses back on the activity. Going to
 * any URL containing login.action marks the flow as returned and presses back; from then on goBack
 * stops walking web history, so the activity pops this fragment. Tearing down the view empties and
 * detaches the WebView, and onDestroy destroys it.
 */
package com.jd.jtc.app.auth;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.BaseFragment;

import timber.log.Timber;

public class WebAuthFragment extends BaseFragment {

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.progress)
    RelativeLayout progress;
    /**
     * Stays empty until onViewCreated reads the argument; onPageFinished compares against it to
     * find the starting page.
     */
    private String url = "";
    /**
     * Once set, goBack returns false, so back presses leave this page instead of walking its
     * history.
     */
    private boolean loginReturned = false;

    /**
     * The URL travels in the arguments bundle, so a recreated fragment gets it back.
     */
    public static Fragment newInstance(String url) {
        WebAuthFragment fragment = new WebAuthFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupWebView() {
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);

                Timber.d("onLoadResource: %s", url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Checked because the view binding nulls this field on unbind.
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }

                super.onPageFinished(view, url);

                // Only the exact starting URL gets the hook; a page that loads under a different
                // URL does not.
                if (url.equals(WebAuthFragment.this.url)) {
                    Timber.d("to handle on back event ...");
                    // The script defines a page-level onBackPressed that calls the bridge, then
                    // makes a click on .icon-goback call it, go back one history entry and cancel
                    // the default action; it uses $, so it needs jQuery on the page.
                    view.loadUrl("javascript:function onBackPressed(){onBackHandler.onBackPressed();}$(\".icon-goback\").on(\"click\",function(){onBackPressed();window.history.go(-1);return false;})");
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (progress != null) {
                    progress.setVisibility(View.VISIBLE);
                }

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                Timber.d("onReceivedError: %s", error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Timber.d("shouldOverrideUrlLoading: %s", url);

                // The back press is posted so it runs after this callback returns, and returning
                // false lets the WebView go on loading the URL itself.
                if (url.contains("login.action")) {
                    loginReturned = true;
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            getActivity().onBackPressed();
                        }
                    });
                    return false;
                }

                // Other URLs are loaded explicitly in this same WebView, and returning true
                // cancels the original load.
                view.loadUrl(url);
                return true;
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowFileAccess(false);
        settings.setSavePassword(false);
        // JavaScript must be on for the injected back-icon script and the bridge to work.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The name must match the onBackHandler object that the injected script calls.
        webView.addJavascriptInterface(new JsBackHandler(), "onBackHandler");
    }

    public boolean goBack() {
        // Returns true only when it consumed the press by stepping back in web history;
        // AuthActivity pops the fragment on false.
        if (!loginReturned && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_browser;
    }

    @Override
    public void onDestroy() {
        // The null check covers a field that was already cleared.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // Loading a blank page and clearing history stop the current page before the WebView
            // is removed from its parent.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.removeAllViews();
            ((ViewGroup) webView.getParent()).removeView(webView);
        }

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no arguments, url stays empty and an empty URL is loaded.
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }

        // The client and settings must be in place before the first load so that its callbacks and
        // JavaScript apply.
        setupWebView();

        webView.loadUrl(url);
    }

    /**
     * Exposed to page scripts as onBackHandler; only the annotated method can be called from
     * JavaScript.
     */
    public class JsBackHandler {

        @JavascriptInterface
        public void onBackPressed() {
            // Bridge calls arrive on a background thread, so the back press is posted to the
            // WebView's UI thread.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    getActivity().onBackPressed();
                }
            });
        }
    }
}
