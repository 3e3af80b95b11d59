// Stand-in for the login SDK's (jd.wjlogin_sdk) failure answer of the sign-in service.
package jd.wjlogin_sdk.model;

public class FailResult {
    private final String message;

    public FailResult(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
