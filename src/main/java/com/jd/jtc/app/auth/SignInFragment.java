/*
 * Shows the sign-in form: a user name field with an autocomplete list, a password field, and a
 * picture-code row that stays hidden until the presenter sends a picture. Submitting from the
 * button or from the password field's done action checks the fields locally and marks the failing
 * one; otherwise it hands the three strings to the presenter. The forgot-password link casts the
 * host to AuthActivity to open the recovery page, so this fragment must live in that activity.
 */
package com.jd.jtc.app.auth;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.BaseLoadDataFragment;

import java.util.ArrayList;
import java.util.List;

import jd.wjlogin_sdk.model.PicDataInfo;

public
class SignInFragment
        extends BaseLoadDataFragment<SignInView, SignInPresenter>
        implements SignInView {

    @BindView(R.id.user_name)
    AutoCompleteTextView mUserNameView;
    @BindView(R.id.password)
    EditText mPasswordView;
    @BindView(R.id.verify_code)
    EditText verifyCode;
    @BindView(R.id.img_verify_code)
    ImageView imgVerifyCode;
    @BindView(R.id.ll_verify_code)
    LinearLayout llVerifyCode;

    public static SignInFragment newInstance() {
        return new SignInFragment();
    }

    /**
     * A new adapter replaces the old one on each call, so the dropdown holds only the given names.
     */
    private void populateUserNames(List<String> userName) {
        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(getActivity(),
                                         R.layout.simple_dropdown_item_1line, userName);

        mUserNameView.setAdapter(adapter);
    }

    /**
     * Accepts any name with at least one character, e.g. "a" has length 1 and passes.
     */
    private boolean isUserNameValid(String userName) {
        return userName
                .length() > 0;
    }

    private boolean isPasswordValid(String password) {
        return password
                .length() > 0;
    }

    private void attemptSignIn() {
        // Reset errors.
        mUserNameView
                .setError(null);
        mPasswordView
                .setError(null);

        // Store values at the time of the login attempt.
        String userName =
                mUserNameView
                        .getText()
                        .toString();
        String password =
                mPasswordView
                        .getText()
                        .toString();
        // Read even while its row is hidden; the presenter ignores an empty code.
        String code = verifyCode
                .getText()
                .toString();

        // cancel records any failure and focusView ends on the last failing field; the user name
        // is checked second, so its field gets focus when both fail.
        boolean cancel = false;
        View focusView = null;

        // Check for a valid password, if the user entered one.
        if (!TextUtils
                .isEmpty(password) && !isPasswordValid(password)) {
            mPasswordView
                    .setError(getString(R.string.error_invalid_password));
            focusView = mPasswordView;
            cancel = true;
        }

        // Check for a valid user name.
        if (TextUtils
                .isEmpty(userName)) {
            mUserNameView
                    .setError(getString(R.string.error_field_required));
            focusView = mUserNameView;
            cancel = true;
        } else if (!isUserNameValid(userName)) {
            mUserNameView
                    .setError(getString(R.string.error_invalid_user_name));
            focusView = mUserNameView;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt login and focus the
            // form field with an error.
            focusView
                    .requestFocus();
        } else {
            // An empty password passes the checks above and is sent as it is.
            presenter
                    .signIn(userName, password, code);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_in;
    }

    @OnEditorAction({R.id.user_name, R.id.password})
    public boolean onEditorAction(TextView editText, int actionId, KeyEvent keyEvent) {
        // Both fields share this handler, so the view id decides what the action does.
        switch (editText.getId()) {
            case R.id.password:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    attemptSignIn();
                    return true;
                }
                break;

            case R.id.user_name:
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    // Moving to the password field also empties it, so the user types the password
                    // again after editing the name.
                    mUserNameView.clearFocus();
                    mPasswordView
                            .requestFocus();
                    mPasswordView
                            .setText("");
                    return true;
                }
                break;

            default:
                break;
        }

        // Returning false leaves any other IME action to the system's default handling.
        return false;
    }

    @OnClick({R.id.btn_sign_in, R.id.forget_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sign_in:
                attemptSignIn();
                break;
            case R.id.forget_pwd:
                ((AuthActivity) getActivity()).showFindPassword();
                break;
        }
    }

    @Override
    public void showLastUserName(String userName) {
        // Wraps the one remembered name in a list for the adapter.
        List<String> list = new ArrayList<>();
        list.add(userName);
        populateUserNames(list);
    }

    @Override
    public void showVerifyCode(PicDataInfo picDataInfo) {
        // Shows the code row and clears the previous entry, since each new picture needs a new
        // code.
        llVerifyCode.setVisibility(View.VISIBLE);
        verifyCode.setText("");
        // Decodes the whole byte array; if the bytes can't be decoded, decodeByteArray returns
        // null and the image view is left empty.
        imgVerifyCode.setImageBitmap(BitmapFactory.decodeByteArray(picDataInfo.getsPicData(), 0, picDataInfo.getsPicData().length));
    }
}
