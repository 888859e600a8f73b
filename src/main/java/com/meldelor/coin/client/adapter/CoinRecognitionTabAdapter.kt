/*
 * Binds coin recognition results as header tabs. Only the row at position 0 gets a 24dp start
 * inset. A loading item shows its loading view. Any other item gets a selected or normal
 * background, chosen by comparing its layout position with selectedPosition. The front and back
 * images come from the first two entries of imgs, with a gray placeholder when either is missing.
 */
package com.meldelor.coin.client.adapter

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.CoinRecognizeResultBean
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.imageloader.loadUrlWithPlaceholder

class CoinRecognitionTabAdapter(mActivity: AppCompatActivity, list: List<CoinRecognizeResultBean>? = null) :
    BaseSimpleAdapter<CoinRecognizeResultBean, BaseViewHolder>(mActivity, R.layout.item_coin_result_header_tab, list) {

    /**
     * Starts at 0, so the first row is drawn with the selected background unless it is loading.
     */
    private var selectedPosition: Int = 0

    override fun convertItem(helper: BaseViewHolder, item: CoinRecognizeResultBean) {
        val itemCoinContainer =
            helper.getView<ConstraintLayout>(R.id.itemCoinContainer)

        // Padding is set in both branches because holders are recycled; without the reset a reused
        // first-row holder would keep its 24dp start inset at another position.
        if (helper.layoutPosition == 0) {
            helper.getView<View>(R.id.itemRoot).setPadding(24.dp, 0, 0, 0)
        } else {
            helper.getView<View>(R.id.itemRoot).setPadding(0, 0, 0, 0)
        }
        // A loading item skips the background choice, so itemCoinBg keeps whatever image the
        // recycled holder last had; only the container padding is reset to 8dp on every side pair.
        if (item.isLoading == true) {
            helper.setGone(R.id.itemLoading, true)
            itemCoinContainer.setPadding(12.dp, 8.dp, 12.dp, 8.dp)
        } else {
            helper.setGone(R.id.itemLoading, false)
            if (helper.layoutPosition == selectedPosition) {
                helper.setImageResource(
                    R.id.itemCoinBg,
                    R.drawable.item_header_tab_selected
                )
                // The selected tab gets 15dp bottom padding against 8dp for the others, and the
                // unselected branch resets it so recycled rows do not keep the larger value.
                itemCoinContainer.setPadding(12.dp, 8.dp, 12.dp, 15.dp)
            } else {
                helper.setImageResource(
                    R.id.itemCoinBg,
                    R.drawable.item_header_tab_normal
                )
                itemCoinContainer.setPadding(12.dp, 8.dp, 12.dp, 8.dp)
            }
        }

        // getOrNull keeps a null imgs or a list with fewer than two images from throwing; the
        // missing side gets the placeholder.
        helper.getView<ImageView>(R.id.itemFrontIcon)
            .loadUrlWithPlaceholder(
                item.imgs?.getOrNull(0),
                R.drawable.ic_common_gray_rotundity
            )
        helper.getView<ImageView>(R.id.itemBackIcon)
            .loadUrlWithPlaceholder(
                item.imgs?.getOrNull(1),
                R.drawable.ic_common_gray_rotundity
            )

    }

}
