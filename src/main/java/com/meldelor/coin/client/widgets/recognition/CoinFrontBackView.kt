/*
 * Displays a coin's obverse and reverse imagery with a two-tab switch, or shows its lettering in
 * place of that switch. Taps on the tabs go through companion functions that make the chosen label
 * bold and darker, show its underline piece and tell flPhysicalImage which side to draw.
 * showObverseReverseInfo binds the side data and opens on the obverse, showLetteringInfo swaps in
 * the lettering view, and resetView hides both content areas.
 */
package com.meldelor.coin.client.widgets.recognition

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.CoinRecognizeResultBean
import com.meldelor.coin.client.databinding.ViewCoinFrontBackBinding
import com.meldelor.coin.extensions.getActivity
import com.meldelor.coin.extensions.setOnSafeClick
import androidx.appcompat.app.AppCompatActivity

class CoinFrontBackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    companion object {
        /**
         * Selects the obverse: piece1 is shown and piece2 hidden. onReverseClick mirrors these
         * steps exactly for the other side.
         */
        private fun onObverseClick(view: CoinFrontBackView, clickedView: View) {
            view.binding.tvObverse.setTextColor(Color.parseColor("#040A23"))
            view.binding.tvObverse.setTypeface(null, Typeface.BOLD)
            view.binding.tvReverse.setTextColor(Color.parseColor("#656979"))
            view.binding.tvReverse.setTypeface(null, Typeface.NORMAL)
            view.binding.piece1.visibility = VISIBLE
            view.binding.piece2.visibility = GONE
            view.binding.flPhysicalImage.showObverse()
        }

        private fun onReverseClick(view: CoinFrontBackView, clickedView: View) {
            view.binding.tvReverse.setTextColor(Color.parseColor("#040A23"))
            view.binding.tvReverse.setTypeface(null, Typeface.BOLD)
            view.binding.tvObverse.setTextColor(Color.parseColor("#656979"))
            view.binding.tvObverse.setTypeface(null, Typeface.NORMAL)
            view.binding.piece2.visibility = VISIBLE
            view.binding.piece1.visibility = GONE
            view.binding.flPhysicalImage.showReverse()
        }
    }

    private val labels = arrayOf(context.getString(R.string.Obverse), context.getString(R.string.Reverse))

    private val binding = ViewCoinFrontBackBinding.bind(
        View.inflate(context, R.layout.view_coin_front_back, this)
    )

    private var activity: AppCompatActivity? = null

    init {
        activity = context.getActivity()
        // Each tab handler receives this view and the tapped label, and it reaches the child views
        // through the private binding.
        binding.tvObverse.setOnSafeClick { onObverseClick(this, it) }
        binding.tvReverse.setOnSafeClick { onReverseClick(this, it) }
    }

    /**
     * The tab bar is not touched here; only the lettering view and the image info are hidden.
     */
    fun resetView() {
        binding.resultLetteringView.visibility = GONE
        binding.llImageInfo.visibility = GONE
        binding.resultLetteringView.visibility = GONE
    }

    fun showObverseReverseInfo(data: CoinRecognizeResultBean?) {
        val obverseReverseInfo = data?.obverseReverseInfo
        // Three cases: with side info, the image info, divider, image and tab bar are shown and
        // the obverse is selected. With no side info but a non-empty imgList, the image, tab bar
        // and divider are hidden. With both empty, nothing changes.
        if (ObjectUtils.isNotEmpty(obverseReverseInfo)) {
            binding.resultLetteringView.visibility = GONE
            binding.llImageInfo.visibility = VISIBLE
            binding.vLine.visibility = VISIBLE
            binding.flPhysicalImage.visibility = VISIBLE
            binding.flPhysicalImage.bindInfo(obverseReverseInfo)
            binding.flPhysicalImage.showObverse()
            //正反面
            binding.clTabBar.visibility = VISIBLE
        }else if(ObjectUtils.isNotEmpty(data?.imgList)){
            binding.flPhysicalImage.visibility = GONE
            binding.clTabBar.visibility = GONE
            binding.vLine.visibility = GONE
        }

    }

    /**
     * Hides the tab bar and the image info before showing the lettering, which makes this the
     * reverse of the side-info case.
     */
    fun showLetteringInfo(data: CoinRecognizeResultBean?) {
        binding.clTabBar.visibility = GONE
        binding.llImageInfo.visibility = GONE
        binding.resultLetteringView.visibility = VISIBLE
        binding.resultLetteringView.setLetters(data?.letter)
    }

}
