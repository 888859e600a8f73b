/*
 * Shows a bottom sheet guide of three image pages that the user steps through with one button. The
 * banner is set not to loop, not to auto-play and to hide its indicator, so its position runs from
 * 0 to 2. The position moves only when tvSubmit is tapped or the user swipes. The banner's change
 * listener relabels the button, and its image loader picks a drawable by position.
 */
package com.meldelor.coin.client.dialog.transaction

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.DialogSellCoinGuideBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadResourceNoMemoryCache
import com.meldelor.coin.lib.uikit.banner.FancyBanner
import com.meldelor.coin.lib.uikit.banner.FancyBannerImageLoader
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class SellCoinGuideDialog(mContext: AppCompatActivity): BaseDialog(mContext) {

    private val activity: AppCompatActivity
    private val binding: DialogSellCoinGuideBinding by lazy {
        DialogSellCoinGuideBinding.inflate(LayoutInflater.from(activity))
    }

    init {
        // Assigned before binding is first read, since the lazy binding inflates from it.
        this.activity = mContext
        setContentView(binding.root)
        setGravityAndWidth(Gravity.BOTTOM , 1f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)

        binding.fancyBanner.setOnBannerChangedListener(object : FancyBanner.OnBannerChangedListener {
            override fun onBannerChanged(position: Int) {
               // Position 2 is the last page, so the button reads Try now there and Next on
               // earlier pages.
               if (position == 2){
                   binding.tvSubmit.text = activity.getString(R.string.Try_Now)
               }else{
                   binding.tvSubmit.text = activity.getString(R.string.Next)
               }
            }
        })
        binding.fancyBanner.setImageLoader(object : FancyBannerImageLoader {
            override fun loadImage(
                imageView: ImageView,
                data: String,
                position: Int
            ) {
                // The banner strings only need to be non-empty, and the image depends only on
                // position. Any other position leaves the view unchanged, and a load error is
                // printed and swallowed.
                if (!TextUtils.isEmpty(data)) {
                    try {
                        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                        when (position) {
                            0 -> {
                                imageView.loadResourceNoMemoryCache(R.drawable.ic_sell_coin_guide_1)
                            }
                            1 -> {
                                imageView.loadResourceNoMemoryCache(R.drawable.ic_sell_coin_guide_2)
                            }
                            2 -> {
                                imageView.loadResourceNoMemoryCache(R.drawable.ic_sell_coin_guide_3)
                            }
                        }
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                }
            }
        })
        binding.fancyBanner.setInfinityScroll(false)
        // Three entries give three pages, matching the three drawables in the loader.
        binding.fancyBanner.setBanners(mutableListOf("1","2","3"))
        binding.fancyBanner.setAutoPlay(false)
        binding.fancyBanner.setIndicatorEnable(false)

        binding.tvSubmit.setOnSafeClick {
            // Advances one page until the last, where the same button closes the dialog.
            if (binding.fancyBanner.currentPosition != 2){
                binding.fancyBanner.currentPosition = binding.fancyBanner.currentPosition + 1
            }else{
                dismiss()
            }
        }
        binding.dialogWithdrawClose.setOnSafeClick {
            dismiss()
        }
    }
}
