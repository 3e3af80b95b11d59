/*
 * Authentication outcomes passed over the event bus from the sign-in side to the activity's
 * presenter.
 */
package com.jd.jtc.app.auth;

public
enum AuthEvent {
    SignInSuccess,
    SignInFail,
    SignOut
}
