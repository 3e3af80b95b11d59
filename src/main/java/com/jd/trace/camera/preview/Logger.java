/*
 * Singleton that passes warnings to Android's Log.w under the caller's tag, but only while the
 * static enabled flag is true.
 */
package com.jd.trace.camera.preview;

import android.util.Log;

public final class Logger {

   public static final Logger INSTANCE = new Logger();
   private static boolean enabled = true;

   private Logger() {}

   public final void warn(String tag, String message) {
      if(enabled) {
         Log.w(tag, message);
      }

   }
}
