/*
 * Shows a centered popup for a successful identification. bindData copies the titles, image,
 * grade, valuation and button labels from the IdentifySuccessBean, and a GIF plays once above
 * them. Tapping the backdrop closes the dialog, while taps on the content are swallowed. The
 * report button opens the details activity without closing. The share button, hidden when there is
 * no bean, requests share data and then closes.
 */
package com.meldelor.coin.client.dialog

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.AppraisalResultDetailsActivity
import com.meldelor.coin.client.bean.IdentifySuccessBean
import com.meldelor.coin.client.databinding.DialogAppraisalResultHintLayoutBinding
import com.meldelor.coin.client.dialog.share.CoinShareUtil
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class AppraisalResultHintDialog(
    mContext: AppCompatActivity,
    private val successBean: IdentifySuccessBean?,
) : BaseDialog(mContext) {

    private val activity: AppCompatActivity = mContext

    private val binding = DialogAppraisalResultHintLayoutBinding.inflate(LayoutInflater.from(mContext))

    init {
        setContentView(binding.root)

        setGravityAndSize(Gravity.CENTER, 0.8f, 1f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Center_Dialog)
        setCanceledOnTouchOutside(true)

        setupViews()
    }

    private fun setupViews() {
        binding.rootView.setOnSafeClick {
            onCloseClick()
        }

        binding.clContent.setOnSafeClick {
            onContentClick()
        }

        binding.tvLookReport.setOnSafeClick {
            onLookReportClick()
        }

        // A null bean hides share, while the other views still bind and receive null text.
        binding.tvShare.setVisibleOrGone(successBean != null)
        binding.tvShare.setOnSafeClick {
            onShareClick()
        }

        bindData()

        // Glide.with(activity) ties the load to the activity lifecycle. The CustomTarget sets the
        // drawable on ivGif itself so the loop count can be limited to one play before starting.
        Glide.with(activity).asGif().load(R.drawable.ic_gif_appraisal_result).into(object : CustomTarget<GifDrawable>() {
            override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
                // Any error while configuring or starting the animation is printed and swallowed,
                // and the rest of the dialog still works.
                try {
                    resource.apply {
                        setLoopCount(1)
                        binding.ivGif.setImageDrawable(this)
                        start()
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    private fun onCloseClick() {
        dismiss()
    }

    // 拦截内容区域点击，避免关闭弹窗
    private fun onContentClick() {}

    private fun onLookReportClick() {
        // The dialog stays open, and a null bean passes a null uri to the details activity.
        AppraisalResultDetailsActivity.start(activity, successBean?.uri)
    }

    private fun onShareClick() {
        // Dismisses only after handing the share request and the activity to CoinShareUtil.
        CoinShareUtil.requestShareData(activity, successBean?.shareRequestData)
        dismiss()
    }

    private fun bindData() {
        binding.tvTitle.text = successBean?.popupTitle
        binding.tvSubTitle.text = successBean?.popupSubTitle
        binding.ivImage.loadUrl(successBean?.img)
        binding.tvGrade.text = successBean?.grade
        binding.tvPrice.text = successBean?.valuation
        binding.tvLookReport.text = successBean?.viewButton
        binding.tvShare.text = successBean?.shareButton
    }

}
