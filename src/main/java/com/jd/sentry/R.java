package com.jd.sentry;

public final class R {
    public static final class string {
        public static final int jdsdk_name = 2131689580;
    }
}
