// Stand-in for the reporter base's request callback (com.jd.monitor.base, not served): the two
// outcomes of a report request that com.jd.report.net.HttpRequest signals.
package com.jd.monitor.base.reporter.listener;

public interface RequestListener {
    void onError();

    void onSuccess(String response);
}
