/*
 * Carries one block from BlockDetector to the report path. toMaps turns it into a single string
 * map that holds the formatted start time and the duration as end minus start. The map also holds
 * the location of the first non-platform frame, parsed by StackTraceParser. recycle then drops the
 * string fields.
 */
package com.jd.sentry.performance.block.data;

import com.jd.sentry.performance.block.process.StackTraceParser;
import com.jd.sentry.performance.block.process.TimeFormat;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

/**
 * One main-thread block: when it ran, how long, on which screen, the main thread's stack while it
 * was blocked and the CPU use then.
 */
public class BlockData {
    private long startTime;
    private long endTime;
    private String page;
    private String stack;
    private String appCpu;
    private String systemCpu;

    public BlockData(long startTime, long endTime, String page, String stack, String appCpu, String systemCpu) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.page = page;
        this.stack = stack;
        this.appCpu = appCpu;
        this.systemCpu = systemCpu;
    }

    /**
     * One map per block. The method named in it is the stack's first frame outside the platform.
     */
    public Collection<HashMap> toMaps() {
        HashMap<String, String> map = new HashMap<>();
        map.put("occurTime", TimeFormat.formatTime(startTime));
        // Duration in milliseconds; for example, a start of 1000 and an end of 1800 give "800".
        map.put("blockTime", String.valueOf(endTime - startTime));
        map.put("page", page);
        map.put("stack", stack);
        // Built from stack, so toMaps throws NullPointerException if recycle has already run.
        String frame = firstAppFrame(stack);
        map.put("methodPath", StackTraceParser.getMethodPath(frame));
        map.put("fileName", StackTraceParser.getFileName(frame));
        map.put("lineNumber", StackTraceParser.getLineNumber(frame));
        map.put("appCpu", appCpu);
        map.put("systemCpu", systemCpu);
        // An immutable one-element list, so callers cannot add to it.
        return Collections.<HashMap>singletonList(map);
    }

    private static String firstAppFrame(String stack) {
        // One frame per line, as BlockDetector writes them; the trailing newline leaves no empty
        // last entry.
        String[] frames = stack.split("\n");
        for (String frame : frames) {
            if (!frame.startsWith("java.") && !frame.startsWith("android.") && !frame.startsWith("com.android.")
                    && !frame.startsWith("dalvik.") && !frame.startsWith("libcore.") && !frame.startsWith("sun.")
                    && !frame.startsWith("jdk.") && !frame.startsWith("org.robolectric.")) {
                return frame;
            }
        }
        // If every frame is a platform frame, the top frame is used, so the result is never null.
        return frames[0];
    }

    /**
     * Only the string fields are cleared; the two times stay.
     */
    public void recycle() {
        page = null;
        stack = null;
        appCpu = null;
        systemCpu = null;
    }
}
