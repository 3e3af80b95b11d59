package com.jd.jtc.app.main;

/**
 * Posted on the RxBus by CrashHandler when an error reached no other handler; MainPresenter reads
 * it and the main screen shows OnCrashDialogFragment.
 */
public class MainEvent {
}
