/*
 * Reads an Android raw resource as text, line by line, and returns all of it with each line ending
 * in a newline.
 */
package com.jd.trace.camera.preview;

import android.content.Context;
import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public final class RawResourceReader {

   public static final RawResourceReader INSTANCE = new RawResourceReader();

   private RawResourceReader() {}

   public final String readRawText(Context context, int rawId) {
      StringBuilder textBuilder = new StringBuilder();

      // Decodes with the platform default charset; the reader closes the resource stream.
      try (BufferedReader buffer = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(rawId)))) {
         String line = null;

         // readLine strips line terminators, so a newline is appended after each line; for example
         // "a\r\nb" becomes "a\nb\n".
         while((line = buffer.readLine()) != null) {
            textBuilder.append(line);
            textBuilder.append("\n");
         }
      } catch (Resources.NotFoundException notFound) {
         // On a missing resource or a read error the stack trace is printed and the text read so
         // far is returned, which may be empty.
         notFound.printStackTrace();
      } catch (Exception error) {
         error.printStackTrace();
      }

      return textBuilder.toString();
   }
}
