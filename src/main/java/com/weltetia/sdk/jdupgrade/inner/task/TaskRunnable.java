/*
 * Runs one step of a TaskChain under the chain's monitor: executes the current node, advances to
 * its successor, pauses when running on the main thread with the app in the background, and
 * otherwise posts the next step.
 */
package com.weltetia.sdk.jdupgrade.inner.task;

import com.weltetia.sdk.jdupgrade.inner.util.AppInfo;
import com.weltetia.sdk.jdupgrade.inner.util.Logger;

class TaskRunnable implements Runnable {
    final TaskChain owner;
	TaskRunnable(TaskChain chain){
        this.owner = chain;
	}


	@Override
    public void run() {
		synchronized(owner){
			if (TaskChain.currentTask == null) {
				// 没有剩余任务，结束整个链
                owner.clearState();
				Logger.info(TaskChain.TAG, "Task is null, nothing to do except finish.");
				return;
			}

			TaskChain.currentTask.execute(owner);
			TaskChain.currentTask = TaskChain.currentTask.next();
			// 在主线程执行且应用处于后台时暂停，回到前台后再恢复
			if(owner.isOnMainThread() && !AppInfo.isForeground()){
				owner.pause();
				// The listener calls owner.resume() on the next foreground event, which
				// re-dispatches from the already advanced currentTask.
				AppInfo.addListener(new ResumeListener(this));
			}
			if(!owner.paused){
				owner.dispatch();
			}
		}
	}
}
