// Stand-in for the login SDK's (jd.wjlogin_sdk) verify-code picture: the image the sign-in service
// sends with a failure, and the code the user typed for it, sent back with the next attempt.
package jd.wjlogin_sdk.model;

public class PicDataInfo {
    private final byte[] sPicData;
    private String authCode;

    public PicDataInfo(byte[] sPicData) {
        this.sPicData = sPicData;
    }

    public byte[] getsPicData() {
        return sPicData;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
