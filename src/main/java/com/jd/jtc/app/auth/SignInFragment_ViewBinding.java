/*
 * Connects SignInFragment to its inflated layout. It looks up each view by id, stores the typed
 * views in the fragment's fields, and routes editor actions from both text fields and clicks from
 * the sign-in and forgot-password views to the fragment's handlers. The four listener views are
 * kept so unbind can detach their listeners and drop every reference, after which the binding
 * can't be used again. Both construction and unbind chain to the base fragment binding.
 */
package com.jd.jtc.app.auth;

import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.BaseLoadDataFragment_ViewBinding;

public
class SignInFragment_ViewBinding extends BaseLoadDataFragment_ViewBinding {
    private SignInFragment target;

    /**
     * Held only so unbind can remove the listener; the fragment's own field is cleared separately.
     */
    private View viewUserName;

    private View viewPassword;

    private View viewSignIn;

    private View viewForgetPwd;

    @UiThread
    public SignInFragment_ViewBinding(final SignInFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails with this description if the layout lacks the id, naming the
        // field and method that needed it.
        view = Utils.findRequiredView(source, R.id.user_name, "field 'mUserNameView' and method 'onEditorAction'");
        // castView checks that the view really is an AutoCompleteTextView before storing it.
        target.mUserNameView = Utils.castView(view, R.id.user_name, "field 'mUserNameView'", AutoCompleteTextView.class);
        viewUserName = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Passes straight to the shared handler, which chooses its behaviour by view id.
                return target.onEditorAction(textView, actionId, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.password, "field 'mPasswordView' and method 'onEditorAction'");
        target.mPasswordView = Utils.castView(view, R.id.password, "field 'mPasswordView'", EditText.class);
        viewPassword = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                return target.onEditorAction(textView, actionId, event);
            }
        });
        // These views carry no listener, so no reference is kept for unbind.
        target.verifyCode = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verifyCode'", EditText.class);
        target.imgVerifyCode = Utils.findRequiredViewAsType(source, R.id.img_verify_code, "field 'imgVerifyCode'", ImageView.class);
        target.llVerifyCode = Utils.findRequiredViewAsType(source, R.id.ll_verify_code, "field 'llVerifyCode'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_sign_in, "method 'onViewClicked'");
        viewSignIn = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not start two
        // sign-in attempts.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.forget_pwd, "method 'onViewClicked'");
        viewForgetPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SignInFragment target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the fragment from holding views after its view is gone.
        target.mUserNameView = null;
        target.mPasswordView = null;
        target.verifyCode = null;
        target.imgVerifyCode = null;
        target.llVerifyCode = null;

        ((TextView) viewUserName).setOnEditorActionListener(null);
        viewUserName = null;
        ((TextView) viewPassword).setOnEditorActionListener(null);
        viewPassword = null;
        viewSignIn.setOnClickListener(null);
        viewSignIn = null;
        viewForgetPwd.setOnClickListener(null);
        viewForgetPwd = null;

        // The base binding is released last.
        super.unbind();
    }
}
