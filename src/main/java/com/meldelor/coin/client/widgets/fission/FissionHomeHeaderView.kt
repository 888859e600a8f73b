/*
 * A header view for a coin voting campaign screen: it inflates its own layout, and
 * `bindActivityInfo` paints one campaign snapshot into it. It draws the vote count, a quick panel
 * chosen by `coinState`, a one-time review-failed dialog, an ended-campaign panel, and the top
 * three ranked coins. Taps either open dialogs (`OpportunityDialog`, `PeopleCoinDialog`,
 * `UploadCoinDialog`) or go to the `FissionActivityListener`. The listener is handed to the quick
 * panel at bind time, so set it before binding. The last bound bean is kept so that later coin
 * taps can compare against it.
 */
package com.meldelor.coin.client.widgets.fission

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.ApplyAppraisalActivity
import com.meldelor.coin.client.bean.fission.FissionActivityInfoBean
import com.meldelor.coin.client.bean.fission.RankBean
import com.meldelor.coin.client.databinding.HeaderFissionHomeViewBinding
import com.meldelor.coin.client.dialog.fission.FissionReviewFailedDialog
import com.meldelor.coin.client.dialog.fission.OpportunityDialog
import com.meldelor.coin.client.dialog.fission.PeopleCoinDialog
import com.meldelor.coin.client.dialog.fission.UploadCoinDialog
import com.meldelor.coin.client.helper.fission.FissionActivityListener
import com.meldelor.coin.client.util.login.GoogleLoginUtil
import com.meldelor.coin.extensions.buildSpans
import com.meldelor.coin.extensions.setOnClick
import com.meldelor.coin.extensions.setVisible
import com.meldelor.coin.imageloader.loadImage
import com.meldelor.coin.lib.widgets.alt.ImageBackgroundSpan

class FissionHomeHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Assigned in init before anything else touches it; every other member reads views through it.
     */
    private lateinit var binding: HeaderFissionHomeViewBinding
    /**
     * Stays null until `setFissionActivityListener` is called; every forward uses a safe call, so
     * taps before then do nothing.
     */
    private var fissionActivityListener: FissionActivityListener? = null

    /**
     * Snapshot from the latest `bindActivityInfo`, read later by `showPeopleCoinDialog` and by the
     * ended-panel text.
     */
    private var activityInfo: FissionActivityInfoBean? = null
    /**
     * Null when the hosting context is not an `AppCompatActivity`, which turns off the
     * review-failed and upload dialogs.
     */
    private var activity: AppCompatActivity? = null
    /**
     * True means the dialog has not appeared yet; it becomes false on its first display and is
     * never reset in this view.
     */
    private var reviewDialogShown = true // 审核失败弹窗只展示一次
    private var googleLoginUtil: GoogleLoginUtil? = null

    init {
        // Inflated with attachToRoot true, so the layout's views become children of this
        // `ConstraintLayout`.
        binding = HeaderFissionHomeViewBinding.inflate(LayoutInflater.from(context), this, true)
        activity = context as? AppCompatActivity
        // Must run after the binding exists, because it reaches `tvHowVote` through the lateinit
        // binding.
        setupHowToVoteClick()
        activity?.let {
            googleLoginUtil = GoogleLoginUtil(it)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindActivityInfo(fissionActivityInfoBean: FissionActivityInfoBean) {
        this.activityInfo = fissionActivityInfoBean
        // A null vote count shows as "Voting Opportunities: 0".
        binding.tvVotingTimes.text = "Voting Opportunities: ${fissionActivityInfoBean.getVotes ?: 0}"

        // 0 shows the add-coins panel, 1 shows the user's coin, and any other value shows the
        // user's coin and may also raise the review-failed dialog.
        when (fissionActivityInfoBean.coinState) {
            0 -> {
                // When the add-coins panel reports it has finished, the listener's share action is
                // triggered.
                binding.fissionQuicklyView.showAddCoins(fissionActivityInfoBean) {
                    onQuicklyViewFinished()
                }
            }

            1 -> {
                binding.fissionQuicklyView.showMyCoins(fissionActivityInfoBean, fissionActivityListener)
            }

            else -> {
                binding.fissionQuicklyView.showMyCoins(fissionActivityInfoBean, fissionActivityListener)
                activity?.let { act ->
                    val skipNeverStart =
                        fissionActivityInfoBean.activityState == 2
                    // The dialog is skipped for an ended campaign (state 2) and after its first
                    // display.
                    if (!skipNeverStart && reviewDialogShown) {
                        // The flag is cleared before `show()`, so a second bind while the dialog
                        // is open will not stack another one.
                        reviewDialogShown = false
                        val reviewInfo = fissionActivityInfoBean.reviewInfo
                        FissionReviewFailedDialog(
                            activity = act,
                            content = reviewInfo,
                            voteCallback = { showUploadCoinDialog(act, fissionActivityInfoBean) }
                        ).show()
                    }
                }
            }
        }

        // Only states 1 and 2 change visibility; any other value leaves the views as the previous
        // bind or the layout left them.
        when (fissionActivityInfoBean.activityState) {
            1 -> {
                binding.fissionQuicklyView.visibility = View.VISIBLE
                binding.clActivityEnd.visibility = View.GONE

                //隐藏活动结束的背景图片
                binding.ivActivityEndBg.visibility = View.GONE
                binding.ivActivityEndBgLogo.visibility = View.GONE
            }

            2 -> {
                //显示活动结束的背景图片
                binding.fissionQuicklyView.visibility = View.GONE
                binding.clActivityEnd.visibility = View.VISIBLE
                binding.ivActivityEndBg.visibility = View.VISIBLE
                binding.ivActivityEndBgLogo.visibility = View.VISIBLE

                // Without a movement method, the `ClickableSpan` added below would not receive
                // taps.
                binding.tvImageIdent.movementMethod = LinkMovementMethod.getInstance()
                if (ObjectUtils.isNotEmpty(activityInfo?.winInfo?.imageIdent)) {
                    binding.tvImageIdent.visibility = View.VISIBLE
                    // The text is the `imageIdent` string followed by the "Use Now" label, which
                    // `buildSpans` gets together with a click span and an image background span.
                    binding.tvImageIdent.text = SpannableStringBuilder()
                        .append(activityInfo?.winInfo?.imageIdent)
                        .append(buildSpans(activity?.getString(R.string.Use_Now) ?: "",
                            object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    ApplyAppraisalActivity.start(activity, isCoin = true)
                                }

                                // Keeps the link's default colouring but drops the underline.
                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    ds.isUnderlineText = false
                                }
                            },
                            ImageBackgroundSpan(activity!!, Color.BLACK,  R.drawable.ic_fission_btn_bg_end)
                        ))

                } else {
                    binding.tvImageIdent.visibility = View.GONE
                    // Clears any text left from an earlier bind so that a hidden view does not
                    // hold stale content.
                    binding.tvImageIdent.setText("")
                }


                if (ObjectUtils.isNotEmpty(activityInfo?.winInfo?.participation)) {
                    binding.tvPrizeInformation.visibility = View.VISIBLE
                    binding.tvPrizeInformation.text = activityInfo?.winInfo?.participation
                } else {
                    binding.tvPrizeInformation.visibility = View.GONE
                }


                // All three per-rank vote buttons are hidden once the campaign has ended.
                binding.ivSecondVote.setVisible(false)
                binding.tvSecondVote.setVisible(false)

                binding.ivOneVote.setVisible(false)
                binding.tvOneVote.setVisible(false)

                binding.ivThirdVote.setVisible(false)
                binding.tvThirdVote.setVisible(false)
            }
        }

        // `getOrNull` leaves a slot null when `rankList` is null or shorter than three; for
        // example, two entries make the third slot null.
        val oneCoinBean = fissionActivityInfoBean.rankList?.getOrNull(0)
        val secondCoinBean = fissionActivityInfoBean.rankList?.getOrNull(1)
        val thirdCoinBean = fissionActivityInfoBean.rankList?.getOrNull(2)

        // Empty slots are hidden, but the lines below still bind them, which shows "0 votes" and a
        // null name and image.
        binding.llOne.setVisible(oneCoinBean != null)
        binding.llSecond.setVisible(secondCoinBean != null)
        binding.llThird.setVisible(thirdCoinBean != null)
        binding.ivOneCoin.loadImage(oneCoinBean?.frontImg, R.drawable.ic_common_loading_white)
        binding.tvOneVotesCount.text = "${oneCoinBean?.votes ?: 0} votes"
        binding.tvOneCoinName.text = oneCoinBean?.nickname
        // The listeners capture this bind's bean and are replaced on every bind, so taps always
        // use the latest ranking.
        binding.ivOneVote.setOnClick { onOneVoteClickedListener(oneCoinBean) }
        binding.ivOneCoin.setOnClick { onOneCoinClicked(oneCoinBean) }

        binding.ivSecondCoin.loadImage(secondCoinBean?.frontImg, R.drawable.ic_common_loading_white)
        binding.tvSecondVotesCount.text = "${secondCoinBean?.votes ?: 0} votes"
        binding.tvSecondCoinName.text = secondCoinBean?.nickname
        binding.ivSecondVote.setOnClick { onSecondVoteClicked(secondCoinBean) }
        binding.ivSecondCoin.setOnClick { onSecondCoinClicked(secondCoinBean) }

        binding.ivThirdCoin.loadImage(thirdCoinBean?.frontImg, R.drawable.ic_common_loading_white)
        binding.tvThirdVotesCount.text = "${thirdCoinBean?.votes ?: 0} votes"
        binding.tvThirdCoinName.text = thirdCoinBean?.nickname
        binding.ivThirdVote.setOnClick { onThirdVoteClicked(thirdCoinBean) }
        binding.ivThirdCoin.setOnClick { onThirdCoinClicked(thirdCoinBean) }
    }

    /**
     * The vote buttons for each rank pass their bean to `onRankItemClick`, while the coin images
     * open `showPeopleCoinDialog`.
     */
    private fun onOneVoteClickedListener(it: RankBean?) {
        fissionActivityListener?.onRankItemClick(it)
    }

    private fun onOneCoinClicked(bean: RankBean?) {
        showPeopleCoinDialog(bean)
    }

    private fun onSecondVoteClicked(bean: RankBean?) {
        fissionActivityListener?.onRankItemClick(bean)
    }

    private fun onSecondCoinClicked(bean: RankBean?) {
        showPeopleCoinDialog(bean)
    }

    private fun onThirdVoteClicked(bean: RankBean?) {
        fissionActivityListener?.onRankItemClick(bean)
    }

    private fun onThirdCoinClicked(bean: RankBean?) {
        showPeopleCoinDialog(bean)
    }

    private fun setupHowToVoteClick() {
        binding.tvHowVote.setOnClick {
            showOpportunityDialog()
        }
    }

    /**
     * Uses the view's plain context, so it works even when `activity` is null.
     */
    private fun showOpportunityDialog() {
        val dialog = OpportunityDialog(context)
        dialog.show()
    }

    private fun onQuicklyViewFinished() {
        fissionActivityListener?.onShareClick()
    }

    /**
     * On a successful upload, the listener's share action runs, the same as when the quick panel
     * finishes.
     */
    private fun showUploadCoinDialog(activity: AppCompatActivity, fissionActivityInfoBean: FissionActivityInfoBean) {
        UploadCoinDialog.showIfLoggedIn(
            activity = activity,
            activityInfo = fissionActivityInfoBean,
            addCoinsuccess = { onUploadCoinSuccess() }
        )
    }

    private fun onUploadCoinSuccess() {
        fissionActivityListener?.onShareClick()
    }

    fun showPeopleCoinDialog(bean: RankBean?) {
        // Tapping your own coin while `coinState` is 2 reopens the upload dialog instead of the
        // detail dialog; with no bound info, `coinState` is null and the else branch runs.
        if (activityInfo?.myCoin?.uri == bean?.uri && activityInfo?.coinState == 2) {
            activity?.let { act ->
                UploadCoinDialog(act, activityInfo, ::onUploadCoinSuccess).show()
            }
        } else {
            // The vote button appears only for someone else's coin during an active campaign; for
            // example, your own coin in state 1 gets no button.
            val showVoteButton = activityInfo?.myCoin?.uri != bean?.uri &&
                activityInfo?.activityState == 1
            val dialog = PeopleCoinDialog(context, bean, showVoteButton) {
                // Confirming in the detail dialog votes through the same listener path as the rank
                // vote buttons.
                onPeopleCoinConfirmed(bean)
            }
            dialog.show()
        }
    }

    private fun onPeopleCoinConfirmed(bean: RankBean?) {
        fissionActivityListener?.onRankItemClick(bean)
    }

    /**
     * Call before `bindActivityInfo`; the quick panel receives the listener value at bind time,
     * while the tap handlers here read it at tap time.
     */
    fun setFissionActivityListener(fissionActivityListener: FissionActivityListener) {
        this.fissionActivityListener = fissionActivityListener
    }
}
