/*
 * A custom ConstraintLayout that shows one of two panels for a fission activity: an add-coins
 * panel or a my-coin panel. The caller picks a panel by calling showAddCoins or showMyCoins. Each
 * call hides the other panel, then rebinds the text, images and click handlers from the given
 * bean. Taps are passed back to the caller through a callback or a FissionActivityListener. The
 * host activity is taken from the context once, in init.
 */
package com.meldelor.coin.client.widgets.fission

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldelor.coin.client.bean.fission.FissionActivityInfoBean
import com.meldelor.coin.client.databinding.FissionQuicklyViewBinding
import com.meldelor.coin.client.dialog.fission.UploadCoinDialog
import com.meldelor.coin.client.helper.fission.FissionActivityListener
import com.meldelor.coin.client.util.login.GoogleLoginUtil
import com.meldelor.coin.extensions.onClick
import com.meldelor.coin.imageloader.loadImage

class FissionQuicklyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: FissionQuicklyViewBinding
    private var activity: AppCompatActivity? = null
    private var loginUtil: GoogleLoginUtil? = null

    init {
        // Passing true attaches the inflated views directly as children of this layout.
        binding = FissionQuicklyViewBinding.inflate(LayoutInflater.from(context), this, true)
        // This is a safe cast, so activity is null when the context is not an AppCompatActivity.
        // In that case tapping add-coins does nothing.
        activity = context as? AppCompatActivity
        loginUtil = activity?.let { GoogleLoginUtil(it) }
    }

    /**
     * 显示添加硬币界面（Add coins）
     */
    fun showAddCoins(bean: FissionActivityInfoBean, function: (() -> Unit)?) {
        binding.clAddCoins.visibility = View.VISIBLE
        binding.clMyCoins.visibility = View.GONE

        binding.tvActivityTime.text = "Activity Time：${bean.activityStartTime} - ${bean.activityEndTime}"

        binding.ivAddCoins.onClick {
            activity?.let {
                // The caller's function runs only as the dialog's callback, never directly from
                // the tap.
                UploadCoinDialog.showIfLoggedIn(it, bean) {
                    function?.invoke()
                }
            }
        }
    }

    /**
     * 显示我的硬币界面（My coin）
     */
    fun showMyCoins(bean: FissionActivityInfoBean,listener: FissionActivityListener?) {
        binding.clAddCoins.visibility = View.GONE
        binding.clMyCoins.visibility = View.VISIBLE
        // When myCoin is null, both image loads receive null.
        binding.ivCoinOne.loadImage(bean.myCoin?.frontImg)
        binding.ivCoinTwo.loadImage(bean.myCoin?.backImg)
        binding.tvMyCoinsTitle.text = "My coin"
        // The count shows 0 when myCoin or its votes is null.
        binding.tvReceivedVotesCount.text = "Received votes: ${bean?.myCoin?.votes ?: 0}"
        // coinState 为 2 时显示审核被拒，并提供重新上传
        if (bean?.coinState != null && bean.coinState == 2) {
            binding.flReviewRejected.visibility = View.VISIBLE
            binding.tvInvitationToVote.text = "Re-upload Coin"
            // In the rejected state, the same button starts a re-upload through onAddCoinsClick
            // instead of onVoteClick.
            binding.ivInvitationToVote.onClick {
                listener?.onAddCoinsClick()
            }
        } else {
            // Any coinState other than 2, including null, takes this path and hides the rejection
            // banner.
            binding.flReviewRejected.visibility = View.GONE
            binding.tvInvitationToVote.text = "Invitation to vote"
            binding.ivInvitationToVote.onClick {
                listener?.onVoteClick()
            }
        }
        binding.tvMyCoinsActivityTime.text =  "Activity Time：${bean.activityStartTime} - ${bean.activityEndTime}"
        // Tapping either coin image opens the ranking.
        binding.ivCoinOne.onClick { listener?.onRankingClick() }
        binding.ivCoinTwo.onClick { listener?.onRankingClick() }
    }

}
