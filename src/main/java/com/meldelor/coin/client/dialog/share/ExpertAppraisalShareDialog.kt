/*
 * Full-height share dialog that shows an appraisal card above the channel grid. bindAppraisal
 * writes the grade, name, valuation and comment texts and loads the cover image. It also turns on
 * the Save Image item and installs a listener that claims the "save_image" channel. When that
 * channel is picked, the listener captures the NestedScrollView as a bitmap and saves it with the
 * flag true. bindAppraisal must run before setupItems, or the Save Image item is not added.
 */
package com.meldelor.coin.client.dialog.share

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView

import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.withdraw.ShareLinks
import com.meldelor.coin.extensions.captureScrollView
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.base.util.AddWaterSaveImgUtil

/**
 * 专家鉴定分享弹窗
 */
class ExpertAppraisalShareDialog(
    mContext: AppCompatActivity,
    menuLink: ShareLinks?
) : CommonShareDialog(mContext, menuLink) {

    override fun getHeightRatio(): Float {
        return 1.0f
    }

    override fun getLayoutId(): Int = R.layout.dialog_expert_appraisal_share

    fun bindAppraisal(
        imageUrl: String?,
        name: String?,
        valuation: String?,
        grade: String?,
        comment: String?
    ): CommonShareDialog {
        val gradeView =  findViewById<TextView>(R.id.tvGradeValue)
        gradeView.text = grade
        val nameView =  findViewById<TextView>(R.id.tvNameValue)
        nameView.text = name
        val valuationView =   findViewById<TextView>(R.id.tvValuationValue)
        valuationView.text = valuation
        val commentView = findViewById<TextView>(R.id.tvComment)
        commentView.text = comment
        val ivGoodsCover = findViewById<View>(R.id.ivGoodsCover)
        (ivGoodsCover as ImageView).loadUrl(imageUrl)
        // 启用保存图片功能
        setSaveImgEnabled(true)
        // The scroll view is found now, but its capture is taken only when Save Image is clicked,
        // so the saved image reflects the card's content at that moment.
        val scrollView = findViewById<NestedScrollView>(R.id.llAppraisalSv)
        setShareListener(object : OnCommonShareListener {
            override fun isSaveImageChannel(channel: String?): Boolean {
                return channel == "save_image"
            }

            override fun onChannelChosen(channel: String?) {
                if (channel == "save_image") {
                    AddWaterSaveImgUtil.saveBitmap(
                        this@ExpertAppraisalShareDialog.mContext,
                        scrollView!!.captureScrollView(),
                        true
                    )
                }
            }
        })
        return this
    }
}
