/*
 * Resumes the owning chain once the app returns to the foreground, then unregisters itself so it
 * fires once; background events are ignored.
 */
package com.weltetia.sdk.jdupgrade.inner.task;

import com.weltetia.sdk.jdupgrade.inner.util.AppInfo;

class ResumeListener  implements AppInfo.ForegroundListener {
	final TaskRunnable runnable;

    ResumeListener(TaskRunnable runnable){
        this.runnable = runnable;
	}

	@Override
	public void onForeground() {
		this.runnable.owner.resume();
		AppInfo.removeListener(this);
	}

	@Override
	public void onBackground() {
    }
}
