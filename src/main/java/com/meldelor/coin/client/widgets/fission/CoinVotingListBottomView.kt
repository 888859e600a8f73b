/*
 * Builds the bottom bar under the coin voting list. When the user is logged in, it shows either an
 * add-coins panel or the user's own ranking card, picked from the activity's coinState. When
 * logged out, both panels are hidden. Taps go to a FissionActivityListener, and bindActivityInfo
 * is the only entry point, so each new data set has to be passed through it again.
 */
package com.meldelor.coin.client.widgets.fission

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.meldelor.coin.client.bean.fission.FissionActivityInfoBean
import com.meldelor.coin.client.databinding.FissionCoinVotingListBottomViewBinding
import com.meldelor.coin.client.helper.fission.FissionActivityListener
import androidx.core.view.isVisible
import com.meldelor.coin.extensions.setOnClickSafeListener
import com.meldelor.coin.imageloader.loadImage
import com.meldelor.coin.lib.util.LoginUtil

class CoinVotingListBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * The binding is created in the constructor, so every child view exists before the first
     * bindActivityInfo call.
     */
    private val binding = FissionCoinVotingListBottomViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true // 自动 attachToRoot，将 inflated layout 的根部 view（如 root LinearLayout）添加到当前 CustomView。
    )

    /**
     * Both arguments may be null: null data falls into the ranking branch with empty texts, and a
     * null listener turns taps into no-ops.
     */
    fun bindActivityInfo(data: FissionActivityInfoBean?, listener: FissionActivityListener?) {
        if (LoginUtil.isLoggedIn()) {
            // 硬币状态为0时显示 AddCoins，否则显示 Ranking
            if (data != null && data.coinState == 0) {
                // The add-coins panel appears only while activityState is 1; for example,
                // coinState 0 with activityState 2 hides both panels.
                binding.clAddCoins.isVisible = data.activityState == 1
                binding.clRanking.visibility = View.GONE
                binding.ivAddTo.setOnClickSafeListener {
                    listener?.onAddCoinsClick()
                }
            } else {
                binding.clAddCoins.visibility = View.GONE
                binding.clRanking.visibility = View.VISIBLE
                binding.tvRanking.text = data?.myRank
                binding.tvCoinName.text = data?.myCoin?.nickname
                // A missing coin or vote count shows as "0 votes".
                binding.tvVotesCount.text = "${data?.myCoin?.votes?:0} votes"
                binding.ivHeader.loadImage(data?.myCoin?.frontImg)
                // The vote button is hidden when coinState is 2 or activityState is not 1; with
                // null data, activityState compares as null, so the button stays hidden.
                binding.ivVoteNow.isVisible = data?.coinState != 2 && data?.activityState == 1
                binding.ivVoteNow.setOnClickSafeListener {
                    listener?.onVoteClick()
                }
                binding.clRanking.setOnClickSafeListener {
                    listener?.onRankingClick()
                }
            }
        } else {
            // Logged-out users get neither panel, and no click handlers are attached.
            binding.clAddCoins.visibility = View.GONE
            binding.clRanking.visibility = View.GONE

        }
    }
}
