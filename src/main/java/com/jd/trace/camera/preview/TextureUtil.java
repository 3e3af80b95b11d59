/*
 * Creates a GL texture name for a given target, sets its filtering and edge clamping, and returns
 * the name with the target left unbound. Calls must run on a thread with a current GL context.
 */
package com.jd.trace.camera.preview;

import android.opengl.GLES20;

public final class TextureUtil {

   private static final String TAG = "TextureUtil";
   public static final TextureUtil INSTANCE = new TextureUtil();

   private TextureUtil() {}

   public final int createTexture(int textureTarget) {
      int[] texId = new int[]{0};
      GLES20.glGenTextures(1, texId, 0);
      // The array starts at 0, so a name still 0 means generation failed; the caller gets 0 back
      // after a warning.
      if(texId[0] == 0) {
         Logger.INSTANCE.warn(TAG, "cretae texture failed");
         return 0;
      } else {
         GLES20.glBindTexture(textureTarget, texId[0]);
         // nearest minification, linear magnification, clamp to edge on both axes
         GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
         GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
         GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
         GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
         // Unbinding stops later texture calls on this target from changing the new texture, so
         // callers must bind it themselves before use.
         GLES20.glBindTexture(textureTarget, 0);
         return texId[0];
      }
   }

}
