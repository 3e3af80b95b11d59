package com.weltetia.sdk.oklog;

public final class R {
    public static final class string {
        public static final int app_name = 2131689505;
        public static final int jdsdk_name = 2131689580;
    }
}
