// Stand-in for the zxinglib capture library (com.skateboard.zxinglib, not served by any registry):
// what a scanning screen gives the CaptureActivityHandler.
package com.skateboard.zxinglib

import android.app.Activity
import android.graphics.Bitmap
import android.os.Handler
import com.google.zxing.Result
import com.skateboard.zxinglib.camera.CameraManager

interface ScanCallback {
    val camera: CameraManager
    val handler: Handler?
    val activity: Activity

    fun drawViewfinder()

    fun getViewfinderView(): ViewfinderView

    fun handleDecode(rawResult: Result, barcode: Bitmap?, scaleFactor: Float)
}
