/*
 * Renders feedback entries with a title, time, avatar, text that may be replaced by a translation,
 * and zero, one or several attached images. convertItem does a full bind and ends its text
 * handling with bindTranslate. onConvertPayloads reruns only bindTranslate when an
 * "updateTranslate" payload arrives, so a translation state change refreshes the label and text
 * without rebuilding the image views. Taps on the translate label go to the adapter's child-click
 * listener, and image taps open JumpPageUtil's image browser.
 */
package com.meldelor.coin.client.adapter.suggest

import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.suggest.FeedbackItemBean
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.util.divider.GridSpaceItemDecoration
import com.meldelor.coin.lib.util.route.JumpPageUtil
import com.meldelor.coin.recyclerviewx.setGridLayoutManager

class FeedbackAdapter(
    private var activity2: AppCompatActivity,
    dataList:MutableList<FeedbackItemBean>
):BaseSimpleAdapter<FeedbackItemBean,BaseViewHolder>(activity2,R.layout.item_feed_back_layout,dataList) {
    /**
     * The label text depends on translateState only when showTranslate is true: 1 gives the
     * translating label, 2 the original label, and any other value the translate label. When
     * showTranslate is false or null, the string is empty and the label is hidden.
     */
    private fun bindTranslate(helper: BaseViewHolder, bean: FeedbackItemBean) {
        val translationString = if (bean.showTranslate == true) {
            when (bean.translateState) {
                1 -> mContext.getString(R.string.Translating_)
                2 -> mContext.getString(R.string.Original)
                else -> mContext.getString(R.string.Translate)
            }
        } else {
            ""
        }
        // In BaseViewHolder.setGone, true means visible and false means gone.
        if (ObjectUtils.isNotEmpty(translationString)) {
            helper.setGone(R.id.tvTranslate,true)
            helper.setText(R.id.tvTranslate,translationString)
        } else {
            helper.setGone(R.id.tvTranslate,false)
        }
        // State 2 always shows translatedContent. State 1 shows it only once it is non-empty, so a
        // state-1 bean with empty translatedContent still shows content.
        if (bean.translateState == 2) {
            helper.setText(R.id.itemFeedContent,bean.translatedContent)
        } else if (bean.translateState == 1 && ObjectUtils.isNotEmpty(bean.translatedContent)) {
            helper.setText(R.id.itemFeedContent,bean.translatedContent)
        } else {
            helper.setText(R.id.itemFeedContent,bean.content)
        }
        // Registers the label so that its taps reach the adapter's child-click listener, which
        // decides how translateState changes.
        helper.addOnClickListener(R.id.tvTranslate)
    }
    override fun convertItem(helper: BaseViewHolder, item: FeedbackItemBean) {
        helper.setText(R.id.itemFeedName,item.title)
        helper.setText(R.id.itemFeedContent,item.content)
        if (ObjectUtils.isNotEmpty(item.formatTime)) {
            helper.setGone(R.id.itemFeedTime,true)
            helper.setText(R.id.itemFeedTime,item.formatTime)
        } else {
            helper.setGone(R.id.itemFeedTime,false)
        }
        (helper.getView<View>(R.id.itemFeedIcon) as ImageView).loadUrl(item.headImgUrl)
        // Runs after the plain content is set, so its choice between original and translated text
        // is the one that remains.
        bindTranslate(helper, item)

        val imgs: List<String>? = item.imgs
        // isEmpty covers both a null and an empty list, and hides both image containers.
        if (ObjectUtils.isEmpty(imgs)) {
            helper.setGone(R.id.itemFeedList, false)
            helper.setGone(R.id.itemFeedImgRoot, false)
        } else if (imgs != null && imgs.size == 1) {
            helper.setGone(R.id.itemFeedList, false)
            helper.setGone(R.id.itemFeedImgRoot, true)
            helper.getView<ImageView>(R.id.itemFeedImg)!!.run {
                loadUrl(imgs.getOrNull(0))
                setOnSafeClick {
                    openImagePreview(imgs,it)
                }
            }
        } else {
            helper.setGone(R.id.itemFeedList, true)
            helper.setGone(R.id.itemFeedImgRoot, false)
            helper.getView<View>(R.id.itemFeedImg).setOnSafeClick { _ ->

            }
            // Two or more images use a three-column grid with a fixed size, and a new inner
            // adapter is built on every bind.
            helper.getView<RecyclerView>(R.id.itemFeedList)!!.let {
                it.setGridLayoutManager(activity2, 3)
                it.setHasFixedSize(true)
                // The spacing decoration is added once per list view; a recycled holder keeps the
                // one it already has.
                if (it.itemDecorationCount == 0) {
                    it.addItemDecoration(GridSpaceItemDecoration(8.dp, false))
                }
                val adapter: BaseSimpleAdapter<String, BaseViewHolder> =
                    object : BaseSimpleAdapter<String, BaseViewHolder>(
                        activity2,
                        R.layout.item_feed_back_inner_layout,
                        imgs as? MutableList<String>
                    ) {
                        override fun convertItem(helper: BaseViewHolder, item: String) {
                            (helper.getView<View>(R.id.itemImg) as ImageView).loadUrl(item)
                        }
                    }
                it.setAdapter(adapter)
                // Passes the tapped cell's position so the browser opens on that image. For
                // example, tapping the third cell opens at index 2.
                adapter.setOnItemClickListener { _, _, position: Int ->
                    imgs?.let {
                        JumpPageUtil.openImageBrowser(
                            activity2,
                            it,
                            position
                        )
                    }
                }

            }
        }
    }
    /**
     * Always opens the browser at index 0, which for the single-image case is the only image.
     */
    private fun openImagePreview(imgs:List<String>,view: View) {
        JumpPageUtil.openImageBrowser(
            activity2,
            imgs,
            0
        )
    }
    override fun onConvertPayloads(
        helper: BaseViewHolder,
        item: FeedbackItemBean,
        payloads: MutableList<Any>
    ) {
        super.onConvertPayloads(helper, item, payloads)
        // Other payloads leave this row's translate label and text as they are.
        if (payloads.contains("updateTranslate")) {
            bindTranslate(helper, item)
        }

    }

    companion object

}
