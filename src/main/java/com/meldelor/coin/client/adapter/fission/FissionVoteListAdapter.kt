/*
 * Shows voting entries with avatar, name, vote count, a rank from 1 and a vote button toggled by a
 * shared flag.
 */
package com.meldelor.coin.client.adapter.fission

import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.fission.RankBean
import com.meldelor.coin.imageloader.loadImage

class FissionVoteListAdapter(mActivity: AppCompatActivity, list:List<RankBean>)  : BaseSimpleAdapter<RankBean, BaseViewHolder>(mActivity, R.layout.item_fission_voting, list) {
    /**
     * Read on every bind, so it applies only to rows bound after it changes.
     */
    private var showVote = false
    override fun convertItem(helper: BaseViewHolder, item: RankBean) {
        helper.getView<ImageView>(R.id.ivHeader)?.loadImage(item.frontImg, R.drawable.ic_common_loading_white)
        // A null name shows as empty and null votes as 0, so missing data never prints "null".
        helper.setText(R.id.tvCoinName,item.nickname ?:"")
            .setText(R.id.tvVotesCount,"${item.votes ?: 0} votes")
            .setText(R.id.tvRanking, (helper.layoutPosition+1).toString())
        helper.setGone(R.id.ivVoteNow, !showVote)
        helper.addOnClickListener(R.id.ivVoteNow)
    }

    fun setShowVote(showVote: Boolean){
        this.showVote = showVote
    }
}
