/*
 * Shows ranked entries with avatar, name, vote count and rank, plus a vote button whose visibility
 * follows a shared flag. Its ranks start at 4 rather than 1.
 */
package com.meldelor.coin.client.adapter.fission

import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.fission.RankBean
import com.meldelor.coin.imageloader.loadImage

class FissionHomeAdapter(mActivity: AppCompatActivity, list:List<RankBean>)  : BaseSimpleAdapter<RankBean, BaseViewHolder>(mActivity, R.layout.item_fission_home, list) {

    /**
     * Read during each bind, so a change appears only on rows bound after it is set.
     */
    private var showVote = false

    override fun convertItem(helper: BaseViewHolder, item: RankBean) {
        helper.getView<ImageView>(R.id.ivHeader)?.loadImage(item.frontImg, R.drawable.ic_common_loading_white)
        helper.setText(R.id.tvCoinName, item.nickname)
            .setText(R.id.tvVotesCount, "${item.votes} ${mActivity.getString(R.string.votes)}")
            .setText(R.id.tvRanking, getRanking(helper.layoutPosition))
                helper.setGone(R.id.ivVoteNow, !showVote)
        // Registers the vote button as a child click, so taps reach the adapter's child-click
        // listener rather than the row's item click.
        helper.addOnClickListener(R.id.ivVoteNow)
    }

    private fun getRanking(position: Int) : String{
        // Turns a layout position into a rank starting at 4, discounting header rows. Example: one
        // header, first data row at layoutPosition 1 gives 1 + 4 - 1 = 4.
        return (position + 4-headerLayoutCount).toString()
    }

    fun setShowVote(showVote: Boolean){
        this.showVote = showVote
    }
}
