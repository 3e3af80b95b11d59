/*
 * Declares the single callback a presenter uses to end authentication.
 */
package com.jd.jtc.app.auth;

import com.jd.jtc.core.mvp.MvpView;

interface AuthView extends MvpView {

  void finishAuth();

}
