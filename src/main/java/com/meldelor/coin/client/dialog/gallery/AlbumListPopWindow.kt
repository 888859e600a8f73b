/*
 * A full-screen, transparent PopupWindow whose list is built once from the folders and bucket id
 * given at construction. The inner adapter reads the outer folders and statusListener directly, so
 * a listener set after construction still reaches every row. Opening is reported from
 * showAsDropDown(anchor), and closing only from the dismiss listener, so a row tap, a background
 * tap or an outside touch all end in onDismissPopupWindow.
 */
package com.meldelor.coin.client.dialog.gallery

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.client.databinding.DialogAlbumListBinding
import com.meldelor.coin.client.databinding.ItemAlbumListBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadImage
import com.luck.picture.lib.entity.LocalMediaFolder

/**
 * Album picker dropped below the gallery title: one row per folder (first image, name, count),
 * the current folder ticked. Tapping a row reports it and closes; tapping the dimmed area below
 * the list only closes. The listener also hears when the window opens and closes, so the caller
 * can turn its arrow.
 */
class AlbumListPopWindow(
    context: Context,
    private val folders: List<LocalMediaFolder>,
    private val currentBucketId: Long,
) : PopupWindow(context) {

    /**
     * onFolderClick takes a nullable folder, but the rows below always pass the non-null folder of
     * their position.
     */
    interface OnPopupWindowStatusListener {
        fun onShowPopupWindow()
        fun onFolderClick(folder: LocalMediaFolder?)
        fun onDismissPopupWindow()
    }

    private val binding = DialogAlbumListBinding.inflate(LayoutInflater.from(context))
    private var statusListener: OnPopupWindowStatusListener? = null

    init {
        contentView = binding.root
        // Both sizes fill the screen so the dimmed rootViewBg covers everything under the list and
        // its taps reach the dismiss handler.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // Focusable and outside-touchable together with a background drawable let touches outside
        // the window close it; the transparent drawable keeps the layout's own dimming visible.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.folderList.layoutManager = LinearLayoutManager(context)
        binding.folderList.adapter = FolderAdapter()
        binding.rootViewBg.setOnSafeClick { dismiss() }
        // This is the only place onDismissPopupWindow is sent, which is why every way of closing
        // reports it.
        setOnDismissListener { statusListener?.onDismissPopupWindow() }
    }

    fun setOnPopupWindowStatusListener(listener: OnPopupWindowStatusListener) {
        statusListener = listener
    }

    /**
     * Callers must open the window through this one-argument overload to get onShowPopupWindow,
     * which is sent after the window is on screen.
     */
    override fun showAsDropDown(anchor: View?) {
        super.showAsDropDown(anchor)
        statusListener?.onShowPopupWindow()
    }

    private class FolderViewHolder(val binding: ItemAlbumListBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class FolderAdapter : RecyclerView.Adapter<FolderViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder =
            FolderViewHolder(ItemAlbumListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        /**
         * The folder list is fixed at construction and never changed here, so the count never
         * changes.
         */
        override fun getItemCount(): Int = folders.size

        override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
            val folder = folders[position]
            with(holder.binding) {
                ivFirstImage.loadImage(folder.firstImagePath)
                tvAlbumName.text = folder.folderName
                // Example: a folder with folderTotalNum 12 shows "(12)".
                tvAlbumNum.text = "(${folder.folderTotalNum})"
                // INVISIBLE keeps the tick's space, so the name and count line up whether a row is
                // ticked or not.
                ivAlbumSelect.visibility =
                    if (folder.bucketId == currentBucketId) View.VISIBLE else View.INVISIBLE
                // The folder is reported before dismiss, so the listener always hears
                // onFolderClick before onDismissPopupWindow.
                root.setOnSafeClick {
                    statusListener?.onFolderClick(folder)
                    dismiss()
                }
            }
        }
    }
}
