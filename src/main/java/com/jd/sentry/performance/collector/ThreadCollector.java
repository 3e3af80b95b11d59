/*
 * Reports on the live threads returned by Thread.getAllStackTraces, either as a count or as a
 * single string of names. Each call takes a fresh snapshot, so two calls can disagree if threads
 * start or end between them.
 */
package com.jd.sentry.performance.collector;

import com.jd.sentry.util.Log;

import java.util.Map;

public class ThreadCollector {

    private static ThreadCollector instance;

    private ThreadCollector() {

    }

    public static ThreadCollector getInstance() {
        if (instance == null) {
            synchronized (ThreadCollector.class) {
                if (instance == null) {
                    instance = new ThreadCollector();
                }
            }
        }

        return instance;
    }

    public int countThreads() {
        // Stack traces are collected for every thread, but only the map size is used.
        Map<Thread, StackTraceElement[]> map = Thread.getAllStackTraces();
        Log.d("common", "当前线程数：" + map.size());
        return map.size();
    }

    public String threadNames() {
        Map<Thread, StackTraceElement[]> map = Thread.getAllStackTraces();
        StringBuilder sb = new StringBuilder();
        // Names follow the map's iteration order, which is unspecified, and every name, including
        // the last, is followed by "|||".
        for (Thread thread : map.keySet()) {
            sb.append(thread.getName());
            sb.append("|||");
        }
        return String.valueOf(sb);
    }
}
