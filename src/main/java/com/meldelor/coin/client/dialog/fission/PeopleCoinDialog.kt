/*
 * Shows one ranked coin entry in a centred dialog, 300dp wide: front and back images, nickname,
 * title, year, grade title and current vote count. A vote-now button is shown only when the caller
 * passes canVote. Pressing it runs voteNowCallback and closes the dialog. Each show also logs an
 * analytics event. All fields read rankBean safely, so a null bean leaves the text views null
 * instead of failing.
 */
package com.meldelor.coin.client.dialog.fission

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.fission.RankBean
import com.meldelor.coin.client.databinding.DialogPeopleCoinBinding
import com.meldelor.coin.lib.google.firebaseanalytics.FirebaseAnalyticsUtil
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.onClick
import com.meldelor.coin.extensions.setVisible
import com.meldelor.coin.extensions.withSpan
import com.meldelor.coin.imageloader.loadImage
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class PeopleCoinDialog(
    private val context: Context,
    private val rankBean: RankBean?,
    private val canVote: Boolean,
    private val voteNowCallback: () -> Unit,
) : BaseDialog(context) {

    private val binding = DialogPeopleCoinBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.CENTER, 300f.dpToPx().toFloat())
        window?.setWindowAnimations(R.style.Fancy_Animation_Center_Dialog)
        setCanceledOnTouchOutside(false)

        initViews()
    }

    private fun initViews() {
        with(binding) {
            ivCancel.onClick {
                dismiss()
            }
            // Each image shows the loading drawable as its placeholder until the image loads.
            ivCoin1.loadImage(rankBean?.frontImg, R.drawable.ic_common_loading_white)
            ivCoin2.loadImage(rankBean?.backImg, R.drawable.ic_common_loading_white)
            tvTitle.text = rankBean?.nickname
            tvName.text = rankBean?.title
            tvYear.text = rankBean?.year
            tvCondition.text = rankBean?.gradeInfo?.title
            // Built as label, then the count plus a space in red, then the votes string; for votes
            // = 12 it reads label, a red "12 ", then the suffix.
            tvVoteNum.text =
                SpannableStringBuilder(context.getString(R.string.Current_vote_count))
                    .append("${rankBean?.votes} ".withSpan(ForegroundColorSpan(Color.parseColor("#CA0E2D"))))
                    .append(context.getString(R.string.votes))

            ivVoteNow.setVisible(canVote)
            ivVoteNow.onClick {
                // The callback runs before dismiss, so the caller acts while this dialog is still
                // open.
                voteNowCallback()
                dismiss()
            }
        }
    }

    override fun show() {
        super.show()
        // Logged after super.show, so the event fires on every show of this dialog, including
        // repeated shows of the same instance.
        FirebaseAnalyticsUtil.logEvent("coins_show")
    }
}
