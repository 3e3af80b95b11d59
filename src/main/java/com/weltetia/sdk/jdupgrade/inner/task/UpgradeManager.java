/*
 * Holds the single upgrade TaskChain and exposes static start, pause, resume and reset entry
 * points, each locking the class and then the instance. scheduleDelayed lets a dismissed reminder
 * restart the chain later: it lazily creates a dedicated HandlerThread, keeps one DelayedStart
 * runnable and cancels it before reposting, so only the newest delay is pending. When DelayedStart
 * fires, the chain is reset if still started and then started again with no callback; clearState
 * has already cleared any earlier one, so the restarted chain carries none.
 */
package com.weltetia.sdk.jdupgrade.inner.task;

import android.os.Handler;
import android.os.HandlerThread;

import com.weltetia.sdk.jdupgrade.UpgradeCallback;
import com.weltetia.sdk.jdupgrade.inner.util.Logger;

public final class UpgradeManager extends TaskChain {
    /**
     * Created eagerly in the static block; the public entry points lock on it, so it must exist
     * before they run.
     */
    private volatile static UpgradeManager INSTANCE;
    private static HandlerThread delayThread;
    private static Handler delayHandler;
    private static DelayedStart delayedStart;

    static {
        INSTANCE = new UpgradeManager("Upgrade");
    }
    private UpgradeManager(String name) {
        super(name);
    }

    private static class DelayedStart implements Runnable {
        @Override
        public void run() {
            // If the chain has already ended, resetChain only logs a warning; start then begins a
            // new run either way.
            resetChain();
            start(true , null);
        }
    }
    /**
     * Calling again cancels the pending run first, so calls with 60000 and then 5000 leave a
     * single restart 5 s after the second call.
     */
    static synchronized void scheduleDelayed(long delayMillis){
        if(delayThread == null || delayHandler == null){
            delayThread = new HandlerThread("Upgrade-delay-Task");
            delayThread.start();
            delayHandler = new Handler(delayThread.getLooper());
        }

        if(delayedStart != null){
            delayHandler.removeCallbacks(delayedStart);
        }else{
            delayedStart = new DelayedStart();
        }
        delayHandler.postDelayed(delayedStart, delayMillis);
    }



    /**
     * If the chain is not started, a non-null callback is stored, then it starts. If started with
     * resetData, it is reset, then restarted. If started and isPaused() is true, it resumes and
     * the callback is ignored. Otherwise a warning is logged.
     */
    public synchronized static void start(boolean resetData , UpgradeCallback callback) {
        synchronized (INSTANCE){
            if (UpgradeManager.getInstance().isStarted()) {
                if (resetData) {
                    // After reset the chain is no longer started, so the code below stores a
                    // non-null callback and starts a fresh run.
                    UpgradeManager.getInstance().reset();
                }else {
                    if (UpgradeManager.getInstance().isPaused()) {
                        UpgradeManager.resumeChain();
                        return;
                    }else {
                        Logger.warn("Upgrade", "Task has started, do nothing.");
                        return;
                    }
                }
            }
            if (!UpgradeManager.getInstance().isStarted() && callback != null) {
                UpgradeManager.getInstance().setCallback(callback);
            }
            UpgradeManager.getInstance().start();
        }
    }



	/**
	 * pause the task chain if it has started.
     */
    public synchronized static void pauseChain() {
        // Locks in the same order as start, resumeChain and resetChain: class monitor first, then
        // the instance.
        synchronized (INSTANCE){
            if (!UpgradeManager.getInstance().isStarted()) {
			    Logger.warn("Upgrade", "Task has not started yet, do nothing.");
                return;
		    }
            UpgradeManager.getInstance().pause();
        }
    }

	/**
	 * resume and run current block if paused.
     */
    public synchronized static void resumeChain() {
        synchronized (INSTANCE){
            if (!UpgradeManager.getInstance().isStarted()) {
			    Logger.warn("Upgrade", "Task has not started yet, do nothing.");
                return;
		    }
            UpgradeManager.getInstance().resume();
        }
    }

    /**
	 * Reset all states of the task chain if it has started.
	 */
    public synchronized static void resetChain() {
        synchronized (INSTANCE){
            if (!UpgradeManager.getInstance().isStarted()) {
            Logger.warn("Upgrade", "Task has not started yet, do nothing.");
                return;
            }

            UpgradeManager.getInstance().reset();
        }
    }

    private static synchronized UpgradeManager getInstance() {
        if (INSTANCE == null) {
            synchronized (TaskChain.class) {
                if (INSTANCE == null) {
                    INSTANCE = new UpgradeManager("Upgrade");
                }
            }
        }
        return INSTANCE;
    }

}
