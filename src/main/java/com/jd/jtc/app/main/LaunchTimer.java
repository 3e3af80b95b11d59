/*
 * Records the wall-clock time, in milliseconds, at which each instance is constructed.
 */
package com.jd.jtc.app.main;

public class LaunchTimer {
	public final long startTime = System.currentTimeMillis();
}
