/*
 * Shows a single image in a centered 320dp dialog and decides what tapping it does. Callers pick
 * one of two setters before showing. setResourceWithBitmap stores a ResourceBean and a report
 * source and makes a tap open the resource through ResourceBitsViewModel. setBitmapWithJump
 * instead makes a tap follow a URL via MainJumpPageUtil. Either tap, or the close view, dismisses
 * the dialog.
 */
package com.meldelor.coin.client.dialog

import android.graphics.Bitmap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.resource.ResourceBean
import com.meldelor.coin.client.databinding.DialogResourceBitsBinding
import com.meldelor.coin.client.util.ReportManager
import com.meldelor.coin.client.util.page.MainJumpPageUtil
import com.meldelor.coin.client.viewmodel.ResourceBitsViewModel
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

/**
 *描述： 弹窗 - 简单的资源图片显示UI 和跳转逻辑
 **/
class ResourceBitsDialog(context: AppCompatActivity) : BaseDialog(context) {
    private val activity = context
    /**
     * Lazy so the binding is inflated once, on the first getBinding call made from init.
     */
    private val bindingLazy = lazy { inflateBinding() }
    private var resourceBean: ResourceBean? = null
    private var reportSource: String? = null

    init {
        setContentView(getBinding().root)
        setGravityAndWidth(Gravity.CENTER, 320f.dpToPx().toFloat())
        window?.setWindowAnimations(R.style.Fancy_Animation_Center_Dialog)
        setCanceledOnTouchOutside(true)
        getBinding().viewClose.setOnSafeClick(this::onCloseClicked)
    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    private fun onResourceClicked(v: View) {
        ResourceBitsViewModel.openResource(activity, resourceBean)
        dismiss()
    }

    private fun onJumpClicked(url: String?, v: View) {
        MainJumpPageUtil.handleJumpUrl(activity, url)
        dismiss()
    }

    private fun inflateBinding(): DialogResourceBitsBinding {
        return DialogResourceBitsBinding.inflate(LayoutInflater.from(activity))
    }

    private fun getBinding() = bindingLazy.value

    fun setResourceWithBitmap(bitmap: Bitmap, resource: ResourceBean?, reportSource: String?) {
        this.resourceBean = resource
        getBinding().ivBlindBoxPic.setImageBitmap(bitmap)
        this.reportSource = reportSource

        getBinding().ivBlindBoxPic.setOnSafeClick(this::onResourceClicked)
    }


    fun setBitmapWithJump(bitmap: Bitmap, url: String?) {
        getBinding().ivBlindBoxPic.setImageBitmap(bitmap)
        getBinding().ivBlindBoxPic.setOnSafeClick { this.onJumpClicked(url, it) }
    }

    override fun show() {
        super.show()
        // Reporting needs both values from setResourceWithBitmap, so calling show before it, or
        // after only setBitmapWithJump, sends no popup report.
        if (ObjectUtils.isNotEmpty(reportSource) && ObjectUtils.isNotEmpty(resourceBean?.uniqKey)) {
            ReportManager.popupReport(resourceBean?.uniqKey, reportSource)
        }
    }
}
