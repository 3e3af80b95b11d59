/*
 * Builds the camera capture intent and tracks the one photo file path that the camera is asked to
 * write into. createCaptureIntent calls createImageFile, which names a new JPEG in the public
 * Pictures directory and records its absolute path in currentPhotoPath. The host saves and
 * restores that path through a Bundle with saveState and restoreState, so it survives the activity
 * being recreated while the camera runs. After capture, addToGallery and getCurrentPhotoPath both
 * read the recorded path.
 */
package com.jd.jtc.app.photo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraHelper {
    private String currentPhotoPath;
    private Context context;

    public CameraHelper(Context context) {
        this.context = context;
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        // The directory is created only one level deep with mkdir, and a failure surfaces as an
        // IOException to the caller of createCaptureIntent.
        if (!storageDir.exists()){
            if (!storageDir.mkdir()) throw new IOException();
        }
        // The pattern is year, month, day, underscore, hour, minute, second, so the name is unique
        // only to the second: two captures in the same second get the same file name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File image = new File(storageDir, imageFileName +   /* prefix */
                ".jpg");     /* suffix */

        // Recorded here so that the path is known after the camera returns, and so that saveState
        // has something to persist.
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    public Intent createCaptureIntent() throws IOException {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = createImageFile();
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI;
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    photoURI = FileProvider.getUriForFile(context,
                            "com.jd.jtc.app.fileProvider",
                            photoFile);
                    // setFlags replaces any existing flags and grants the camera activity access
                    // to the content URI.
                    takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }else{
                    photoURI = Uri.fromFile(photoFile);
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            }
        }
        // When no camera activity resolves, the intent is still returned, but without EXTRA_OUTPUT
        // and without a file or path being created.
        return takePictureIntent;
    }

    public void saveState(Bundle outState) {
        // Nothing is written when no capture has started yet; the key must stay the same as the
        // one read in restoreState.
        if (outState == null || currentPhotoPath == null) return;
        outState.putString("mCurrentPhotoPath", currentPhotoPath);
    }

    /**
     * Requires currentPhotoPath to be set, either by createCaptureIntent or by restoreState; new
     * File(null) throws a NullPointerException.
     */
    public void addToGallery() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(currentPhotoPath);
        // The media scanner takes file paths only, on every version.
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    public void restoreState(Bundle state) {
        if (state == null || !state.containsKey("mCurrentPhotoPath")) {
            return;
        }
        currentPhotoPath = state.getString("mCurrentPhotoPath");
    }

    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }
}
