/*
 * Shows a ranked coin-voting screen: a list with header and footer views, filled from activity
 * info that the view model loads for the inviter URI taken from the launch intent. Every reload
 * goes through requestFissionActivityInfo, and the info observer copies the result into
 * activityInfo and rankList, then rebinds the header, the footer, the adapter and any open voting
 * dialog. One listener object handles clicks from the header, the footer, the voting dialog and
 * the list rows, so all of them share the same login, vote and upload paths. The first request in
 * initData sends whatever inviterUri initView has stored, so it relies on initView having run
 * first.
 */
package com.meldelor.coin.client.activity.fission

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.fission.FissionHomeAdapter
import com.meldelor.coin.client.bean.fission.FissionActivityInfoBean
import com.meldelor.coin.client.bean.fission.RankBean
import com.meldelor.coin.client.databinding.ActivityFissionHomeBinding
import com.meldelor.coin.client.dialog.fission.CoinVotingListDialog
import com.meldelor.coin.client.dialog.fission.PeopleCoinDialog
import com.meldelor.coin.client.dialog.fission.UploadCoinDialog
import com.meldelor.coin.client.dialog.fission.VoteFailDialog
import com.meldelor.coin.client.dialog.fission.VoteSuccessDialog
import com.meldelor.coin.client.dialog.share.CoinShareUtil
import com.meldelor.coin.client.helper.fission.FissionActivityListener
import com.meldelor.coin.lib.google.firebaseanalytics.FirebaseAnalyticsUtil
import com.meldelor.coin.client.util.login.GoogleLoginUtil
import com.meldelor.coin.client.viewmodel.fission.FissionViewModel
import com.meldelor.coin.client.widgets.fission.FissionHomeFooterView
import com.meldelor.coin.client.widgets.fission.FissionHomeHeaderView
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager

class FissionHomeActivity : BaseActivity<FissionViewModel, ActivityFissionHomeBinding>() {

    /**
     * Header, footer and adapter are created in initView; until then these calls are skipped
     * through the safe calls.
     */
    private var headerView: FissionHomeHeaderView? = null
    private var footerView: FissionHomeFooterView? = null
    private var adapter: FissionHomeAdapter? = null

    private var activityInfo: FissionActivityInfoBean? = null
    /**
     * Only one voting dialog is kept: opening another dismisses the old one, and the info observer
     * pushes fresh data into it while it is showing.
     */
    private var coinVotingDialog:CoinVotingListDialog?=null
    private var inviterUri:String?=null
    private var firstLoad:Boolean=true
    /**
     * This same list instance is handed to the adapter and to setNewData, and row positions from
     * click listeners index straight into it.
     */
    private val rankList=ArrayList<RankBean>()

    companion object{
        // Does nothing when context is null; the "inviterUri" extra is read back in initView.
        fun startActivity(context: Context?,inviterUri:String?) {
            context?.let {
                val intent= Intent(context, FissionHomeActivity::class.java)
                intent.putExtra("inviterUri",inviterUri)
                context.startActivity(intent)
            }
        }
    }

    private val fissionActivityListener=object :FissionActivityListener {

        override fun onViewMoreClick() {
            coinVotingDialog?.dismiss()
            // The listener passes itself to the dialog, so clicks inside the dialog run these same
            // handlers.
            coinVotingDialog=CoinVotingListDialog(context2,activityInfo, this)
            coinVotingDialog?.show()
        }

        override fun onShareClick() {
            // Reloads the activity info and does not open a share flow here.
            viewModel.requestFissionActivityInfo(inviterUri)
        }

        override fun onVoteClick() {
            FirebaseAnalyticsUtil.logEvent("invitation_click")
            // Sends the share data held in the last loaded activity info, which may be null before
            // the first load.
            CoinShareUtil.requestShareData(context2,activityInfo?.shareRequestData)
        }

        override fun onRankingClick() {
            // With coinState 2 the upload dialog opens and reloads the info after a coin is added;
            // any other state only shows the user's own coin with the flag false and an empty
            // callback.
            if (activityInfo?.coinState==2){
                UploadCoinDialog.showIfLoggedIn(
                    context2,
                    activityInfo,
                    addCoinsuccess = {
                        viewModel.requestFissionActivityInfo(inviterUri)
                    }
                )
            }else {
                PeopleCoinDialog(context2,activityInfo?.myCoin,false){}.show()
            }
        }

        override fun onAddCoinsClick() {
            UploadCoinDialog.showIfLoggedIn(
                context2,
                activityInfo,
                addCoinsuccess = {
                    viewModel.requestFissionActivityInfo(inviterUri)
                }
            )
        }

        override fun onRankItemClick(bean: RankBean?) {
            FirebaseAnalyticsUtil.logEvent("vote_click")
            // A logged-out user is only sent to Google sign-in with an empty callback, so this
            // code does not retry the vote after signing in.
            if (com.meldelor.coin.lib.util.LoginUtil.isLoggedIn()){
                viewModel.vote(activityInfo?.activityUri,bean?.uri)
            }else {
                val loginUtil: GoogleLoginUtil = GoogleLoginUtil(context2)
                loginUtil.signIn {
                }
            }

        }

    }

    override fun initStatusBar() {
        super.initStatusBar()
        window.statusBarColor = ContextCompat.getColor(context2,R.color.transparent)
    }

    override fun initData() {
        viewModel.getFissionActivityInfo().observe(this){
            if (it!=null){
                this.activityInfo=it

                //更新Rank排行榜
                this.rankList.clear()
                // Skips the first three ranks and keeps at most the next seven: a 12-entry list
                // gives entries 4 to 10, a 5-entry list gives entries 4 and 5, and a list of three
                // or fewer leaves rankList empty.
                val copyList=it?.rankList?.drop(3)?.take(7)
                if (ObjectUtils.isNotEmpty(copyList))
                    this.rankList.addAll(copyList!!)
                // Vote buttons in the rows are shown only while activityState is 2.
                adapter?.setShowVote(activityInfo?.activityState==2)

                //更新活动信息
                this.headerView?.bindActivityInfo(it)
                this.footerView?.bindActivityInfo(it,fissionActivityListener)
                // Hands over the same rankList instance the adapter was built with, after it has
                // been refilled in place.
                adapter?.setNewData(rankList)

                if (coinVotingDialog?.isShowing==true){
                    coinVotingDialog?.updateActivityInfo(activityInfo)
                }

            }

        }

        viewModel.getVoteResult().observe(this){
            // A null result is ignored.
            if (it==null) return@observe
            if (it.isSuccess){
                viewModel.requestFissionActivityInfo(inviterUri)
                // Reads the activityInfo stored before the reload above, so the choice follows the
                // state that was on screen when the vote was cast.
                if (activityInfo?.coinState==0){
                    VoteSuccessDialog(this,activityInfo?.coinState,false){
                        fissionActivityListener.onAddCoinsClick()
                    }.show()
                }else {
                    // On success the message comes from the result's data, cast to ServerMessage.
                    FancyToast.show(context2,(it.data as ServerMessage?)?.msg)
                }

            }else if (it.code == 110005){
                VoteFailDialog(this,it.msg).show()
            }else {
                FancyToast.show(context2,it.msg)
            }
        }

        viewModel.getFriendVoteResult().observe(this){
            if (it==null) return@observe
            if (it.isSuccess){
                viewModel.requestFissionActivityInfo(inviterUri)
                // Unlike an own vote, a successful friend vote always shows the success dialog,
                // with the flag true, whatever coinState is.
                VoteSuccessDialog(this,activityInfo?.coinState,true){
                    fissionActivityListener.onAddCoinsClick()
                }.show()
            }else if (it.code == 110005){
                VoteFailDialog(this,it.msg).show()
            }else {
                FancyToast.show(context2,it.msg)
            }
        }
        viewModel.requestFissionActivityInfo(inviterUri)
    }

    override fun initView() {
        FirebaseAnalyticsUtil.logEvent("page_show")
        setActivityTitle("")
        val viewStatusBar=binding.viewStatusBar
        setTranslucentViewSpan(viewStatusBar)

        this.inviterUri=intent?.getStringExtra("inviterUri")

        val recyclerView=binding.recyclerView
        recyclerView.setLinearLayoutManager(this)

        // The adapter takes the shared rankList, so refilling that list and calling setNewData
        // updates the rows.
        adapter=FissionHomeAdapter(context2,this.rankList)
        headerView=FissionHomeHeaderView(this)
        headerView?.setFissionActivityListener(fissionActivityListener)
        headerView?.layoutParams=ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        adapter?.addHeaderView(headerView)

        footerView= FissionHomeFooterView(context2)
        footerView?.layoutParams=ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        adapter?.addFooterView(footerView)

        binding.recyclerView.adapter=adapter

        adapter?.setOnItemChildClickListener(object : com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>?, view: android.view.View, position: Int) {
                if (view.id == R.id.ivVoteNow) {
                    // getOrNull drops clicks whose position falls outside rankList.
                    rankList.getOrNull(position)?.let { fissionActivityListener.onRankItemClick(it) }
                }
            }
        })

        adapter?.setOnItemClickListener(object : com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>?, view: android.view.View, position: Int) {

                val rankData = rankList.getOrNull(position) ?: return

                // Compares URIs, so a row counts as the user's own card when both URIs are null as
                // well.
                val isSelfCard = rankData?.uri == activityInfo?.myCoin?.uri

                // ---------------------------------------------------
                // 1) 自己卡片：coinState 为 2 时显示 UploadCoinDialog
                // ---------------------------------------------------
                if (isSelfCard && activityInfo?.coinState == 2) {
                    com.meldelor.coin.client.dialog.fission.UploadCoinDialog.showIfLoggedIn(
                        context2,
                        activityInfo,
                        addCoinsuccess = {
                            refreshActivityInfo()
                        }
                    )
                    return
                }

                // ---------------------------------------------------
                // 2) 其他情况：显示 PeopleCoinDialog
                // ---------------------------------------------------
                com.meldelor.coin.client.dialog.fission.PeopleCoinDialog(
                    context2,
                    rankData,
                    !isSelfCard && activityInfo?.activityState == 1
                ) {
                    // Voting from the dialog goes through onRankItemClick, so it gets the same
                    // login check.
                    voteForRank(position)
                }.show()
            }
        })

    }

    //刷新数据
    private fun refreshActivityInfo() {
        // Triggers the same info request that the observer in initData reacts to.
        viewModel.requestFissionActivityInfo(inviterUri)
    }

    /**
     * 投给指定币种
     */
    private fun voteForRank(position: Int) {
        // A position outside rankList passes null to onRankItemClick, which then votes with a null
        // coin URI.
        val rankData = rankList.getOrNull(position)
        fissionActivityListener.onRankItemClick(rankData)
    }

    override fun isBindEnglish(): Boolean = true

}
