/*
 * Wraps one legacy Camera: openCamera opens it once, picks preview and picture sizes against the
 * target size, and writes JPEG format and a 90-degree rotation into its parameters. Sizes are
 * chosen only when the camera is opened, so setTargetSize must come first. After that the caller
 * attaches a texture, sets the display orientation and starts the preview. Every other call acts
 * only while a camera is held, and release drops it so the next openCamera starts fresh.
 */
package com.jd.trace.camera.preview

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.view.Surface
import android.view.WindowManager
import java.util.Collections
import java.util.Comparator
import kotlin.math.abs
import kotlin.math.sign

// 相机的各种操作要和相机的状态关联起来
class CameraPreview {
    private var camera : Camera? = null
    private var previewSize : Camera.Size? = null
    private var pictureSize : Camera.Size? = null
    /**
     * Read only inside openCamera, so changing the target while a camera is open has no effect
     * until it is released and reopened.
     */
    private var targetWidth : Int = 1080
    private var targetHeight : Int = 1920
    private val sizeComparator : Comparator<Camera.Size> = SizeComparator

    /**
     * Sorts the caller's list in place, largest area first. It then takes an exact size match in
     * either orientation, then the first size within 0.05 of the target ratio, then the largest
     * size. An empty list makes sizes[0] throw, which openCamera catches as a RuntimeException.
     */
    private fun chooseSize(sizes : MutableList<Camera.Size>, w : Int, h : Int) : Camera.Size?{
        Collections.sort(sizes, sizeComparator)
        val minSize = if(w < h) w else h
        val maxSize = if(w < h) h else w
        // Short side over long side, so the ratio is at most 1 and portrait and landscape sizes
        // compare alike; 1080x1920 gives 0.5625.
        val radio : Float = minSize.toFloat() / maxSize
        //1. 优先找尺寸完全一致的
        for (size in sizes) {
            val newMinSize = if(size.width < size.height)  size.width else  size.height
            val newMaxSize = if(size.width < size.height)  size.height else  size.width
            if(newMinSize == minSize && newMaxSize == maxSize) {
                return size
            }
        }
        //2. 接近同比例的
        for (size in sizes) {
            if(matchRadios(size, radio)) {
                return size
            }
        }
        //3. 返回最大的
        return sizes[0]
    }

    private fun matchRadios(size: Camera.Size, radio: Float): Boolean {
        val minSize = if(size.width < size.height)  size.width else  size.height
        val maxSize = if(size.width < size.height)  size.height else  size.width
        val newRadio = minSize.toFloat()/maxSize
        // The tolerance is absolute. 1280x720 gives 0.5625 and matches 1080x1920, while 4:3 gives
        // 0.75 and is 0.1875 away, so it does not match.
        return abs(newRadio - radio) <= 0.05
    }

    fun startPreview(){
        // The elvis branch runs only when no camera is held.
        camera?.startPreview() ?: println("not set camera")
    }

    fun setTargetSize(width: Int, height: Int){
        this.targetWidth = width
        this.targetHeight = height
    }

    fun updateDisplayOrientation(context : Context, mCameraId : Int){
        camera?.apply {
            val info: Camera.CameraInfo = Camera.CameraInfo()
            Camera.getCameraInfo(mCameraId, info)
            // 获取窗口的旋转方向
            val windowManager: WindowManager =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            var rotation: Int = windowManager.defaultDisplay.rotation
            var degrees: Int = 0
            // Any rotation value outside the four constants leaves degrees at 0.
            when (rotation) {
                Surface.ROTATION_0 -> degrees = 0
                Surface.ROTATION_90 -> degrees = 90
                Surface.ROTATION_180 -> degrees = 180
                Surface.ROTATION_270 -> degrees = 270
            }
            var result: Int
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // 前置需要镜像
                result = (info.orientation + degrees) % 360
                // The front camera mirrors, so the sum is reversed. Orientation 270 with degrees
                // 90 gives 0, and then (360 - 0) % 360 is 0. A back camera at 90 with degrees 0
                // gives 90.
                result = (360 - result) % 360
            } else { // back-facing
                result = (info.orientation - degrees + 360) % 360
            }
            setDisplayOrientation(result)

        }
    }

    fun setPreviewTexture(surfaceTexture : SurfaceTexture){
        camera?.setPreviewTexture(surfaceTexture) ?: println("not set camera")
    }

    fun takePicture(
        shutter: Camera.ShutterCallback?,
        raw: Camera.PictureCallback?,
        postview: Camera.PictureCallback?
    ){
        // In this three-argument form, the third callback receives the JPEG data.
        camera?.takePicture(shutter, raw, postview)
    }

    fun openCamera(mCameraId: Int) : Boolean{
        // If a camera is already held, this returns true without choosing sizes or applying
        // parameters again.
        if (camera == null) {
            try {
                camera = Camera.open(mCameraId)
                camera?.apply {
                    val parameters : Camera.Parameters = camera!!.parameters
                    //设置预览大小
                    val previewList: MutableList<Camera.Size> = parameters.supportedPreviewSizes
                    previewSize = chooseSize(previewList, targetWidth, targetHeight)
                    //设置拍照大小
                    val pictureList: MutableList<Camera.Size> = parameters.supportedPictureSizes
                    pictureSize = chooseSize(pictureList, targetWidth, targetHeight)

                    parameters.setPreviewSize(previewSize?.width ?: 0, previewSize?.height ?: 0)
                    parameters.setPictureSize(pictureSize?.width ?: 0, pictureSize?.height ?: 0)
                    parameters.pictureFormat = ImageFormat.JPEG

                    // 设置图片的方向旋转90度
                    parameters.setRotation(90)
                    camera!!.setParameters(parameters)
                }
            } catch (e: RuntimeException) {
                e.printStackTrace()
                // A camera that opened but could not be set up is let go, so the next call opens it again.
                release()
                return false
            }
        }
        return true

    }

    fun stopPreview(){
        camera?.stopPreview() ?: println("not set camera")
    }

    fun release() {
        camera?.apply {
            // The texture and callback are detached and the preview stopped before the camera is
            // released. Nulling the field turns the later calls into no-ops.
            setPreviewTexture(null)
            setPreviewCallback(null)
            stopPreview()
            release()
            camera = null
        }
    }


    object SizeComparator : Comparator<Camera.Size> {
        override fun compare(o1: Camera.Size, o2: Camera.Size): Int {
            // The sign of o2's area minus o1's area sorts larger areas first. The difference is
            // taken as a Double, so it cannot overflow. For 1920x1080 against 1280x720 as o2 and
            // o1, it returns -1.
            return sign((o2.height * o2.width).toDouble() - o1.height * o1.width).toInt()
        }
    }


}
