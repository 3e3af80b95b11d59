/*
 * Turns errors into user-facing Chinese messages, checking in order. An unknown host gives a
 * no-network message, and an IllegalStateException whose message contains "closed" gives a network
 * error with a restart hint. An ApiException gives a restart hint for code 99998 and a try-later
 * message for any other code.
 */
package com.jd.jtc.app;

import com.jd.jtc.core.error.ErrorMessageFormatter;
import com.jd.jtc.data.web.ApiException;

import java.net.UnknownHostException;

public class ErrorMessageResolver implements ErrorMessageFormatter {
    @Override
    public String formatMessage(Throwable throwable) {
        if (throwable instanceof UnknownHostException) {
            return "当前网络不可用，请检查你的网络设置";
        }
        if (throwable instanceof IllegalStateException && throwable.getMessage() != null
                && throwable.getMessage().contains("closed")) {
            return "当前网络错误，重启试试";
        }
        if (throwable instanceof ApiException) {
            if (((ApiException) throwable).getCode() == 99998) {
                return "咦，系统开小差了，重启试试";
            }
            return "咦，系统开小差了，稍后重试";
        }
        // Anything else falls back to the raw message, which can be null.
        return throwable.getMessage();
    }
}
