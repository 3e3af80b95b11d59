// Stand-in for the login SDK's (jd.wjlogin_sdk) answer that sends the user to a web page
// (risk check). The stand-in service never asks for one.
package jd.wjlogin_sdk.model;

public class JumpResult {
    private final String url;

    public JumpResult(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
