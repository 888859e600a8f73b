/*
 * Lets the user crop an image file for recognition, in either a coin mode (round-shape button) or
 * a note mode (square-shape button). The companion start method passes the file path in and later
 * reads back resultPath and an isCoinMode flag. initView reads the intent and wires the dial and
 * buttons, then initData builds the first edit view through setupEditView, which is rebuilt on
 * every mode switch or reset. Every button acts on currentView cast to the type that coinMode
 * names, so coinMode and currentView must change together. The active edit view reports the
 * cropped path through its listener, which sets the result and closes the screen.
 */
package com.meldelor.coin.client.activity.crop

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ActivityRecognitionImgCropBinding
import com.meldelor.coin.client.widgets.crop.recognition.CoinRecognitionPicEditContentView
import com.meldelor.coin.client.widgets.crop.recognition.NoteRecognitionPicEditContentView
import com.meldelor.coin.client.widgets.crop.recognition.OnRecognitionCropListener
import com.meldelor.coin.extensions.launchActivityForResult
import com.meldelor.coin.extensions.postDelayedTask
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.widgets.layout.BezierArcScaleView
import java.io.File

/**
 * description : 识别时候的裁切功能
 */
class RecognitionImgCropActivity:
    BaseActivity<BaseViewModel, ActivityRecognitionImgCropBinding>(){

    /** 图片本地路径 **/
    private var filePath: String? = null

    private var currentView: View? = null// "当前显示的编辑视图 可能是 Coin 或 Note"

    /** 延迟 1 秒后置为 true，之后图片变换才显示重置按钮 **/
    private var cropTouched = false

    /**
     * True selects the coin edit view and false the note view; it is read from the isCoin extra
     * and flipped by the shape buttons.
     */
    private var coinMode = false

    companion object {
        /**
         * Opens this screen for filePath with request code 100 and calls resultCallback only on
         * RESULT_OK, passing the cropped path and whether coin mode produced it. A null activity
         * does nothing, and a cancel never calls back. No isCoin extra is put, so a screen opened
         * here starts in note mode.
         */
        fun start(activity: AppCompatActivity?, filePath: String?, resultCallback: (String?,Boolean) -> Unit){
            if(activity == null) return
            val intent = Intent(activity, RecognitionImgCropActivity::class.java).apply {
                putExtra("filePath", filePath)
            }

            activity.launchActivityForResult(intent, 100) { result ->
                if (result.resultCode == RESULT_OK && result.requestCode == 100) {
                    val resultPath = result.intent?.getStringExtra("resultPath")
                    // A missing result intent yields a null path and false.
                    resultCallback.invoke(resultPath,result.intent?.getBooleanExtra("isCoinMode",false) ?: false)
                }
            }
        }
    }




    override fun initView() {
        coinMode = intent?.getBooleanExtra("isCoin",false) ?: false
        filePath = intent?.getStringExtra("filePath")
        val statusBar = binding.viewStatusBar
        setTranslucentViewSpan(statusBar)
        // Transforms during the first second do not show the reset button, because
        // onTransformChanged checks this flag. The flag is never cleared afterwards.
        binding.picCropView.postDelayedTask(1000L){
            cropTouched = true
        }

        binding.run {
            // The dial value becomes the rotation step of the current view. A view whose type
            // doesn't match coinMode is skipped by the safe cast.
            rotationDial.setOnValueChangeListener(object : BezierArcScaleView.OnValueChangeListener{
                override fun onValueChange(value: Int) {
                    if(coinMode){
                        (currentView as? CoinRecognitionPicEditContentView)?.setRotateStepping(value)
                    }else{
                        (currentView as? NoteRecognitionPicEditContentView)?.setRotateStepping(value)
                    }
                }
            })

            // The view is rebuilt only when the mode really changes, so tapping the already
            // selected shape keeps the user's edits.
            ivSquare.setOnSafeClick {
                if(coinMode){
                    coinMode = false
                    setupEditView()
                }
            }

            ivRotundity.setOnSafeClick {
                if(!coinMode){
                    coinMode = true
                    setupEditView()
                }
            }

            // Calls rotate90 and then re-applies the dial's current value, so the dial step stays
            // applied to the view.
            ivRestore.setOnSafeClick {
                if(coinMode){
                    (currentView as? CoinRecognitionPicEditContentView)?.apply {
                        rotate90()
                        setRotateStepping(binding.rotationDial.currentValue)
                    }
                }else{
                    (currentView as? NoteRecognitionPicEditContentView)?.apply {
                        rotate90()
                        setRotateStepping(binding.rotationDial.currentValue)
                    }
                }
            }
            // Reset rebuilds the edit view from the file, which also puts the dial back to 0.
            tvReset.setOnSafeClick {
                setupEditView()
            }
            tvCancel.setOnSafeClick {
                finish()
            }
            // Confirm only starts cropAndSave; the result is delivered and the screen closed
            // later, in onImageCropped.
            tvConfirm.setOnSafeClick {
                if(coinMode){
                    (currentView as? CoinRecognitionPicEditContentView)?.cropAndSave()
                }else{
                    (currentView as? NoteRecognitionPicEditContentView)?.cropAndSave()
                }
            }
        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    override fun initData() {
        setupEditView()
    }

    /**
     * Throws away the current edit view and builds a fresh one for the current coinMode, so each
     * call drops any rotation and crop done so far. It loads the file once the view is attached,
     * hooks up the listener that returns the result, stores the view as currentView and swaps the
     * selected and unselected button images.
     */
    private fun setupEditView(){
        // The dial goes back to 0 to match the fresh, unrotated view.
        binding.rotationDial.currentValue = 0
        binding.picCropView.removeAllViews()
       if(coinMode){
           val coinView = CoinRecognitionPicEditContentView(this)
           // Loading is posted so it runs once the new view has been added and attached; an empty
           // or null filePath loads nothing.
           coinView.post {
               if(ObjectUtils.isNotEmpty(filePath)){
                   val uri = Uri.fromFile(File(filePath!!))
                   coinView.loadImage(uri,2)
               }
           }
           // On crop, the result carries the saved path with isCoinMode true, and then the screen
           // finishes.
           coinView.setOnRecognitionListener(object : OnRecognitionCropListener{
               override fun onImageCropped(path: String?) {
                   val intent = Intent()
                   intent.putExtra("resultPath",path)
                   intent.putExtra("isCoinMode",true)
                   setResult(RESULT_OK,intent)
                   finish()
               }
               override fun onTransformChanged() {
                   // Any transform shows the reset button once the one-second delay has passed.
                   if(cropTouched)binding.tvReset.visibility = View.VISIBLE
               }

           })
           this.currentView = coinView
           binding.picCropView.addView(coinView)

           binding.ivSquare.setImageResource(R.drawable.ic_edit_square_unselect)
           binding.ivRotundity.setImageResource(R.drawable.ic_edit_rotundity_select)
       }else{
           // Mirrors the coin branch, but returns isCoinMode false and marks the square button as
           // selected.
           val noteView = NoteRecognitionPicEditContentView(this)
           noteView.post {
               if(ObjectUtils.isNotEmpty(filePath)){
                   val uri = Uri.fromFile(File(filePath!!))
                   noteView.loadImage(uri,2)
               }
           }
           noteView.setOnRecognitionListener(object : OnRecognitionCropListener{
               override fun onImageCropped(path: String?) {
                   val intent = Intent()
                   intent.putExtra("resultPath",path)
                   intent.putExtra("isCoinMode",false)
                   setResult(RESULT_OK,intent)
                   finish()
               }
               override fun onTransformChanged() {
                   if(cropTouched)binding.tvReset.visibility = View.VISIBLE
               }

           })
           this.currentView = noteView
           binding.picCropView.addView(noteView)
           binding.ivSquare.setImageResource(R.drawable.ic_edit_square_select)
           binding.ivRotundity.setImageResource(R.drawable.ic_edit_rotundity_unselect)
       }

    }
}
