/*
 * Binds one collected-coin cell whose image container flips around the Y axis between an obverse
 * and a reverse image. bind sets the fade, count badge, name and both images. It then plays a 200
 * ms flip when the first payload is the literal "翻转", or otherwise snaps straight to the requested
 * face. Every face change pairs a rotation of flImage with visibility swaps, so only the face
 * turned toward the viewer is visible.
 */
package com.meldelor.coin.client.adapter.catalog

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.catalog.CatalogCollectListItemBean
import com.meldelor.coin.extensions.postDelayedTask
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout

@SuppressLint("SetTextI18n")
class CatalogCollectItemViewHolder(
    itemView: View,
) : BaseViewHolder(itemView) {

    private val ivObverseCoin: ImageView? = itemView.findViewById<ImageView>(R.id.ivObverseCoin)
    private val ivReverseCoin: ImageView? = itemView.findViewById<ImageView>(R.id.ivReverseCoin)
    private val flImage = itemView.findViewById<FrameLayout>(R.id.flImage)
    private val llNum: WPTShapeLinearLayout? = itemView.findViewById<WPTShapeLinearLayout>(R.id.llNum)
    private val tvNum: TextView? = itemView.findViewById<TextView>(R.id.tvNum)
    private val tvCoinName: TextView? = itemView.findViewById<TextView>(R.id.tvCoinName)
    private val tv3D = itemView.findViewById<View>(R.id.tv3D)

    init {
        // Pre-rotating the reverse image by -180 cancels the container's -180 turn when the back
        // is shown, so the back image reads the right way round instead of mirrored.
        ivReverseCoin?.rotationY = -180f
    }

    private fun playFlipAnimation(
        bean: CatalogCollectListItemBean?,
        showBack: Boolean,
    ) {
        // Cancels any flip still running so that a quick second toggle starts from the current
        // angle.
        flImage.animate()?.cancel()
        val holder = this
        if (showBack) {
            flImage.animate()
                .rotationY(-180f)
                .setDuration(200L)
                .withStartAction { holder.flipStartToFront() }
                .withEndAction { holder.flipEndToBack() }
                .start()

            // 100 is half of the 200 ms flip, when the container is edge-on at about -90 degrees,
            // so the visible face changes where the swap can't be seen.
            flImage.postDelayedTask(100L) {
                holder.resetToBack()
            }
        } else {
            // 自动翻回 front
            flImage.postDelayedTask(100L) {
                holder.resetToFront()
            }
            // Mirrors the branch above: it rotates back to 0, with the back visible first and the
            // front shown from the midpoint on.
            flImage.animate()
                .rotationY(0f)
                .setDuration(200L)
                .withStartAction { holder.flipStartToBack() }
                .withEndAction { holder.flipEndToFront() }
                .start()
        }
    }

    private fun flipStartToFront() {
        ivReverseCoin?.visibility = View.INVISIBLE
        ivObverseCoin?.visibility = View.VISIBLE
    }

    private fun flipEndToBack() {
        ivReverseCoin?.visibility = View.VISIBLE
        ivObverseCoin?.visibility = View.INVISIBLE
    }

    private fun resetToBack() {
        ivReverseCoin?.visibility = View.VISIBLE
        ivObverseCoin?.visibility = View.INVISIBLE
    }

    private fun resetToFront() {
        ivReverseCoin?.visibility = View.INVISIBLE
        ivObverseCoin?.visibility = View.VISIBLE
    }

    private fun flipStartToBack() {
        ivReverseCoin?.visibility = View.VISIBLE
        ivObverseCoin?.visibility = View.INVISIBLE
    }

    private fun flipEndToFront() {
        ivReverseCoin?.visibility = View.INVISIBLE
        ivObverseCoin?.visibility = View.VISIBLE
    }

    private fun setItemAlpha(alpha: Float) {
        // Animates alpha from its current value to the target in 1 ms, which in effect sets it at
        // once.
        ObjectAnimator.ofFloat(itemView, "alpha", alpha).apply {
            duration = 1
            start()
        }
    }

    fun bind(
        bean: CatalogCollectListItemBean?,
        showBack: Boolean,
        payloads: MutableList<Any>?,
    ) {
        // A null bean or null count is treated as 0, so such a cell is drawn at half alpha and
        // without the count badge.
        val collectNum = bean?.collectNum ?: 0L
        if (collectNum <= 0L) {
            setItemAlpha(0.5f)
        } else {
            setItemAlpha(1f)
        }

        tv3D?.setVisibleOrGone(bean?.isVr == "1")

        // The badge shows only for duplicates: a count of 2 shows it, and a count of 1 hides it.
        if (collectNum > 1) {
            llNum?.visibility = View.VISIBLE
        } else {
            llNum?.visibility = View.GONE
        }

        // Reads the raw field, so a null count renders as "xnull"; the badge is hidden in that
        // case because the count fell back to 0.
        tvNum?.text = "x${bean?.collectNum}"
        tvCoinName?.text = bean?.name

        ivObverseCoin?.loadUrl(bean?.frontImg)
        ivReverseCoin?.loadUrl(bean?.backImg)
        if (payloads?.getOrNull(0) == "翻转") {
            playFlipAnimation(bean,showBack)
        } else {
            // Without the flip payload, a rebind jumps straight to the end state of the matching
            // animation, with no motion.
            if (showBack) {
                flImage.rotationY = -180f
                ivReverseCoin?.visibility = View.VISIBLE
                ivObverseCoin?.visibility = View.INVISIBLE
            } else {
                flImage.rotationY = 0f
                ivReverseCoin?.visibility = View.INVISIBLE
                ivObverseCoin?.visibility = View.VISIBLE
            }
        }
    }

}
