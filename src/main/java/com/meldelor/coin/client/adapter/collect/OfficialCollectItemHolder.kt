/*
 * Binds one official catalog entry to a card and animates the card's flip between its front and
 * back images. Uncollected entries are greyed out and faded, and a count badge, a certified or
 * traded tag and a serial number are shown when the data has them. Both cover images load while a
 * loading GIF plays. Which face shows depends on two things together: the rotationY of
 * ivCatalogCover and which of the two images is visible. Clicks are sent to the listener set by
 * setActionListener, which is read only when a click happens.
 */
package com.meldelor.coin.client.adapter.collect

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ObjectUtils
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.catalog.OfficialDetailListBean
import com.meldelor.coin.client.helper.collect.AnimationManager
import com.meldelor.coin.client.helper.collect.setGrayscale
import com.meldelor.coin.extensions.postDelayedTask
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadAsGif
import com.meldelor.coin.imageloader.loadBitmapWithFallback
import com.meldelor.coin.lib.widgets.WPTShapeTextView
import java.util.Locale

/**
 * 官方目录集币册 item 的 ViewHolder：
 * - 正反面显示、动画、点击处理
 */
class OfficialCollectItemHolder(itemView: View) :
    BaseViewHolder(itemView) {
    /**
     * Created on first use in bind, so the start and stop calls on catalogLight in later binds of
     * this holder all go through the same manager.
     */
    private val animationManager by lazy {
        AnimationManager()
    }

    private val ivObverseCover = getView<ImageView>(R.id.ivObverseCover)
    private val ivReverseCover = getView<ImageView>(R.id.ivReverseCover)
    private val ivCatalogCover: View = getView(R.id.ivCatalogCover)
    private val tvGetIt: WPTShapeTextView = getView(R.id.tvGetIt)
    
    private val catalogLight: ImageView = getView(R.id.catalogLight)
    private val flFlagTraded: View = getView(R.id.flFlagTraded)
    private val tvTraded: TextView = getView(R.id.tvTraded)
    private val flFlagCertified: View = getView(R.id.flFlagCertified)
    private val tvFlagCertified: TextView = getView(R.id.tvFlagCertified)
    private val tvCatalogContent: TextView = getView(R.id.tvCatalogContent)
    private val clGetIt2: View = getView(R.id.clGetIt2)
    private val tvGetIt2: View = getView(R.id.tvGetIt2)
    private val tvNo: TextView = getView(R.id.tvNo)
    /**
     * Declared nullable and used only through safe calls, so the count badge is skipped when these
     * views are null.
     */
    private val llNum: View? = getView(R.id.llNum)
    private val tvNum: TextView? = getView(R.id.tvNum)
    private val ivOfficialLoading: ImageView = getView(R.id.ivOfficialLoading)

    init {
        // The reverse image starts at -180 degrees, matching the -180 rotation that ivCatalogCover
        // gets when the back is shown.
        ivReverseCover?.rotationY = -180f
    }

    /**
     * The listener receives the bean, true for a cover click or false for a GetIt button click,
     * and whether the count badge is visible.
     */
    private var actionListener: ((OfficialDetailListBean, Boolean, Boolean) -> Unit)? =
        null

    /**
     * 设置回调。
     */
    fun setActionListener(listener: ((OfficialDetailListBean, Boolean, Boolean) -> Unit)?) {
        actionListener = listener
    }

    /**
     * 绑定数据与动画。
     *
     * @param item 目录项数据
     * @param isSwitch 是否显示反面
     * @param payloads 局部刷新 payload（包含“翻转”触发翻面动画）
     */
    fun bind(item: MultiItemEntity, isSwitch: Boolean, payloads: List<Any>?) {
        // Any item that is not an OfficialDetailListBean makes detail null, so hasCollected is
        // false and the greyed, faded look is applied.
        val detail = item as? OfficialDetailListBean
        val hasCollected = (detail?.isCollect == true)
        if (hasCollected) {
            ivObverseCover.setGrayscale(false)
            ivReverseCover.setGrayscale(false)
            ivObverseCover.alpha = 1f
            ivReverseCover.alpha = 1f
            tvCatalogContent.alpha = 1f
            flFlagTraded.alpha = 1f
            flFlagCertified.alpha = 1f
        } else {
            ivObverseCover.setGrayscale(true)
            ivReverseCover.setGrayscale(true)
            ivObverseCover.alpha = 0.3f
            ivReverseCover.alpha = 0.3f
            tvCatalogContent.alpha = 0.3f
            flFlagTraded.alpha = 0.3f
            flFlagCertified.alpha = 0.3f
        }


        // GetIt 按钮始终正常显示
        tvGetIt.alpha = 1f


        // For example, collectNum 3 shows the badge with "x3", while 1, 0 or null hides it.
        val showNumber = (detail?.collectNum ?: 0) > 1
        if (showNumber) {
            llNum?.visibility = View.VISIBLE
        } else {
            llNum?.visibility = View.GONE
        }
        // The text is set even when the badge is hidden.
        tvNum?.text = "x" + detail?.collectNum

        // 加载封面期间显示 loading 动图
        ivOfficialLoading.loadAsGif(R.drawable.ic_official_loading)
        // The cast yields null when the drawable is not a GifDrawable at this point, and then the
        // start and stop calls are skipped.
        val gifDrawable = ivOfficialLoading.drawable as? GifDrawable
        gifDrawable?.start()
        ivOfficialLoading.visibility = View.VISIBLE
        ivOfficialLoading.alpha = 0.56f

        // Both covers use the same completion callback, so whichever image finishes first hides
        // the loading GIF.
        ivObverseCover.loadBitmapWithFallback(
            detail?.frontImg,
            R.drawable.ic_common_loading
        ) { _ ->
            gifDrawable?.stop()
            ivOfficialLoading.visibility = View.GONE
        }

        ivReverseCover.loadBitmapWithFallback(
            detail?.backImg,
            R.drawable.ic_common_loading
        ) { _ ->
            gifDrawable?.stop()
            ivOfficialLoading.visibility = View.GONE
        }

        setText(R.id.tvCatalogContent, detail?.name)
        // Tags are compared case-insensitively with Locale.ROOT, so "CERTIFIED" and "certified"
        // both match. Hidden flags use INVISIBLE, so they keep their space in the layout.
        val tagLower = detail?.tagItem?.lowercase(Locale.ROOT)
        if (tagLower == "Certified".lowercase(Locale.ROOT)) {
            tvFlagCertified.text = detail?.tagItem
            flFlagCertified.visibility = View.VISIBLE
            flFlagTraded.visibility = View.INVISIBLE
        } else if (detail?.tagItem?.lowercase(Locale.ROOT) == "Traded".lowercase(Locale.ROOT)) {
            tvTraded.text = detail.tagItem
            flFlagCertified.visibility = View.INVISIBLE
            flFlagTraded.visibility = View.VISIBLE
        } else {
            flFlagCertified.visibility = View.INVISIBLE
            flFlagTraded.visibility = View.INVISIBLE
        }

        // This branch runs only when detail is non-null and isGetIt is explicitly false. It hides
        // both GetIt controls and the glow, and stops the pulse so it does not keep running on a
        // recycled view.
        if (detail?.isGetIt == false) {
            tvGetIt.visibility = View.GONE
            clGetIt2.visibility = View.GONE
            catalogLight.visibility = View.GONE
            animationManager.stopScaleAnimation(catalogLight)
            // In this branch the cover is the only view given a click handler, and it reports true
            // as the second argument.
            ivCatalogCover.setOnSafeClick {
                actionListener?.invoke(
                    detail,
                    true,
                    showNumber
                )
            }
        } else {
            // Collected entries show tvGetIt. Uncollected entries show the clGetIt2 group instead.
            if (detail?.isCollect == true) {
                tvGetIt.visibility = View.VISIBLE
                clGetIt2.visibility = View.GONE
            } else {
                tvGetIt.visibility = View.GONE
                clGetIt2.visibility = View.VISIBLE
            }
            catalogLight.visibility = View.VISIBLE
            // The glow behind the card pulses up to 1.5 times its size while the entry is in the
            // GetIt state.
            animationManager.startScaleAnimation(
                catalogLight,
                maxScale = 1.5f
            )
            // The cover click passes true, and both GetIt buttons pass false.
            ivCatalogCover.setOnSafeClick { actionListener?.invoke(detail!!, true, showNumber) }
            tvGetIt.setOnSafeClick { actionListener?.invoke(detail!!, false, showNumber) }
            tvGetIt2.setOnSafeClick { actionListener?.invoke(detail!!, false, showNumber) }
        }

        // Only the first payload is checked. A flip payload animates from the current pose. Any
        // other bind sets the rotation and face visibility directly, which also resets a recycled
        // view.
        val isFlipPayload = payloads?.getOrNull(0) == "翻转"
        if (isFlipPayload) {
            flipCover(isSwitch)
        } else {
            if (isSwitch) {
                ivCatalogCover.rotationY = -180f
                ivReverseCover?.visibility = View.VISIBLE
                ivObverseCover?.visibility = View.INVISIBLE
            } else {
                ivCatalogCover.rotationY = 0f
                ivReverseCover?.visibility = View.INVISIBLE
                ivObverseCover?.visibility = View.VISIBLE
            }
        }
        // ObjectUtils.isNotEmpty treats both null and an empty string as empty, and either case
        // hides tvNo.
        if (ObjectUtils.isNotEmpty(detail?.serialNumber)){
            tvNo.visibility = View.VISIBLE
            tvNo.text = detail?.serialNumber
        }else{
            tvNo.visibility = View.GONE
        }
    }



    /**
     * 翻面动画：在 isSwitch 与相反状态之间过渡。
     */
    private fun flipCover(isSwitch: Boolean) {
        // 取消正在执行的动画，避免叠加
        ivCatalogCover?.animate()?.cancel()

        // Flipping to the back rotates to -180 over 200 ms. The front stays visible at the start,
        // the delayed task swaps to the back at 100 ms (the halfway point), and the end action
        // sets the same faces again.
        if (isSwitch) {
            ivCatalogCover?.animate()
                ?.rotationY(-180f)
                ?.setDuration(200)
                ?.withStartAction {
                    ivReverseCover?.visibility = View.INVISIBLE
                    ivObverseCover?.visibility = View.VISIBLE
                }
                ?.withEndAction {
                    ivReverseCover?.visibility = View.VISIBLE
                    ivObverseCover?.visibility = View.INVISIBLE
                }
                ?.start()
            ivCatalogCover.postDelayedTask(100L) {
                ivReverseCover?.visibility = View.VISIBLE
                ivObverseCover?.visibility = View.INVISIBLE
            }

        } else {
            // Flipping to the front mirrors the back flip: it rotates to 0, shows the back at the
            // start, swaps to the front at 100 ms, and sets the front again when the animation
            // ends.
            ivCatalogCover.postDelayedTask(100L) {
                ivReverseCover?.visibility = View.INVISIBLE
                ivObverseCover?.visibility = View.VISIBLE
            }
            ivCatalogCover.animate()
                ?.rotationY(0f)
                ?.setDuration(200)
                ?.withStartAction {
                    ivReverseCover?.visibility = View.VISIBLE
                    ivObverseCover?.visibility = View.INVISIBLE
                }
                ?.withEndAction {
                    ivReverseCover?.visibility = View.INVISIBLE
                    ivObverseCover?.visibility = View.VISIBLE
                }
                ?.start()
        }
    }
}
