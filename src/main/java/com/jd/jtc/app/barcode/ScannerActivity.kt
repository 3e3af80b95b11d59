/*
 * Runs a camera barcode scanner whose results fill a set of code fields that are then submitted as
 * one binding. onCreate sets up the screen, the beep and inactivity helpers and the listeners,
 * then asks the presenter to load SKU names; picking an item in showSkuList reloads the rule, and
 * onRuleLoaded marks the camera as ready. The camera opens in initCamera only once the surface
 * exists and the rule is loaded, whichever happens last. Each decode arrives at handleDecode, goes
 * into one field chosen by the rule's match, and is then either submitted by submitIfValid or
 * checked by checkBindEnabled. restartPreviewAfterDelay asks the decode handler to resume
 * scanning, and onPause stops the handler and closes the camera so the next onResume starts fresh.
 */
package com.jd.jtc.app.barcode

import android.app.Activity
import android.app.AlertDialog
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.preference.PreferenceManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType
import com.google.zxing.Result
import com.google.zxing.ResultPoint
import com.jd.jdsourcetrace.R
import com.jd.jtc.app.base.BaseLoadDataActivity
import com.jd.jtc.data.query.QueryState
import com.jd.jtc.data.model.QueryRule
import com.jd.jtc.data.model.SkuItem
import com.skateboard.zxinglib.BeepManager
import com.skateboard.zxinglib.CaptureActivityHandler
import com.skateboard.zxinglib.DecodeFormatManager
import com.skateboard.zxinglib.DecodeHintManager
import com.skateboard.zxinglib.FinishListener
import com.skateboard.zxinglib.InactivityTimer
import com.skateboard.zxinglib.IntentSource
import com.skateboard.zxinglib.ScanCallback
import com.skateboard.zxinglib.ViewfinderView
import com.skateboard.zxinglib.camera.CameraManager

import java.io.IOException

/**
 * 二维码扫描界面
 */
class ScannerActivity : BaseLoadDataActivity<ScannerView,ScannerPresenter>(),SurfaceHolder.Callback,ScannerView,ScanCallback {

    private  val logTag:String = ScannerActivity::class.java.simpleName

    /**
     * Pending result for sendDecodeSucceeded: it is posted to the decode handler as a
     * decode_succeeded message and cleared after each post.
     */
    private var lastResult:Result? = null

    /** 当前显示的扫码结果，用于判断是否允许按返回键重扫 */
    private var displayedResult: Result? = null

    /**
     * Milliseconds before scanning resumes after a bulk-mode scan, an unmatched code, an
     * incomplete set or a hidden progress indicator.
     */
    private val restartDelay = 1000L
    private val resultDelay = 1000L

    /**
     * True between surfaceCreated and surfaceDestroyed; together with cameraReady it decides when
     * initCamera may run.
     */
    private var hasSurface = false

    /**
     * Set in onResume: NATIVE_APP_INTENT when the activity was started with the SCAN action,
     * otherwise NONE. It decides how Back behaves and whether handleDecode routes the result into
     * the form.
     */
    private var decodeMode: IntentSource? = null

    private lateinit var cameraManager: CameraManager//扫码预览

    /**
     * Null whenever the camera isn't decoding; onResume and onPause clear it, and initCamera
     * builds a new one.
     */
    private var decodeHandler: CaptureActivityHandler? = null//扫码处理

    /**
     * Only onRuleLoaded sets this and nothing here resets it, so once a rule has loaded, every
     * resume with an existing surface opens the camera at once.
     */
    private var cameraReady = false//规则是否已加载

    private lateinit var inactivityTimer: InactivityTimer
    private lateinit var beepManager: BeepManager//声音


    //识别码类型
    private var decodeFormats: Collection<BarcodeFormat>? = null
    //编码集
    private var characterSet: String? = null
    private var characterSetOverride: String? = null
    //解码提示参数
    private var decodeHints: Map<DecodeHintType, *>? = null

    override fun onResume() {
        super.onResume()
        initAutoBindCheckBox()
        // A new camera manager on every resume; the viewfinder is rebound to it next so that it
        // draws against the current manager.
        cameraManager = CameraManager(application)

        val viewfinderView = findViewById<ViewfinderView>(R.id.viewfinderView)
        viewfinderView.setCameraManager(cameraManager)

        // Clearing the handler here makes initCamera create a fresh one for this resume.
        decodeHandler = null
        // No result is on screen after a resume, so Back keeps its default behavior until the next
        // decode.
        displayedResult = null

        // With the preference on (the default is true), the orientation is locked to the current
        // one from getDisplayRotation; otherwise sensor landscape is used.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("preferences_orientation", true)) {
            requestedOrientation = getDisplayRotation()
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
        resetStatusView()

        // beepManager and inactivityTimer are created in onCreate, which runs before any onResume.
        beepManager.updatePrefs()
        inactivityTimer.onResume()

        val intent = intent

        // Decode settings are reset before the intent is read, so values from an earlier launch
        // don't carry over.
        decodeMode = IntentSource.NONE
        characterSetOverride = null
        decodeFormats = null
        characterSet = null

        if (intent != null) {

            val action = intent.getAction()
            val dataString = intent.getDataString()

            // Only the standard ZXing SCAN action selects NATIVE_APP_INTENT and reads the formats,
            // hints, framing size, camera id and prompt from the extras.
            if ("com.google.zxing.client.android.SCAN" == action) {

                decodeMode = IntentSource.NATIVE_APP_INTENT

                decodeFormats = DecodeFormatManager.parseDecodeFormats(intent)

                decodeHints = DecodeHintManager.parseDecodeHints(intent)

                if (intent.hasExtra("SCAN_WIDTH") && intent.hasExtra("SCAN_HEIGHT")) {
                    val width = intent.getIntExtra("SCAN_WIDTH", 0)
                    val height = intent.getIntExtra("SCAN_HEIGHT", 0)
                    // A framing size is applied only when both extras exist and both are positive;
                    // for example 0 x 300 is ignored.
                    if (width > 0 && height > 0) {
                        cameraManager.setManualFramingRect(width, height)
                    }
                }
                if (intent.hasExtra("SCAN_CAMERA_ID")) {
                    val cameraId = intent.getIntExtra("SCAN_CAMERA_ID", -1)
                    // A missing or negative id (the default is -1) leaves the choice of camera to
                    // the manager.
                    if (cameraId >= 0) {
                        cameraManager.setManualCameraId(cameraId)
                    }
                }

                val customPromptMessage = intent.getStringExtra("PROMPT_MESSAGE")
                if (customPromptMessage != null) {
                    val statusView = findViewById<TextView>(R.id.statusView)
                    statusView.setText(customPromptMessage)
                }
            }//其他条码应用扫码

            // Read for any intent, not just the SCAN action; null when the extra is absent.
            characterSet = intent.getStringExtra("CHARACTER_SET")

        }


        // Touches on the preview drive the pinch zoom in touchListener.
        findViewById<SurfaceView>(R.id.preView).setOnTouchListener(touchListener)

        val surfaceView = findViewById<SurfaceView>(R.id.preView)
        val surfaceHolder = surfaceView.holder

        // The camera opens only once both the surface exists and the rule is loaded. Whichever of
        // surfaceCreated or onRuleLoaded happens last calls initCamera.
        if (hasSurface) {
            if (cameraReady) {
                initCamera(surfaceHolder)

            }
        } else {
            // With no surface yet, the activity waits for surfaceCreated. onPause removes this
            // callback again if the surface never arrived.
            surfaceHolder.addCallback(this@ScannerActivity)
        }

    }

    /**
     * 获取屏幕方向.
     *
     * @return 屏幕方向
     */
    private fun getDisplayRotation(): Int {
        // Maps the current display rotation to a locked orientation, with the configuration's
        // orientation as the reference. In portrait, ROTATION_0 and ROTATION_270 give PORTRAIT,
        // while 90 and 180 give REVERSE_PORTRAIT. In landscape, 0 and 90 give LANDSCAPE, while 180
        // and 270 give REVERSE_LANDSCAPE.
        val windowManager = this@ScannerActivity.windowManager
        val display = windowManager.defaultDisplay
        val rotation = display.rotation
        val naturalOrientation = resources.configuration.orientation
        var orientation: Int
        when (naturalOrientation) {

            Configuration.ORIENTATION_LANDSCAPE -> when (rotation) {

                Surface.ROTATION_0, Surface.ROTATION_90 -> orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

                else -> orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            }

            else -> when (rotation) {

                Surface.ROTATION_0, Surface.ROTATION_270 -> orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

                else -> orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            }
        }

        return orientation
    }

    private fun startPresenter() {
        // The only call into the presenter from onCreate; the later rule load starts from the SKU
        // popup in showSkuList.
        presenter.loadSkuName()
    }

    private fun setupActionBar() {
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun keepScreenOn() {
        val window = window
        // Keeps the display awake for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * The decode handler is stopped and cleared before the camera driver closes. The next
     * initCamera builds a new handler because this one is null.
     */
    override fun onPause() {
        val handler = decodeHandler
        if (handler != null) {
            handler.quitSynchronously()
            decodeHandler = null
        }
        inactivityTimer.onPause()
        beepManager.close()
        cameraManager.closeDriver()

        // If the surface was never created, the callback registered in onResume is removed so that
        // a paused activity gets no surfaceCreated; the next onResume registers it again.
        if (!hasSurface) {
            val surfaceView = findViewById<SurfaceView>(R.id.preView)
            val surfaceHolder = surfaceView.holder
            surfaceHolder.removeCallback(this@ScannerActivity)
        }

        super.onPause()
    }

    override fun onDestroy() {
        // Stops the inactivity timer created in onCreate.
        inactivityTimer.shutdown()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // When launched by the SCAN intent, Back returns RESULT_CANCELED to the caller and
                // closes the activity.
                if (decodeMode == IntentSource.NATIVE_APP_INTENT) {
                    setResult(RESULT_CANCELED)
                    finish()
                    return true
                }
                // displayedResult is set by handleDecode and cleared by resetStatusView. While a
                // result is shown, Back restarts scanning at once and stays on this screen; a
                // second Back falls through to the default.
                if ((decodeMode == IntentSource.NONE || decodeMode == IntentSource.ZXING_LINK) && displayedResult != null) {


                    restartPreviewAfterDelay(0L)
                    return true
                }
            }
            KeyEvent.KEYCODE_FOCUS, KeyEvent.KEYCODE_CAMERA ->
                // Handle these events so they don't launch the Camera app
                return true

            // Volume keys are consumed and change the music stream directly rather than going to
            // the default handling.
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                adjustVolume(false)
                return true
            }
            KeyEvent.KEYCODE_VOLUME_UP -> {
                adjustVolume(true)
                return true
            }
            else -> {
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun adjustVolume(increase: Boolean) {

        val audioService = getSystemService(AUDIO_SERVICE) as AudioManager
        // FLAG_SHOW_UI shows the system volume panel on each step.
        audioService.adjustStreamVolume(AudioManager.STREAM_MUSIC, if (increase) AudioManager.ADJUST_RAISE else AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI)

    }


    override fun surfaceCreated(holder: SurfaceHolder?) {
        // A null holder is only logged here. initCamera then throws if the rule is already
        // loaded.
        if (holder == null) {
            Log.e(logTag, "*** WARNING *** surfaceCreated() gave us a null surface!")
        }
        // Only the first callback for a surface counts. The camera opens now if the rule is
        // already loaded; otherwise onRuleLoaded opens it later.
        if (!hasSurface) {
            hasSurface = true
            if (cameraReady) {
                initCamera(holder)
            }
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Cleared so that the next onResume registers the callback again and waits for a new
        // surface.
        hasSurface = false
    }

    private fun resetStatusView() {
        // Puts the screen back into scanning state, undoing showResult: default status text,
        // viewfinder visible and no result displayed.
        val statusView = findViewById<TextView>(R.id.statusView)
        statusView.setText(R.string.msg_default_status)
        statusView.visibility = View.VISIBLE

        val viewfinderView = findViewById<ViewfinderView>(R.id.viewfinderView)
        viewfinderView.visibility = View.VISIBLE
        displayedResult = null
    }

    private fun initCamera(surfaceHolder: SurfaceHolder?) {
        if (surfaceHolder == null) {
            throw IllegalStateException("No SurfaceHolder provided")
        }
        // Both surfaceCreated and onRuleLoaded can call this, so a call while the camera is
        // already open only logs and returns.
        if (cameraManager.isOpen()) {
            Log.w(logTag, "initCamera() while already open -- late SurfaceView callback?")
            return
        }
        try {
            cameraManager.openDriver(surfaceHolder)

            // A handler is reused if one exists. It is null after onResume and onPause, so after
            // either one a new handler is built with the current formats, hints and character set.
            if (decodeHandler == null) {
                decodeHandler = CaptureActivityHandler(this@ScannerActivity, decodeFormats, decodeHints, characterSet, cameraManager)
            }

            // Posts any pending result to the new handler; with nothing pending, no message is
            // sent.
            sendDecodeSucceeded(null, null)//图像识别并返回
            return

        } catch (ioe: IOException) {//初始化Camera失败错误信息
            Log.w(logTag, ioe)
        } catch (e: RuntimeException) {
            Log.w(logTag, "Unexpected error initializing camera", e)
        }


        // Reached only when opening the driver or building the handler threw an IOException or
        // RuntimeException.
        showCameraErrorDialog()
    }


    /**
     * 将保存的扫码结果发送给解码Handler
     */
    private fun sendDecodeSucceeded(barcode: Bitmap?, result: Result?) {
        // With no handler, the result is stored, replacing any earlier one, so it can be posted
        // later. With a handler, a non-null result replaces the stored one, the stored one is
        // posted as decode_succeeded, and the slot is emptied either way.
        if (decodeHandler == null) {
            lastResult = result
            return
        }
        if (result != null) {
            lastResult = result
        }
        if (lastResult != null) {
            val setDoneMessage = Message.obtain(decodeHandler, R.id.decode_succeeded, lastResult)
            decodeHandler!!.sendMessage(setDoneMessage)
        }
        lastResult = null
    }

    /**
     * Distance between the fingers when the second pointer went down; it is the base of the zoom
     * ratio in ACTION_MOVE.
     */
    private var pinchDistance = 0f//变换时的第一个点到第二个点的距离

    private val touchListener = object : View.OnTouchListener {

        override fun onTouch(v: View?, event: MotionEvent): Boolean {

            val pointerCount = event.pointerCount
            val action = event.actionMasked


            // Only two-finger events zoom, but every touch is consumed because the listener always
            // returns true.
            if (pointerCount == 2) {
                when (action) {

                    MotionEvent.ACTION_POINTER_DOWN -> {

                        val x = Math.abs(event.getX(0) - event.getX(1)).toInt().toFloat()
                        val y = Math.abs(event.getY(0) - event.getY(1))
                        pinchDistance = Math.sqrt((x * x + y * y).toDouble()).toFloat()
                    }

                    MotionEvent.ACTION_MOVE -> {//变换时的第二个点到第一个点的距离

                        val x = Math.abs(event.getX(0) - event.getX(1)).toInt().toFloat()
                        val y = Math.abs(event.getY(0) - event.getY(1))
                        val newDistance = Math.sqrt((x * x + y * y).toDouble()).toFloat()

                        // The ratio is the growth since the pinch began: going from 100 px to 150
                        // px gives 0.5, and going to 50 px gives -0.5. pinchDistance isn't updated
                        // on a move, so each move reports the total change since the start.
                        val ratio = (newDistance - pinchDistance) / pinchDistance
                        cameraManager.zoom(ratio)
                    }
                }
            }
            return true
        }
    }

    /**
     * 抓拍图片显示扫码结果.
     */
    override fun handleDecode(rawResult: Result, barcode: Bitmap?, scaleFactor: Float) {
        // A non-null bitmap marks a live camera decode, which beeps and has its result points
        // drawn. In NONE mode, bulk mode shows a toast and rescans after restartDelay; otherwise
        // the result goes into the form. For NATIVE_APP_INTENT nothing more happens here.
        inactivityTimer.onActivity()
        // Recorded so that Back restarts scanning instead of leaving.
        displayedResult = rawResult

        val fromLiveScan = barcode != null

        if (fromLiveScan) {
            beepManager.playBeepSoundAndVibrate()
            if (barcode != null) {
                drawResultPoints(barcode, scaleFactor, rawResult)
            }
        }

        when (decodeMode) {

            IntentSource.NATIVE_APP_INTENT -> {}

            IntentSource.NONE -> {
                val prefs = PreferenceManager.getDefaultSharedPreferences(this@ScannerActivity)
                // Bulk mode applies only to live scans; a result without a bitmap always goes to
                // showResult.
                if (fromLiveScan && prefs.getBoolean("preferences_bulk_mode", false)) {
                    val message = resources.getString(R.string.msg_bulk_mode_scanned) + " (" + rawResult.text + ')'
                    Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()

                    restartPreviewAfterDelay(restartDelay)

                } else {
                    showResult(rawResult, barcode)//显示扫码结果界面
                }
            }

            else -> {
            }
        }


    }

    /**
     * 隐藏取景框并处理扫码结果
     */
    private fun showResult(result: Result, thumbnail: Bitmap?) {
        val statusView = findViewById<TextView>(R.id.statusView)
        // The scanning overlay stays hidden while the result is handled; resetStatusView shows it
        // again when scanning restarts.
        statusView.visibility = View.GONE
        val viewfinderView = findViewById<ViewfinderView>(R.id.viewfinderView)
        viewfinderView.visibility = View.GONE
        updateCodeGroup(result.text)
    }

    /**
     * 扫码: 更新控件显示并提交绑定
     */
    private fun updateCodeGroup(code: CharSequence) {

        val op = code.toString()

        // The rule sorts the code into a field; for example, a code that matches BATCHCODE fills
        // batchGroupView, and NOT_MATCH goes to the business code field. With no rule loaded,
        // match isn't called and the result is null, which like any other value restarts scanning
        // and leaves the fields untouched.
        val matchRet = QueryState.instance.queryRule?.match(op)

        var id: Int

        when (matchRet) {//对扫码结果规则校验

            QueryRule.OPERATIONNUMBER -> id = R.id.operationCodeGroupView
            QueryRule.BATCHCODE -> id = R.id.batchGroupView
            QueryRule.JDCODEREGEX -> id = R.id.codeGroupView
            QueryRule.BUSINESSCODERULE -> id = R.id.businessCodeGroupView
            QueryRule.NOT_MATCH -> id = R.id.businessCodeGroupView

            else ->{//没有匹配到时，1秒返回扫码继续识别条码

                restartPreviewAfterDelay(restartDelay)
                return@updateCodeGroup
            }
        }
        val view = findViewById<CodeGroupView>(id)
        // A new scan overwrites whatever the field held.
        view.setCode(op)
        // Auto-bind binds a complete set at once; without it, Bind waits for the user's tap.
        if (findViewById<CheckBox>(R.id.autoBindCheckBox).isChecked) submitIfValid() else checkBindEnabled()
    }

    //提交或显示错误信息
    private fun submitIfValid() {//判断条码是否满足规则

        // Submits only when checkBindEnabled allows it. The business code is sent only while its
        // field is visible; otherwise submitBind's default empty string is used. Bind is then
        // disabled until checkBindEnabled or setBindBtnState enables it again.
        if (checkBindEnabled()) {

            if (QueryState.instance.queryRule?.match(findViewById<CodeGroupView>(R.id.batchGroupView).codeTV.text.toString()) == QueryRule.BATCHCODE && QueryState.instance.queryRule?.match(findViewById<CodeGroupView>(R.id.operationCodeGroupView).codeTV.text.toString()) == QueryRule.OPERATIONNUMBER) {

                val codeGroupView = findViewById<CodeGroupView>(R.id.businessCodeGroupView)

                if (codeGroupView.visibility == View.VISIBLE) {

                    submitBind(findViewById<CodeGroupView>(R.id.codeGroupView).codeTV.text.toString(), findViewById<CodeGroupView>(R.id.batchGroupView).codeTV.text.toString(), findViewById<CodeGroupView>(R.id.operationCodeGroupView).codeTV.text.toString(), findViewById<CodeGroupView>(R.id.businessCodeGroupView).codeTV.text.toString())
                } else {

                    submitBind(findViewById<CodeGroupView>(R.id.codeGroupView).codeTV.text.toString(), findViewById<CodeGroupView>(R.id.batchGroupView).codeTV.text.toString(), findViewById<CodeGroupView>(R.id.operationCodeGroupView).codeTV.text.toString())
                }
                val bindButton = findViewById<Button>(R.id.bindBtn)
                bindButton.isEnabled = false
                return
            }
            val formatErrorMessage = getString(R.string.format_error)
            showMessage(formatErrorMessage)
        }
    }

    /**
     * 提交绑定成功.
     */
    override fun showBindSuccess() {
        // After a successful bind, the product code and business code fields are emptied, while
        // the batch and operation codes stay for the binds that follow.
        findViewById<CodeGroupView>(R.id.codeGroupView).setCode("")
        findViewById<CodeGroupView>(R.id.codeGroupView).hideArrow()
        findViewById<CodeGroupView>(R.id.businessCodeGroupView).setCode("")
        findViewById<CodeGroupView>(R.id.businessCodeGroupView).hideArrow()
    }

    /**
     * 提交绑定
     */
    private fun submitBind(jdCode:String, batchCode:String, operatorCode:String, businessCode:String= "") {
        // The presenter takes the business code second, unlike this method's order of parameters.
        presenter.bindQrCode(jdCode, businessCode, batchCode, operatorCode)
    }


    /**
     * 设置绑定按钮状态.
     */
    override fun setBindBtnState(enable:Boolean) {
        val bindButton = findViewById<Button>(R.id.bindBtn)
        bindButton.isEnabled = enable
    }

    /**
     * 获取布局ID.
     *
     * @return 布局ID
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_scanner
    }
    private fun addListeners() {

        // Only the batch and operation fields are watched; each edit runs checkBindEnabled again
        // to update the Bind button.
        findViewById<CodeGroupView>(R.id.batchGroupView).codeTV.addTextChangedListener(inputWatcher)
        findViewById<CodeGroupView>(R.id.operationCodeGroupView).codeTV.addTextChangedListener(inputWatcher)

        findViewById<Button>(R.id.bindBtn).setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                // A manual Bind tap goes through the same check as auto-bind.
                submitIfValid()
            }

        })
    }

    private val inputWatcher = object :TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            checkBindEnabled()
        }
    }

    /**
     * 绑定条码判断是否符合规则.
     */
    private fun checkBindEnabled():Boolean {

        // Enables Bind and returns true only when the batch, operation and product codes are all
        // non-empty, batch and operation match their rules, and the business field is either
        // hidden or non-empty. A rule mismatch, which includes having no rule loaded, shows a
        // format error and disables Bind. A missing code restarts scanning after restartDelay and
        // leaves the button as it was.
        if(!findViewById<CodeGroupView>(R.id.batchGroupView).isCodeEmpty() && !findViewById<CodeGroupView>(R.id.operationCodeGroupView).isCodeEmpty() && !findViewById<CodeGroupView>(R.id.codeGroupView).isCodeEmpty()){
            if(QueryState.instance.queryRule?.match(findViewById<CodeGroupView>(R.id.batchGroupView).codeTV.text.toString())==QueryRule.BATCHCODE
                    && QueryState.instance.queryRule?.match(findViewById<CodeGroupView>(R.id.operationCodeGroupView).codeTV.text.toString())==QueryRule.OPERATIONNUMBER){

                if(findViewById<CodeGroupView>(R.id.businessCodeGroupView).visibility == View.VISIBLE){

                    if(!findViewById<CodeGroupView>(R.id.businessCodeGroupView).isCodeEmpty()){

                        findViewById<Button>(R.id.bindBtn).isEnabled = true//增加非空验证
                        return true
                    }
                    restartPreviewAfterDelay(restartDelay)
                    return false

                }else{

                    findViewById<Button>(R.id.bindBtn).isEnabled = true
                    return true
                }
            }
            val formatErrorMessage = getString(R.string.format_error)
            showMessage(formatErrorMessage)
            findViewById<Button>(R.id.bindBtn).isEnabled = false
            return false

        }else{

            restartPreviewAfterDelay(restartDelay)
            return false
        }

    }

    /**
     * 显示错误信息.
     */
    override fun showMessage(message: String) {
        Toast.makeText(this@ScannerActivity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * 延时重新开始扫码.
     *
     * @param delayMS 重新扫码前的延时
     */
    override fun restartPreviewAfterDelay(delayMS:Long) {
        val handler = decodeHandler
        // Without a handler (camera not open), only the views are reset and no restart is posted.
        // A delay of 0, as the Back key uses, is handled as soon as the handler's queue reaches
        // it.
        handler?.sendEmptyMessageDelayed(R.id.restart_preview, delayMS)
        resetStatusView()
    }

    /**
     * 获取Camera对象.
     *
     * @return Camera对象
     */
    override val camera: CameraManager
        get() = cameraManager

    /**
     * 获取Handler对象.
     *
     * @return Handler对象
     */
    override val handler: Handler?
        get() = decodeHandler

    /**
     * 开启取景动画.
     */
    override fun drawViewfinder() {
        val viewfinderView = findViewById<ViewfinderView>(R.id.viewfinderView)
        viewfinderView.drawViewfinder()
    }

    /**
     * 获取取景框.
     *
     * @return 取景view
     */
    override fun getViewfinderView(): ViewfinderView {
        return findViewById(R.id.viewfinderView)
    }

    /**
     * 获取Activity.
     *
     * @return Activity
     */
    override val activity: Activity
        get() = this
    override fun onRuleLoaded() {
        // Completes the camera gate: with a surface already present, the camera opens now;
        // otherwise surfaceCreated opens it. The business field is shown, labeled with
        // businessCodeName, only when the rule has one. Its visibility then decides whether
        // checkBindEnabled requires a business code and whether submitIfValid sends one.
        cameraReady = true
        if (hasSurface) {
            val surfaceView = findViewById<SurfaceView>(R.id.preView)
            val surfaceHolder = surfaceView.holder
            initCamera(surfaceHolder)
        }

        if(QueryState.instance.queryRule?.businessCodeName != null){
            findViewById<CodeGroupView>(R.id.businessCodeGroupView).visibility = View.VISIBLE
            findViewById<CodeGroupView>(R.id.businessCodeGroupView).setLeftText(QueryState.instance.queryRule?.businessCodeName ?: "")
        }else{
            findViewById<CodeGroupView>(R.id.businessCodeGroupView).visibility = View.GONE
        }
        findViewById<ImageView>(R.id.bindListIV).visibility = View.VISIBLE
    }
    override fun hideProgress() {
        // Every time progress is hidden, scanning is scheduled to restart after restartDelay.
        restartPreviewAfterDelay(restartDelay)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs once before onResume: creates the beep and inactivity helpers that onResume and
        // onPause use, wires up the listeners and starts loading. hasSurface starts false, so the
        // first onResume registers the surface callback.
        super.onCreate(savedInstanceState)
        keepScreenOn()
        // 255 maps to a screenBrightness of 1.0, the maximum for this window.
        setWindowBrightness(this@ScannerActivity, 255)
        hasSurface = false
        inactivityTimer = InactivityTimer(this@ScannerActivity)
        beepManager = BeepManager(this@ScannerActivity)

        findViewById<ImageView>(R.id.bindListIV).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view:View) {
                navigator.openBindList(this@ScannerActivity)
            }
        })
        addListeners()
        setupActionBar()
        startPresenter()


    }
    /**
     * 展示商品列表.
     *
     * @param skuList 商品列表
     */
    override fun showSkuList(skuList:List<SkuItem>) {
        // Each call builds a new centered popup, half the screen wide and half as high, and stores
        // it in skuPopup. Tapping an item saves it in QueryState, closes the popup and has the
        // presenter load the rule again.
        skuPopup = PopupWindow(this@ScannerActivity)
        skuPopup?.setWidth(resources.displayMetrics.widthPixels / 2)
        skuPopup?.setHeight(resources.displayMetrics.heightPixels / 2)
        skuPopup?.contentView = LayoutInflater.from(this).inflate(R.layout.sku_list_popuwindow_layout, null)
        val recyclerView = skuPopup?.contentView?.findViewById<RecyclerView>(R.id.skuList)
        val skuListAdapter = SkuListAdapter(skuList)
        skuListAdapter.setOnItemClickListsner(object :SkuListAdapter.OnSkuItemClickListener {

            override fun onSkuItemClick(skuItem:SkuItem) {
                //设置商品信息
                QueryState.instance.skuItem = skuItem
                skuPopup?.dismiss()
                //重新加载规则
                presenter.loadRule()
            }
        })
        recyclerView?.adapter = skuListAdapter

        skuPopup?.showAtLocation(window.decorView, Gravity.CENTER,0,0)
    }
    /**
     * 设置窗口亮度.
     *
     * @param activity   上下文
     * @param brightness 亮度
     */
    private fun setWindowBrightness(activity: Activity, brightness: Int) {
        val window = activity.window
        val lp = window.attributes
        // Converts the 0 to 255 scale to the 0.0 to 1.0 range of screenBrightness; for example,
        // 128 gives about 0.50.
        lp.screenBrightness = brightness * (1f / 255f)
        activity.window.attributes = lp
    }

    /**
     * 结果转点，并显示扫码成功图片.
     *
     * @param barcode     图片
     * @param scaleFactor 比例
     * @param rawResult   扫出的明码
     */
    private fun drawResultPoints(barcode: Bitmap, scaleFactor: Float, rawResult: Result) {
        // Draws directly onto the decoded bitmap. Two points become a 4 px line; four points of a
        // UPC-A or EAN-13 code become two lines in the paint's default hairline width; any other
        // count is drawn as 10 px dots. Each coordinate is multiplied by scaleFactor, so a point
        // at (100, 40) with a factor of 0.5 lands at (50, 20).
        val points = rawResult.resultPoints
        if (points != null && points.size > 0) {
            val canvas = Canvas(barcode)
            val paint = Paint()
            paint.color = resources.getColor(R.color.result_points)
            if (points.size == 2) {
                paint.strokeWidth = 4.0f
                drawResultLine(canvas, paint, points[0], points[1], scaleFactor)
            } else if (points.size == 4 && (rawResult.barcodeFormat === BarcodeFormat.UPC_A || rawResult.barcodeFormat === BarcodeFormat.EAN_13)) {
                drawResultLine(canvas, paint, points[0], points[1], scaleFactor)
                drawResultLine(canvas, paint, points[2], points[3], scaleFactor)
            } else {
                paint.strokeWidth = 10.0f
                for (point in points) {
                    if (point != null) {
                        canvas.drawPoint(point!!.x * scaleFactor, point.y * scaleFactor, paint)
                    }
                }
            }
        }
    }

    /**
     * 画线.
     *
     * @param canvas     画布
     * @param paint      画笔
     * @param start      起始点
     * @param end        结束点
     * @param scaleFactor 比例
     */
    private fun drawResultLine(canvas: Canvas, paint: Paint, start: ResultPoint?, end: ResultPoint?, scaleFactor: Float) {
        // Skips the line when either end is null.
        if (start != null && end != null) {
            canvas.drawLine(scaleFactor * start.x, scaleFactor * start.y, scaleFactor * end.x, scaleFactor * end.y, paint)
        }
    }

    /**
     * 提示无摄像头
     */
    private fun showCameraErrorDialog() {
        // Pressing OK and cancelling the dialog both go to FinishListener.
        val builder = AlertDialog.Builder(this@ScannerActivity)
        builder.setMessage(getString(R.string.msg_camera_framework_bug))
        builder.setPositiveButton(R.string.button_ok, FinishListener(this@ScannerActivity))
        builder.setOnCancelListener(FinishListener(this@ScannerActivity))
        builder.show()
    }

    /**
     * The last popup built by showSkuList; each call replaces it.
     */
    private var skuPopup: PopupWindow? = null

    private val autoBindKey = "key_auto_bind"
    private fun initAutoBindCheckBox() {

        // Auto-bind defaults to on. The box is restored from preferences on every resume, and each
        // toggle is saved at once, so the choice lasts across launches.
        findViewById<CheckBox>(R.id.autoBindCheckBox).isChecked = PreferenceManager.getDefaultSharedPreferences(this@ScannerActivity).getBoolean(autoBindKey, true)

        findViewById<CheckBox>(R.id.autoBindCheckBox).setOnCheckedChangeListener(object :CompoundButton.OnCheckedChangeListener {

            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                PreferenceManager.getDefaultSharedPreferences(this@ScannerActivity).edit().putBoolean(autoBindKey, isChecked).apply()
            }
        })
    }
}
