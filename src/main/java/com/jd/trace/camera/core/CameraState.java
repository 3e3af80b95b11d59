/*
 * Holds one mutable flag, whether the flash is on, with a plain getter and setter and no
 * synchronization.
 */
package com.jd.trace.camera.core;

/**
 * State shared by the camera view and its renderer.
 */
public final class CameraState {
   private boolean flashEnabled;

   public final boolean isFlashEnabled() {
      return this.flashEnabled;
   }

   public final void setFlashEnabled(boolean flashEnabled) {
      this.flashEnabled = flashEnabled;
   }
}
