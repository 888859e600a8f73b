/*
 * Shows a bottom dialog listing the ranked entries of a fission activity and sends vote actions to
 * the listener. The constructor inflates and sizes the dialog and wires the close icon, then
 * setupList builds the adapter over rankItems and fills it through updateActivityInfo. Callers can
 * call updateActivityInfo again later to refresh the list and the bottom view from new activity
 * info. Tapping a row opens PeopleCoinDialog. Tapping its vote-now button, or the vote-now button
 * in that dialog, calls listener.onRankItemClick with the row's RankBean.
 */
package com.meldelor.coin.client.dialog.fission

import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.fission.FissionVoteListAdapter
import com.meldelor.coin.client.bean.fission.FissionActivityInfoBean
import com.meldelor.coin.client.bean.fission.RankBean
import com.meldelor.coin.client.databinding.DialogCoinVotingListBinding
import com.meldelor.coin.client.helper.fission.FissionActivityListener
import com.meldelor.coin.extensions.onClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager

class CoinVotingListDialog(
    private val mContext: AppCompatActivity,
    activityInfo: FissionActivityInfoBean?,
    private val listener: FissionActivityListener?
) : BaseDialog(mContext) {

    private val binding = DialogCoinVotingListBinding.inflate(LayoutInflater.from(mContext))

    /**
     * Replaced by every updateActivityInfo call, so the click handlers below always read the
     * latest state, not the constructor value.
     */
    private var activityInfo: FissionActivityInfoBean? = activityInfo


    /**
     * The adapter is built over this same list, and updateActivityInfo clears and refills it in
     * place instead of replacing it.
     */
    private val rankItems = ArrayList<RankBean>()
    private var voteAdapter: FissionVoteListAdapter? = null

    init {
        setContentView(binding.root)
        setGravityAndSize(Gravity.BOTTOM, 1f, 0.8f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)


        binding.ivClose.onClick {
            dismiss()
        }

        // Runs after setContentView so the recycler view is attached; it ends by calling
        // updateActivityInfo, which needs voteAdapter to exist.
        setupList()
    }


    private fun setupList() {
        binding.recyclerView.setLinearLayoutManager(mContext)

        voteAdapter = FissionVoteListAdapter(mContext, rankItems).apply {
            // The per-row vote buttons show only when activityState is 2, and only as it was when
            // the adapter was built; updateActivityInfo does not reapply this.
            setShowVote(activityInfo?.activityState == 2)
        }
        binding.recyclerView.adapter = voteAdapter
        voteAdapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ivVoteNow -> {
                    // getOrNull skips the listener rather than throwing if the position is stale
                    // after a data refresh.
                    rankItems.getOrNull(position)?.let { listener?.onRankItemClick(it) }
                }
            }
        }
        voteAdapter?.setOnItemClickListener { _, _, position ->
            val rankBean = rankItems.getOrNull(position)
            rankBean?.let { bean ->
                val canVote = bean.uri != activityInfo?.myCoin?.uri
                        && activityInfo?.activityState == 1
                val dialog =
                    PeopleCoinDialog(mContext, bean, canVote) {
                        listener?.onRankItemClick(bean)
                    }
                dialog.show()
            }
        }


        // Fills the list from the constructor's activity info; an absent or empty rankList leaves
        // the list empty.
        updateActivityInfo(activityInfo)
    }

    fun updateActivityInfo(activityInfo: FissionActivityInfoBean?) {
        this.activityInfo = activityInfo

        rankItems.clear()
        if (ObjectUtils.isNotEmpty(activityInfo?.rankList)) {
            // The !! cannot fail here, because isNotEmpty has already ruled out a null list.
            rankItems.addAll(activityInfo?.rankList!!)
        }
        voteAdapter?.setNewData(rankItems)
        // Runs even when activityInfo is null, so the bottom view is always handed the current
        // value, null included.
        binding.coinVotingListBottomView.bindActivityInfo(activityInfo, listener)
    }

}
