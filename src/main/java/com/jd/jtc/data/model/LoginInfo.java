/*
 * Holds the result of a login: access and refresh tokens plus the user's nickname and pin, as
 * public fields with plain getters and setters.
 */
package com.jd.jtc.data.model;

public class LoginInfo {
    /**
     * Only the token strings themselves are held; nothing here records when a token was issued or
     * when it stops being valid.
     */
    public String accessToken;
    public String nickname;
    public String pin;
    public String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPin() {
        return pin;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
