/*
 * Fills a GalleryAdapter with device images from one folder at a time, in pages of 50. init must
 * run first: it hooks the adapter's load-more callback to loadNextPage, builds the image loader,
 * stores all albums in folders and then loads the recent folder. selectFolder and reload restart
 * at page 1, while scrolling appends later pages; both paths share currentFolder and pageNum, so
 * each next page comes from the folder that is current at that moment.
 */
package com.meldelor.coin.client.util.gallery

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.gallery.GalleryAdapter
import com.meldelor.coin.lib.logger.WPTLogger
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.luck.picture.lib.interfaces.OnQueryDataResultListener
import com.luck.picture.lib.loader.IBridgeMediaLoader

class ImageScanUtil(
    private val activity: AppCompatActivity,
    private val galleryAdapter: GalleryAdapter,
    private val recyclerView: RecyclerView,
    val listener: OnImageScanListener,
) {

    private var mediaLoader: IBridgeMediaLoader? = null

    private var currentFolder: LocalMediaFolder? = null

    val folders = ArrayList<LocalMediaFolder>()

    /**
     * The flag holds the loader's has-next-page answer: true re-arms load more, false ends it for
     * this folder.
     */
    private fun showFirstPage(result: ArrayList<LocalMedia>, isFirst: Boolean) {
        galleryAdapter.data.clear()
        galleryAdapter.data.addAll(result)
        galleryAdapter.setNewData(galleryAdapter.data)
        if (isFirst) {
            galleryAdapter.loadMoreComplete()
        } else {
            galleryAdapter.loadMoreEnd(true)
        }
    }

    /**
     * An empty page adds nothing but still updates the load-more state from the same has-next-page
     * flag.
     */
    private fun appendNextPage(result: List<LocalMedia>, isFirst: Boolean) {
        if (ObjectUtils.isNotEmpty(result)) {
            galleryAdapter.addData(result)
        }
        if (isFirst) {
            galleryAdapter.loadMoreComplete()
        } else {
            galleryAdapter.loadMoreEnd(true)
        }
    }

    private var pageNum = 1
    private var pageSize = 50

    /**
     * The listener is passed currentFolder, not the bucket id, so callers set currentFolder before
     * calling this.
     */
    private fun loadFirstPage(bucketId: Long) {
        pageNum = 1
        mediaLoader?.loadPageMediaData(bucketId, 1, pageSize, object :
            OnQueryDataResultListener<LocalMedia>() {
            override fun onComplete(result: ArrayList<LocalMedia>, isHasNextPage: Boolean) {
                super.onComplete(result, isHasNextPage)
                listener.onFolderSelected(currentFolder)
                showFirstPage(result, isHasNextPage)
            }
        })
    }

    private fun loadNextPage() {
        // Incremented before the request, so the first scroll-triggered call after a folder loads
        // asks for page 2; without a folder the bucket id falls back to 0.
        pageNum++
        mediaLoader?.loadPageMediaData(
            currentFolder?.bucketId ?: 0L,
            pageNum,
            pageSize,
            object : OnQueryDataResultListener<LocalMedia>() {

                override fun onComplete(result: ArrayList<LocalMedia>, isHasNextPage: Boolean) {
                    appendNextPage(result, isHasNextPage)
                }
            })
    }

    fun selectFolder(localMediaFolder: LocalMediaFolder) {
        currentFolder = localMediaFolder
        loadFirstPage(localMediaFolder.bucketId)
    }

    /**
     * A pseudo folder with bucket id -1 is made only when none is chosen yet, so a folder picked
     * before albums arrive is kept.
     */
    private fun loadRecentFolder(): Boolean {
        if (currentFolder == null) {
            currentFolder = LocalMediaFolder().apply {
                bucketId = -1
                folderName = activity.getString(R.string.app_Favorites_pldr_recent)
            }
        }
        loadFirstPage(currentFolder!!.bucketId)
        return true
    }

    fun getCurrentBucketId(): Long? {
        return currentFolder?.bucketId
    }


    fun init() {
        galleryAdapter.setPreLoadNumber(10)
        galleryAdapter.enableLoadMore(recyclerView) { loadNextPage() }
        // The loader covers image mime types only, with a minimum file size filter.
        mediaLoader = PictureSelector.create(activity)
            .dataSource(SelectMimeType.ofImage())
            .setFilterMinFileSize(10L)
            .buildMediaLoader()
        mediaLoader?.loadAllAlbum { result: List<LocalMediaFolder> ->
            for (media in result) {
                WPTLogger.error(
                    "tag",
                    "加载相册目录：it = ${media.folderName}, id = ${media.bucketId} 总数量 = ${media.folderTotalNum}"
                )
            }
            // Replaced, not merged, on each album load.
            folders.clear()
            folders.addAll(result)
            loadRecentFolder()
        }
    }

    fun reload() {
        currentFolder?.let {
            loadFirstPage(it.bucketId)
        }
    }

    interface OnImageScanListener {
        fun onFolderSelected(item: LocalMediaFolder?)
    }

}
