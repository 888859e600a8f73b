/*
 * Shows local media thumbnails in a grid and keeps an ordered multi-selection in selectedList,
 * where each picked item carries its 1-based pick order in num. Callers change the selection
 * through toggleSelection, select or selectRange. Each of these updates selectedList and sets or
 * renumbers num, then refreshes the touched rows. At the boundary counts found by checkSelection,
 * it also schedules a full rebind. convertItem reads selectedList on every bind to decide the
 * badge, shadow and number, and records the bound row index in the item so later refreshes can
 * target it. The listener supplies the selection cap and the highlighted row, and both are read
 * afresh on each use.
 */
package com.meldelor.coin.client.adapter.gallery

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.extensions.runDelayedUntilDestroy
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.ValueOf

class GalleryAdapter(
    mContext: AppCompatActivity,
    private val mDataList: ArrayList<LocalMedia>,
    private val onGalleryAdapterListener: OnGalleryAdapterListener
) : BaseSimpleAdapter<LocalMedia, BaseViewHolder>(mContext, R.layout.item_gallery, mDataList) {
    /**
     * Selection in pick order, where index i holds the item numbered i+1 after renumberSelected.
     * Bound items are matched against it by path or id in bindSelectedNum.
     */
    val selectedList = ArrayList<LocalMedia>()

    /**
     * 是否可以选择
     */
    protected fun checkCanSelect(currentMedia: LocalMedia, select: Boolean): Int {
        // Returns 200 when the media may be toggled, and -1 after logging and toasting when the
        // cap blocks it; callers compare against 200. Only adding can be blocked, since
        // isSelectionLimitReached ignores media that is already checked.
        val pictureType = currentMedia.mimeType
        val cunrrent: Long = currentMedia.duration
        val isMax = isSelectionLimitReached(
            currentMedia,
            select,
            pictureType,
            currentMedia.size,
            cunrrent
        )
        if (isMax) {
            WPTLogger.error("tag", "超过最大选择数量 -- > 2")
            FancyToast.showWithOptions(
                mContext, mContext.getString(R.string.app_Favorites_pldr_selection_limit_exceeded),
                false, true
            )
            return -1
        }
        return 200
    }

    /**
     * True only when adding (isChecked false) to a list already at maxSelectCount; the media, mime
     * type, size and duration are accepted but not consulted. Example: with cap 9 and 9 selected,
     * an unselected item gives true and a deselect gives false.
     */
    fun isSelectionLimitReached(
        media: LocalMedia?,
        isChecked: Boolean,
        mimeType: String?,
        size: Long,
        duration: Long
    ): Boolean = !isChecked && selectedList.size >= onGalleryAdapterListener.maxSelectCount

    /**
     * 选择效验规则
     */
    private fun checkSelection(isSelected: Boolean): Boolean {
        // True at counts where the whole grid is rebound: empty, first item just added, full, or
        // one below full after a removal. Example with cap 9: adding the 9th gives size 9, so
        // true; removing from 9 leaves 8 with isSelected false, so true; adding the 5th gives
        // false, so only that row refreshes.
        val maxSelectCount = onGalleryAdapterListener.maxSelectCount
        return selectedList.size == 0 ||
                (isSelected && selectedList.size == 1) ||
                selectedList.size == maxSelectCount ||
                (!isSelected && selectedList.size == maxSelectCount - 1)
    }


    override fun convertItem(helper: BaseViewHolder, item: LocalMedia) {
        val ivPicture = helper.getView<ImageView>(R.id.ivPicture)
        val tvSelectNum = helper.getView<TextView>(R.id.tvSelectNum)
        val viewBgShadow = helper.getView<View>(R.id.viewBgShadow)
        val ivUnSelectNum = helper.getView<View>(R.id.ivUnSelectNum)
        val ivBatchHistory = helper.getView<View>(R.id.ivBatchHistory)
        val ivQuickSelection = helper.getView<View>(R.id.ivQuickSelection)
        // Fixed 200x200 center-cropped load with a loading placeholder while the image arrives.
        Glide.with(mContext)
            .load(item.path)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.ic_common_loading)
                    .override(200, 200)
                    .centerCrop()
            )
            .into(ivPicture)
        // Stores the row index in the item so select, toggleSelection and renumberSelected can
        // notify this exact row later.
        item.position = helper.adapterPosition
        val isChecked = bindSelectedNum(tvSelectNum, item)
        tvSelectNum.setVisibleOrGone(isChecked)
        viewBgShadow.setVisibleOrGone(isChecked)
        ivUnSelectNum.setVisibleOrGone(!isChecked)
        ivBatchHistory.setVisibleOrGone(false)
        // Only the row whose layout position equals the listener's currentPosition shows this
        // marker.
        ivQuickSelection.setVisibleOrGone(helper.layoutPosition == onGalleryAdapterListener.currentPosition)
    }

    private fun bindSelectedNum(tvSelectNum: TextView, currentLocalMedia: LocalMedia): Boolean {
        // 如果存在则修改他的数量并刷新
        tvSelectNum.text = ""
        // The text was cleared just before, so a recycled view never keeps an earlier number. The
        // first selected entry with the same path or id copies its num onto the bound item and
        // takes the bound position. This keeps both objects in step even when they are distinct
        // instances.
        selectedList.forEach { media ->
            if (TextUtils.equals(media.path, currentLocalMedia.path) ||
                media.id == currentLocalMedia.id
            ) {
                currentLocalMedia.num = media.num
                media.position = currentLocalMedia.position
                tvSelectNum.text = ValueOf.toString(currentLocalMedia.num)
                return true
            }
        }
        return false
    }

    fun select(currentMedia: LocalMedia, isChecked: Boolean) {
        // Add-only path: a checked item returns at once, and nothing is removed here. The new item
        // is numbered by the new list size, so the third pick gets 3.
        if (isChecked) return
        selectedList.add(currentMedia)
        currentMedia.num = selectedList.size
        val isCheck = checkSelection(true)
        if (isCheck) {
            notifyItemChanged(currentMedia.getPosition())
            mActivity.runDelayedUntilDestroy(100) { notifyAllChanged(this) }
        } else {
            notifyItemChanged(currentMedia.getPosition())
        }
    }

    private fun refreshAfterSelectionChange(
        isRemove: Boolean,
        currentLocalMedia: LocalMedia
    ) {
        // isRemove is inverted because checkSelection asks whether the change was an addition.
        val isCheck = checkSelection(!isRemove)
        if (isCheck) {
            notifyItemChanged(currentLocalMedia.getPosition())
            // The full rebind is queued with delay 100 through the activity's
            // runDelayedUntilDestroy, after the single-row refresh above.
            mActivity.runDelayedUntilDestroy(100) {
                notifyAllChanged(
                    this
                )
            }
        } else {
            notifyItemChanged(currentLocalMedia.getPosition())
        }
        if (isRemove) {
            // Removal leaves a gap in the numbering, so the rest are renumbered: A1, B2, C3 minus
            // B becomes A1, C2.
            renumberSelected(true)
        }
    }

    fun toggleSelection(
        currentMedia: LocalMedia,
        isChecked: Boolean
    ): Int {
        // isChecked means the item is currently selected. The method returns -1 when the cap
        // blocks an addition, 1 after a removal and 0 after an addition.
        val result = checkCanSelect(currentMedia, isChecked)
        if (result != 200) return -1
        val isRemove = isChecked
        if (isRemove) {
            selectedList.remove(currentMedia)
        } else {
            selectedList.add(currentMedia)
            currentMedia.setNum(selectedList.size)
        }
        refreshAfterSelectionChange(isRemove, currentMedia)
        return if (isRemove) 1 else 0
    }

    fun selectRange(startPosition: Int, endPosition: Int) {
        // Negative or equal endpoints do nothing. Otherwise both endpoints are used directly as
        // indices into mDataList.
        if (startPosition < 0 || endPosition < 0 || startPosition == endPosition) return
        val from = minOf(startPosition, endPosition)
        val to = maxOf(startPosition, endPosition)
        val movingDown = startPosition <= endPosition
        val orderedSelection = mutableListOf<LocalMedia>()

        // 返回 false 时停止继续选择
        fun tryAppendSelection(position: Int): Boolean {
            val media = mDataList[position]
            if (selectedList.contains(media)) return true
            val result = checkCanSelect(media, false)
            if (result != 200) return false
            orderedSelection.add(media)
            return true
        }

        // Walks upward from the lower index to the higher, skipping items already selected.
        // selectedList does not grow during the walk, so checkCanSelect either passes for every
        // item or fails on the first unselected one when the list is already full.
        var next = from
        while (true) {
            if (!tryAppendSelection(next)) break
            if (next == to) break
            next++
        }
        // Dragging upward reverses the order so the item where the drag began is numbered first.
        if (!movingDown) {
            orderedSelection.reverse()
        }

        // Only as many items as fit are appended. Example: with cap 9 and 6 selected, a drag from
        // 10 up to 2 over unselected items gives 10..2. The first three, 10, 9 and 8, become
        // numbers 7, 8 and 9.
        val remainingSlots = onGalleryAdapterListener.maxSelectCount - selectedList.size
        if (remainingSlots > 0) {
            orderedSelection.shuffleToSelection(remainingSlots)
        }
    }

    private fun MutableList<LocalMedia>.shuffleToSelection(remainingSlots: Int) {
        // Takes from the front in list order, then renumbers and refreshes every selected row.
        val toAppend = this.take(remainingSlots)
        selectedList.addAll(toAppend)
        renumberSelected(true)
    }

    private fun renumberSelected(refreshItems: Boolean) {
        // Numbers are 1-based indices into selectedList, and each renumbered item's row is
        // refreshed when refreshItems is true.
        for (index in selectedList.indices) {
            val item = selectedList.getOrNull(index) ?: return
            item.setNum(index + 1)
            if (refreshItems) {
                notifyItemChanged(item.getPosition())
            }
        }
    }

    fun syncEditedState(currentLocalMedia: LocalMedia?): Boolean {
        // Returns whether the media is selected, and false for null. For selected media whose
        // compareLocalMedia was edited, the crop path and edit flag are copied over; isCut becomes
        // true only for a non-empty crop path.
        if (currentLocalMedia == null) return false
        val exists = selectedList.contains(currentLocalMedia)
        if (exists) {
            val selectedLocalMedia = currentLocalMedia.compareLocalMedia
            if (selectedLocalMedia != null && selectedLocalMedia.isEditorImage) {
                currentLocalMedia.cutPath = selectedLocalMedia.cutPath
                currentLocalMedia.isCut = !TextUtils.isEmpty(selectedLocalMedia.cutPath)
                currentLocalMedia.isEditorImage = selectedLocalMedia.isEditorImage
            }
        }
        return exists
    }

    /**
     * maxSelectCount is read on every limit check and currentPosition on every bind, so changes
     * take effect without rebuilding the adapter.
     */
    interface OnGalleryAdapterListener {
        val maxSelectCount: Int
        val currentPosition: Int
    }

    companion object {
        /**
         * Rebinds every row so all badges and shadows are redrawn after a boundary change.
         */
        private fun notifyAllChanged(adapter: GalleryAdapter) {
            adapter.notifyDataSetChanged()
        }
    }
}
