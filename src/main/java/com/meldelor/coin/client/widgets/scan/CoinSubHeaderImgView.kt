/*
 * Shows a pair of result images in one of three layouts: two coin cards, two horizontal note
 * images, or two vertical note images whose height follows the first image's aspect ratio. Each
 * bind call sets the visibility of all the view groups it swaps, so a later call replaces the
 * layout of an earlier one. Clicks report index 0 or 1 to the caller's callback, matching the list
 * position the image came from.
 */
package com.meldelor.coin.client.widgets.scan

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ViewCoinSubHeaderImgBinding
import com.meldelor.coin.extensions.findActivity
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.imageloader.loadUrlWithPlaceholder
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.URLUtil

class CoinSubHeaderImgView @JvmOverloads constructor(context: Context,attributeSet: AttributeSet? = null) : ConstraintLayout(context,attributeSet) {

    private val activity = context.findActivity()
    private val binding = ViewCoinSubHeaderImgBinding.bind(
        inflate(context, R.layout.view_coin_sub_header_img,this)
    )

    fun bindCoinImages(images :List<String>?,onClickListener : (Int) -> Unit){
        binding.cvCoinOne.visibility = View.VISIBLE
        binding.cvCoinTwo.visibility = View.VISIBLE
        binding.ivNoteOne.visibility = View.GONE
        binding.ivNoteTwo.visibility = View.GONE
        // getOrNull gives null for a missing list or entry, so a short list still binds both views
        // and only the missing side has no image.
        binding.ivCoinOne.loadUrlWithPlaceholder(images?.getOrNull(0), R.drawable.ic_common_loading)
        binding.ivCoinTwo.loadUrlWithPlaceholder(images?.getOrNull(1), R.drawable.ic_common_loading)
        binding.ivCoinOne.setOnSafeClick { onClickListener.invoke(0) }
        binding.ivCoinTwo.setOnSafeClick { onClickListener.invoke(1) }
    }

    fun bindNoteImages(images :List<String>?,onClickListener : (Int) -> Unit){
        val imgWidth = URLUtil.getImageWidth(images?.getOrNull(0))
        val imgHeight = URLUtil.getImageHeight(images?.getOrNull(0))
        // Example: 600 by 900 gives 0.667, which takes the vertical branch; a zero height gives a
        // non-finite ratio, but the positive checks send that case to the horizontal views.
        val bili = imgWidth / imgHeight
        WPTLogger.error("tag","imgWidth = $imgWidth" + "  imgHeight = $imgHeight" + " ,比例 = $bili")
        if (imgWidth > 0f && imgHeight > 0f && bili < 1) {
            showNoteViews(true)
            // Both vertical views take the first image's ratio, so the second image is fitted to
            // the same shape.
            setAspectRatio(binding.ivNoteOneVertical, imgWidth.toInt(), imgHeight.toInt())
            setAspectRatio(binding.ivNoteTwoVertical, imgWidth.toInt(), imgHeight.toInt())

            binding.ivNoteOneVertical.loadUrl(images?.getOrNull(0))
            binding.ivNoteTwoVertical.loadUrl(images?.getOrNull(1))
            binding.ivNoteOneVertical.setOnSafeClick { onClickListener.invoke(0) }
            binding.ivNoteTwoVertical.setOnSafeClick { onClickListener.invoke(1) }
        }else{
            showNoteViews(false)
            binding.ivNoteOne.loadUrl(images?.getOrNull(0))
            binding.ivNoteTwo.loadUrl(images?.getOrNull(1))
            binding.ivNoteOne.setOnSafeClick { onClickListener.invoke(0) }
            binding.ivNoteTwo.setOnSafeClick { onClickListener.invoke(1) }
        }
    }

    private fun showNoteViews(isVertical: Boolean) {
        // Coin cards are always hidden on the note paths.
        binding.cvCoinOne.visibility = View.GONE
        binding.cvCoinTwo.visibility = View.GONE
        if (isVertical) {
            binding.ivNoteOneVertical.visibility = View.VISIBLE
            binding.ivNoteTwoVertical.visibility = View.VISIBLE
            binding.ivNoteOne.visibility = View.GONE
            binding.ivNoteTwo.visibility = View.GONE
        } else {
            binding.ivNoteOne.visibility = View.VISIBLE
            binding.ivNoteTwo.visibility = View.VISIBLE
            binding.ivNoteOneVertical.visibility = View.GONE
            binding.ivNoteTwoVertical.visibility = View.GONE
        }
    }

    private fun setAspectRatio(view: View, imgWidth: Int, imgHeight: Int) {
        val params = view.layoutParams as? LayoutParams
        // "H," makes ConstraintLayout derive the height from the width using imgWidth:imgHeight;
        // the ratio is set only when the view's params are ConstraintLayout params.
        params?.dimensionRatio = "H,$imgWidth:$imgHeight"
        view.layoutParams = params
    }

}
