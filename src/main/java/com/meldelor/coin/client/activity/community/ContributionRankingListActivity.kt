/*
 * Shows a contribution leaderboard: a collapsing header, a header view with the top three users, a
 * list of the users ranked after them, and a bottom bar with the current user's own rank. onResume
 * asks the view model for the user's score info and the rankings. The two LiveData observers
 * registered in initData then fill the views each time a response arrives. The rankings observer
 * works on the adapter built in initView, and its safe calls skip header and data updates while
 * that adapter is null.
 */
package com.meldelor.coin.client.activity.community

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.community.UserScoreRankingsBean
import com.meldelor.coin.client.bean.community.UserScoreRankingsItemBean
import com.meldelor.coin.client.databinding.ActivityContributionRankingListBinding
import com.meldelor.coin.client.viewmodel.community.ContributionRankingListViewModel
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.setLeftMargin
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setRightMargin
import com.meldelor.coin.imageloader.loadUrlWithPlaceholder
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.google.login.GoogleLoginUtil
import com.meldelor.coin.lib.uikit.util.ColorUtil
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager

class ContributionRankingListActivity:BaseActivity<ContributionRankingListViewModel, ActivityContributionRankingListBinding>() {
    /**
     * Latest rankings response, kept so click handlers can read the signed-in user's uri; null
     * until the first emission.
     */
    private var rankingsBean: UserScoreRankingsBean? = null

    private var adapter: BaseSimpleAdapter<UserScoreRankingsItemBean, BaseViewHolder>? = null

    /**
     * Holds only the entries after the first three, and serves as the adapter's backing list, so
     * it is cleared and refilled in place on each rankings update.
     */
    private val topThreeList:ArrayList<UserScoreRankingsItemBean> = ArrayList()

    companion object {
        // Does nothing for a null activity; with an invalid token it starts Google sign-in, and
        // the result callback does not open this screen.
        fun start(activity: AppCompatActivity?) {
            activity?.let {
                if (LoginUtil.isTokenValid()) {
                    it.startActivity( Intent(it, ContributionRankingListActivity::class.java))
                } else {
                    GoogleLoginUtil(it).signIn { result ->

                    }
                }
            }

        }
    }

    /**
     * Fills the three podium slots from indices 0, 1 and 2 using getOrNull, so a list shorter than
     * three passes null name, score and image URL to the missing slots. Each view lookup is
     * safe-called, so a view absent from the header layout is skipped.
     */
    private fun bindTopThree(view:View,list: List<UserScoreRankingsItemBean>?) {
        view.let { rootView->

            rootView.findViewById<ImageView>(R.id.ivOneUserHeader)?.apply {
                loadUrlWithPlaceholder(
                    list?.getOrNull(0)?.headImgUrl,
                    R.drawable.ic_common_gray_rotundity)
            }

            rootView.findViewById<TextView>(R.id.tvOneUserName)?.apply {
                setText(list?.getOrNull(0)?.nickname)
            }

            rootView.findViewById<TextView>(R.id.tvOneContributionValue)?.apply {
                setText(list?.getOrNull(0)?.totalScore)
            }

            rootView.findViewById<ImageView>(R.id.ivSecondUserHeader)?.apply {
                loadUrlWithPlaceholder(
                    list?.getOrNull(1)?.headImgUrl,
                    R.drawable.ic_common_gray_rotundity)
            }

            rootView.findViewById<TextView>(R.id.tvSecondUserName)?.apply {
                setText(list?.getOrNull(1)?.nickname)
            }

            rootView.findViewById<TextView>(R.id.tvSecondContributionValue)?.apply {
                setText(list?.getOrNull(1)?.totalScore)
            }

            rootView.findViewById<ImageView>(R.id.ivThirdUserHeader)?.apply {
                loadUrlWithPlaceholder(
                    list?.getOrNull(2)?.headImgUrl,
                    R.drawable.ic_common_gray_rotundity)
            }

            rootView.findViewById<TextView>(R.id.tvThirdUserName)?.apply {
                setText(list?.getOrNull(2)?.nickname)
            }

            rootView.findViewById<TextView>(R.id.tvThirdContributionValue)?.apply {
                setText(list?.getOrNull(2)?.totalScore)
            }


// (屏幕宽度 - 3个用户总宽度) ÷ 6
            val sideMargin = (ScreenUtils.getAppScreenWidth() - (106.dpToPx() * 3)) / 6

            // Example: a 1080 px screen at density 3 gives 318 px per slot and 954 px in total, so
            // each margin is 126 / 6 = 21 px (integer division). Only the second slot's right
            // margin and the third slot's left margin are set.
            rootView.findViewById<View>(R.id.llSecond)?.setRightMargin(sideMargin)
            rootView.findViewById<View>(R.id.llThird)?.setLeftMargin(sideMargin)


            // A slot with no entry behind it still gets a click listener, but openUserCenter
            // returns at once for the null entry.
            rootView.findViewById<View>(R.id.llOne)?.apply {
                setOnSafeClick {
                    openUserCenter(list?.getOrNull(0))
                }
            }
            rootView.findViewById<View>(R.id.llSecond)?.apply {
                setOnSafeClick {
                    openUserCenter(list?.getOrNull(1))
                }
            }
            rootView.findViewById<View>(R.id.llThird)?.apply {
                setOnSafeClick {
                    openUserCenter(list?.getOrNull(2))
                }
            }

        }
    }

    /**
     * Both branches open UserOtherCenterContributionActivity with the entry's uri, so the
     * comparison with the signed-in user's uri does not change the target.
     */
    private fun openUserCenter(bean: UserScoreRankingsItemBean?) {
        if (bean == null) return
        if (bean.uri == rankingsBean?.userinfo?.uri) {
            UserOtherCenterContributionActivity.start(this, bean.uri)
        } else {
            UserOtherCenterContributionActivity.start(this, bean.uri)
        }
    }



    override fun initView() {
        setActivityTitle(getString(R.string.My_Contributions))
        setTranslucentViewSpan(binding.viewStatusBar)
        setTranslucentViewSpan(binding.viewTitleSpan)
        // 监听滚动
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScroll = appBarLayout.totalScrollRange.toFloat()
            // verticalOffset runs from 0 when fully expanded to -totalScrollRange when fully
            // collapsed. With a range of 300, an offset of -150 gives alpha 0.5. Values above 1
            // are clamped.
            var alpha = -verticalOffset / totalScroll
            if (alpha > 1f) alpha = 1f
            binding.clTitleBar.setBackgroundColor(
                ColorUtil.withAlpha(
                    alpha, Color.parseColor("#ffffff")
                )
            )
            // Exact equality holds only when fully collapsed. Dark icons and text are then drawn
            // on the opaque white bar, and white ones are used at every other alpha.
            if (alpha == 1f) {
                binding.ivBack.setImageResource(R.drawable.base_ic_toolbar_back)
                binding.tvActivityTitle.setTextColor(Color.parseColor("#000000"))
                binding.tvOperationRight.setTextColor(Color.parseColor("#000000"))
            } else {
                binding.ivBack.setImageResource(R.drawable.base_ic_toolbar_back_white)
                binding.tvActivityTitle.setTextColor(Color.parseColor("#ffffff"))
                binding.tvOperationRight.setTextColor(Color.parseColor("#ffffff"))
            }
        })
        binding.tvOperationRight.setOnSafeClick {
            UserCenterContributionActivity.start(this)
        }
        binding.recyclerView.setLinearLayoutManager(this)
        // The adapter shares topThreeList by reference, so later in-place changes to that list are
        // what it displays.
        adapter = object: BaseSimpleAdapter<UserScoreRankingsItemBean, BaseViewHolder>(this, R.layout.item_contribution_ranking_list, topThreeList) {
            override fun convertItem(helper: BaseViewHolder, item: UserScoreRankingsItemBean) {
                helper.getView<ImageView>(R.id.ivUserHeader)?.apply {
                    loadUrlWithPlaceholder(
                        item.headImgUrl,
                        R.drawable.ic_common_gray_rotundity)
                }
                // The header view sits at layout position 0, so the first list item is at position
                // 1 and shows rank 4. This matches drop(3), which starts the list at the fourth
                // entry.
                helper.setText(R.id.tvRanking, (helper.layoutPosition + 3).toString() )
                    .setText(R.id.tvUserName, item.nickname)
                    .setText(R.id.tvUserContributionValue, item.totalScore)

                helper.itemView.setOnSafeClick {
                    openUserCenter(item)
                }
            }

        }
        binding.recyclerView.adapter = adapter
        // Pull-to-refresh is off, so the data is only reloaded by the calls in onResume.
        binding.refreshView.setEnableRefresh(false)

        // Opens the signed-in user's page using the uri from the latest rankings. Before any
        // response arrives, that uri is null.
        binding.clBottomRanking.setOnSafeClick {
            val userUrl = rankingsBean?.userinfo?.uri
            UserOtherCenterContributionActivity.start(this, userUrl)
        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // Applies edge-to-edge drawing with white passed as the colour, after the base status bar
        // setup.
        EdgeToEdgeUtil.applyToActivity(this, true, Color.parseColor("#ffffff"))
    }

    override fun initData() {
        // Each emission rebinds the whole screen: the bottom rank bar, a freshly inflated header,
        // and the list.
        viewModel.rankingsLiveData.observe(this) {
            it?.let {
                rankingsBean = it
                val totalRanking = it.totalRanking
                // A missing ranking or total ranking is turned into 0 and treated as unranked: the
                // no-ranking label shows and the rank reads "-".
                val ranking = totalRanking?.myRanking?:0
                if(ranking == 0) {
                    binding.tvUserNoRanking.visibility = View.VISIBLE
                    binding.tvRanking.setText("-")
                } else {
                    binding.tvUserNoRanking.visibility = View.GONE
                    binding.tvRanking.setText(ranking.toString())
                }

                binding.ivUserHeader.apply {
                    loadUrlWithPlaceholder(
                        it.userinfo?.headImgUrl,
                        R.drawable.ic_common_gray_rotundity)
                }
                binding.tvUserName.setText(it.userinfo?.nickname)
                binding.tvUserContributionValue.setText(it.userinfo?.totalScore)
                // A new header view is inflated on every emission, and since onResume refetches,
                // this repeats each time the screen returns.
                val headView = LayoutInflater.from(this).inflate(R.layout.item_header_contribution_ranking, binding.recyclerView, false)
                adapter?.setHeaderView(headView)
                val clEmpRankingRootView = headView?.findViewById<View>(R.id.clEmpRankingRootView)
                val clRankingRootView = headView?.findViewById<View>(R.id.clRankingRootView)
                adapter?.let { adapter ->
                    adapter.attachEmptyView(binding.recyclerView)
                }
                // Lets the header stay visible together with the empty view when the list has no
                // items.
                adapter?.setHeaderAndEmpty(true)

                // Example: with 10 entries, the first 3 go to the header and the other 7 to the
                // list as ranks 4 to 10. An empty list shows the empty ranking view and hides the
                // bottom bar, without touching the adapter data.
                if(ObjectUtils.isNotEmpty(it.totalRanking?.list)) {
                    clEmpRankingRootView?.visibility = View.GONE
                    clRankingRootView?.visibility = View.VISIBLE
                    binding.clBottomRanking.visibility = View.VISIBLE
                    // Clearing first keeps repeated emissions from appending duplicate entries.
                    topThreeList.clear()
                    // The !! holds because inflate returns the inflated view here.
                    bindTopThree(headView!!,  it.totalRanking?.list)
                    it.totalRanking?.list?.drop(3)?.let { it1 ->
                        topThreeList.addAll(it1)
                    }
                    adapter?.setNewData(topThreeList)

                } else {
                    clEmpRankingRootView?.visibility = View.VISIBLE
                    clRankingRootView?.visibility = View.GONE
                    binding.clBottomRanking.visibility = View.GONE
                }
            }
        }

        viewModel.userScoreInfoLiveData.observe(this) {
            it?.let {
                binding.tvTotalScore.setText(it.totalScore)
                // A null isExpert counts as false, so the contribution panel shows only for an
                // explicit true.
                if(it.isExpert == true) {
                    binding.clContributionScore.visibility = View.VISIBLE
                } else {
                    binding.clContributionScore.visibility = View.GONE
                }
                // A missing judgment or waitCount counts as 0. The click listener is replaced on
                // every emission, so it always follows the latest count.
                val count = it.judgment?.waitCount?:0
                if(count > 0) {
                    // With pending reviews, the panel shows the count and a click opens the detail
                    // for waitJudgmentItem's uri.
                    binding.tvConfirmedScore.setText(getString(R.string._prices_pending_review,count.toString()))
                    binding.clContributionScore.setOnSafeClick { _ ->
                        RulingDetailActivity.start(context2, it.judgment?.waitJudgmentItem?.uri)
                    }
                } else {
                    // With nothing pending, a click opens the review history instead.
                    binding.tvConfirmedScore.setText(getString(R.string.View_Review_History))
                    binding.clContributionScore.setOnSafeClick {
                        RulingMainActivity.start(context2, true)
                    }
                }
            }
        }
    }

    /**
     * Both requests run on every resume, so returning from a profile or ruling screen reloads the
     * scores and rankings.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getUserScoreInfo()
        viewModel.getRankingsUserScore()
    }
}
