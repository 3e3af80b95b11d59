/*
 * Runs a chain of TaskNodes one node per posted message, on either a main-thread or a
 * worker-thread Handler. start seeds currentTask with an UpdateTask, marks the chain started and
 * dispatches on the worker thread; each TaskRunnable then executes the current node, advances to
 * its next(), and posts another runnable unless the chain is paused. The chosen handler,
 * currentTask and TAG are static, so they are shared by every instance. The flags are read and
 * written under the instance monitor, which TaskRunnable also holds while it runs a node.
 */
package com.weltetia.sdk.jdupgrade.inner.task;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.weltetia.sdk.jdupgrade.UpgradeCallback;
import com.weltetia.sdk.jdupgrade.inner.util.Logger;

/**
 * 任务链：依次在主线程或后台线程上执行各个TaskNode，支持暂停、恢复与重置。
 */
abstract class TaskChain implements Task {
	private volatile boolean fresh = true;

	private volatile boolean started = false;
	volatile boolean paused = false;

	private volatile Handler mainHandler;
	private volatile Handler workHandler;

	private volatile UpgradeCallback callback;

	/**
	 * 日志标签
	 */
	static String TAG;

	/**
	 * Handler that dispatch posts to, chosen only by setThreadMode; being static, the last mode
	 * set on any chain applies.
	 */
	private static volatile Handler handler;

	/**
	 * 当前待执行的任务节点
	 */
	static volatile TaskNode currentTask;

	/**
	 * TAG is static, so each construction overwrites it; each instance also starts its own worker
	 * HandlerThread.
	 */
	TaskChain(String tag) {
		// tag用于日志打印
		TAG = TextUtils.isEmpty(tag) ? "TaskChain" : tag;
		// 主线程
		mainHandler = new Handler(Looper.getMainLooper());
		// 后台线程
		HandlerThread thread = new HandlerThread("workerThread");
		thread.start();
		workHandler = new Handler(thread.getLooper());
	}

	/**
	 * 清空所有状态
	 */
	synchronized void clearState() {
		started = false;
		paused = false;
		fresh = true;
		callback = null;
		currentTask = null;
	}

	@Override
	public synchronized TaskChain setThreadMode(ThreadMode threadMode) {
		// Modes other than MAIN or WORK leave the current handler unchanged.
		if (threadMode.equals(ThreadMode.MAIN)) {
			handler = mainHandler;
		} else if (threadMode.equals(ThreadMode.WORK)) {
			handler = workHandler;
		}
		return this;
	}

	synchronized void setCallback(UpgradeCallback callback) {
		this.callback = callback;
	}

	synchronized boolean isStarted() {
		return started;
	}

	@Override
	public synchronized boolean isPaused() {
		return started && paused;
	}

	@Override
	public synchronized String getStatus() {
		// For example, started true and paused false gives "running"; any state with started false
		// gives "idle", whatever paused holds.
		return !started ? "idle" : paused ? "paused" : "running";
	}

	public synchronized boolean isOnMainThread() {
		// False until a handler is chosen; TaskRunnable uses this to decide whether to pause while
		// the app is in the background.
		return handler != null && handler.getLooper() == Looper.getMainLooper();
	}

	public synchronized UpgradeCallback getCallback() {
		return callback;
	}

	public synchronized void start() {
		if (!isStarted()) {
			// Each start begins from a new UpdateTask, and the first node always runs on the
			// worker thread.
			currentTask = new UpdateTask();
			started = true;
			paused = false;
			fresh = false;
			setThreadMode(ThreadMode.WORK).dispatch();
		} else {
			Logger.warn(TAG, "Task has started, do nothing.");
		}
	}

	public synchronized void pause() {
		if (!isStarted()) {
			Logger.warn(TAG, "Task has not started yet, do nothing.");
			return;
		}
		// Only the flag is set: a node already running finishes, and TaskRunnable then skips
		// posting the next step, so the chain halts between nodes.
		paused = true;
		Logger.info(TAG, "do pause");
	}

	public synchronized void reset() {
		// Removes no TaskRunnable already posted; one that runs before any new start finds
		// currentTask null and ends by clearing state again.
		clearState();
		// 执行完清理
	}

	/**
	 * This re-dispatches only when isPaused() is true, meaning started and paused are both set.
	 */
	public synchronized void resume() {
		if (!isStarted()) {
			Logger.warn(TAG, "Task has not started yet, do nothing.");
			return;
		}
		if (!isPaused()) {
			Logger.warn(TAG, "Task is not paused, do nothing.");
			return;
		}
		paused = false;
		// Re-dispatches on whichever handler setThreadMode last selected.
		dispatch();
	}

	public void dispatch() {
		// Not synchronized; a handler must have been selected first, which start does before its
		// first dispatch.
		handler.post(new TaskRunnable(this));
	}
}
