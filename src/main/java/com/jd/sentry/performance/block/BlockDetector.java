/*
 * Measures how long each main-thread message runs by hooking a Printer into the main Looper's
 * message log. install creates the single detector and hooks its printer, while start and stop
 * flip the running flag and resume or pause the cache. On the main thread, the printer turns each
 * start and end line into onDispatchStart and onDispatchEnd. A single daemon sampler thread does
 * the slow work: it takes the stack and CPU once a message passes the threshold, then builds the
 * BlockData. Because that thread runs one task at a time, a dispatch's capture and its record
 * never overlap.
 */
package com.jd.sentry.performance.block;

import android.content.Context;
import android.os.Looper;
import android.util.Printer;

import com.jd.sentry.performance.block.cache.BlockCacheMemory;
import com.jd.sentry.performance.block.data.BlockData;
import com.jd.sentry.performance.block.page.PageBlockTracker;
import com.jd.sentry.performance.block.process.IgnoreList;
import com.jd.sentry.performance.collect.model.CpuStats;
import com.jd.sentry.performance.collector.CpuCollector;
import com.jd.sentry.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Finds main-thread blocks. The main Looper's message log marks the start and end of each message;
 * a message that is still running after the threshold gets the main thread's stack and the CPU use
 * taken, and when it ends it goes to the block cache, which reports in batches.
 */
public class BlockDetector {
    /**
     * volatile so that get() can read it without taking the lock that install holds.
     */
    private static volatile BlockDetector instance;
    /**
     * Answers get() until install has run; it does nothing.
     */
    private static final BlockDetector NONE = new BlockDetector(null);

    private final BlockContext blockContext;
    private final BlockCacheMemory cache;
    private final Printer printer;
    private final ScheduledExecutorService sampler;
    /**
     * Written by start and stop and read by the printer on the main thread; volatile makes the
     * change visible there.
     */
    private volatile boolean running;

    /**
     * The message now running on the main thread; touched on the main thread only.
     */
    private Dispatch current;

    private BlockDetector(BlockContext blockContext) {
        this.blockContext = blockContext;
        // A null context gives an inert detector with no cache, sampler or printer, as NONE has,
        // so start, stop and resetMessageLogging do nothing on it.
        if (blockContext == null) {
            cache = null;
            printer = null;
            sampler = null;
            return;
        }
        cache = new BlockCacheMemory();
        sampler = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "BlockDetector");
                // A daemon thread does not keep the process alive.
                thread.setDaemon(true);
                return thread;
            }
        });
        printer = new Printer() {
            @Override
            public void println(String line) {
                // While stopped, start and end lines are ignored, so no Dispatch is created or
                // finished.
                if (running && line != null) {
                    // The Looper prints these prefixes before and after it dispatches each
                    // message.
                    if (line.startsWith(">>>>> Dispatching")) {
                        onDispatchStart();
                    } else if (line.startsWith("<<<<< Finished")) {
                        onDispatchEnd();
                    }
                }
            }
        };
    }

    public static synchronized void install(Context context, BlockContext blockContext) {
        // Only the first call creates the detector; later calls keep the first BlockContext.
        if (instance == null) {
            instance = new BlockDetector(blockContext);
            // The printer is hooked right away, but nothing is measured until start() sets
            // running.
            instance.resetMessageLogging();
        }
    }

    public static BlockDetector get() {
        BlockDetector detector = instance;
        // Before install, callers get NONE, so they never need a null check.
        return detector != null ? detector : NONE;
    }

    public void start() {
        if (cache != null) {
            running = true;
            cache.resume();
        }
    }

    public void stop() {
        if (cache != null) {
            running = false;
            cache.pause();
        }
    }

    /**
     * Sets the detector's printer on the main Looper again, in case other code replaced it.
     */
    public void resetMessageLogging() {
        if (printer != null) {
            Looper.getMainLooper().setMessageLogging(printer);
        }
    }

    private void onDispatchStart() {
        // Wall-clock start time, compared with the end time in onDispatchEnd.
        final Dispatch dispatch = new Dispatch(System.currentTimeMillis());
        // The capture runs on the sampler only if the message is still going once the threshold
        // has passed; a shorter message cancels it before that.
        dispatch.capture = sampler.schedule(new Runnable() {
            @Override
            public void run() {
                dispatch.take();
            }
        }, blockContext.getBlockThreshold(), TimeUnit.MILLISECONDS);
        current = dispatch;
    }

    private void onDispatchEnd() {
        final Dispatch dispatch = current;
        // Cleared first so that an end line without a matching start finds null.
        current = null;
        // An end line with no recorded start, as when start() ran mid-message, is ignored.
        if (dispatch == null) {
            return;
        }
        final long end = System.currentTimeMillis();
        // With the 500 ms threshold, a message from 1000 to 1300 lasts 300 ms and its capture is
        // cancelled; one from 1000 to 1800 lasts 800 ms and is recorded.
        if (end - dispatch.start < blockContext.getBlockThreshold()) {
            // cancel(false) does not interrupt a capture that is already running; its result is
            // simply never recorded.
            dispatch.capture.cancel(false);
            return;
        }
        // runs after the capture, on the same thread
        sampler.execute(new Runnable() {
            @Override
            public void run() {
                // end was taken on the main thread, so delay in the sampler's queue does not add
                // to the block time.
                record(dispatch, end);
            }
        });
    }

    private void record(Dispatch dispatch, long end) {
        // stack is null when take() had not run by the time this task did, and such blocks are
        // dropped.
        String stack = dispatch.stack;
        if (stack == null || stack.isEmpty() || IgnoreList.getInstance().isIgnored(stack)) {
            return;
        }
        // For a start of 1000 and an end of 1800, this logs 800 ms.
        Log.d("block", "main thread blocked " + (end - dispatch.start) + " ms");
        // The current page is read on the sampler thread when the record is made, after the
        // message has ended.
        cache.addData(new BlockData(dispatch.start, end, PageBlockTracker.getInstance().getCurrentPage(), stack,
                dispatch.appCpu, dispatch.systemCpu));
    }

    /**
     * One main-thread message: when it started, and the main thread's stack and the CPU use taken
     * once it had run for the threshold.
     */
    private static final class Dispatch {
        final long start;
        /**
         * Assigned on the main thread right after scheduling and read only by onDispatchEnd.
         */
        ScheduledFuture<?> capture;
        /**
         * Written by take() and read by record, both on the sampler thread, so these fields need
         * no volatile.
         */
        String stack;
        String appCpu;
        String systemCpu;

        Dispatch(long start) {
            this.start = start;
        }

        void take() {
            StringBuilder trace = new StringBuilder();
            // Walks the main thread's stack from the sampler thread while the main thread is still
            // inside the slow message.
            for (StackTraceElement element : Looper.getMainLooper().getThread().getStackTrace()) {
                // Each frame becomes one line of the form Class.method(File.java:42), which
                // firstAppFrame later splits on.
                trace.append(element.getClassName()).append('.').append(element.getMethodName()).append('(')
                        .append(element.isNativeMethod() ? "Native Method" : element.getFileName() + ":" + element.getLineNumber())
                        .append(")\n");
            }
            // CPU use is measured when the threshold has passed, not when the message ends.
            CpuStats cpu = CpuCollector.getInstance().measureCpu();
            appCpu = cpu.appUsage;
            systemCpu = cpu.systemUsage;
            // stack is set last, after the CPU values.
            stack = trace.toString();
        }
    }
}
