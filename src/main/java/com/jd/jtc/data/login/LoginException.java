/*
 * Checked exception that LoginRepository.signIn emits when the login helper reports an error or
 * failure.
 */
package com.jd.jtc.data.login;

public class LoginException extends Exception {
    public LoginException() {
        super();
    }

    public LoginException(String reason) {
        super(reason);
    }
}
