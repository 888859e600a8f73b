package com.meldelor.coin.client.util.yolov8

import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.beldevik.aiscanbase.bean.DetectBoxInfoBean
import com.meldelor.coin.client.widgets.TakeCaptureButton
import com.meldelor.coin.lib.util.store.CoinConfigStore

/**
 * Auto shooting of the coin camera: while auto mode is on and nothing pauses it, a stable box from
 * the framed view (onDetectBox) or a ready frame from the pure view (onDetectBitmap) is shot
 * without a tap. One shot runs at a time; onShotFinished ends it and scanning goes on.
 */
class AutoShotHelper(
    private val activity: AppCompatActivity?,
    private val rootView: ConstraintLayout,
    private val takeImage: TakeCaptureButton,
    private val listener: OnAutoShotListener
) {

    interface OnAutoShotListener {
        /** The pure view's frame is used as the shot. */
        fun onShotBitmap(bitmap: Bitmap, bean: DetectBoxInfoBean?)

        /** Auto scanning runs (again). */
        fun onAutoShotStart()

        /** Auto scanning stops, e.g. while a shot is taken or auto shooting is paused. */
        fun onAutoShotStop()

        /** A photo is to be taken for the box found by the framed view. */
        fun onShotPhoto(bean: DetectBoxInfoBean?)
    }

    /**
     * True while an album image is being detected; auto shots wait until it is false again.
     */
    var isReady: Boolean = false
        set(value) {
            field = value
            updateState()
        }

    private var autoModeOn = false
    private var shooting = false
    private var manualShot = false
    private var released = false
    private var scanning = false

    /**
     * Auto mode is on when the server config enables it.
     */
    fun initAutoMode() {
        autoModeOn = CoinConfigStore.isAutoModeOpen()
        updateState()
    }

    fun isAutoModeOn(): Boolean = autoModeOn

    fun isPaused(): Boolean = isReady || manualShot || released

    fun isShooting(): Boolean = shooting

    /**
     * A target was seen: the screen is kept on while auto shooting waits for it to settle.
     */
    fun onTargetDetected() {
        if (autoModeOn && !isPaused()) {
            rootView.keepScreenOn = true
        }
    }

    /**
     * A tap on the capture button: auto shots wait until that shot is finished.
     */
    fun setManualShot(manual: Boolean) {
        manualShot = manual
        updateState()
    }

    fun onDetectBox(bean: DetectBoxInfoBean?) {
        if (!autoModeOn || shooting || isPaused()) return
        startShot()
        listener.onShotPhoto(bean)
    }

    fun onDetectBitmap(bitmap: Bitmap, bean: DetectBoxInfoBean?) {
        if (shooting || isPaused()) return
        startShot()
        listener.onShotBitmap(bitmap, bean)
    }

    /**
     * Ends the current shot (auto or manual). Notes are not auto shot, so after a note shot
     * scanning stays off; after a coin shot it resumes for the next side.
     */
    fun onShotFinished(isNote: Boolean, isReverseSide: Boolean?, isFlip: Boolean) {
        shooting = false
        manualShot = false
        takeImage.resetCaptureState()
        if (isNote) {
            setScanning(false)
            return
        }
        updateState()
    }

    /**
     * Starts or stops auto scanning to match the current mode and pauses.
     */
    fun updateState() {
        setScanning(autoModeOn && !shooting && !isPaused() && activity?.isFinishing != true)
    }

    fun release() {
        released = true
        shooting = false
        setScanning(false)
    }

    private fun startShot() {
        shooting = true
        setScanning(false)
    }

    private fun setScanning(run: Boolean) {
        rootView.keepScreenOn = run
        if (run == scanning) return
        scanning = run
        if (run) {
            listener.onAutoShotStart()
        } else {
            listener.onAutoShotStop()
        }
    }
}
