/*
 * Lists a coin's obverse and reverse lettering as bulleted rows in two non-scrolling lists. Each
 * adapter is built in init around a list this view owns. setLetters refills that same list in
 * place and notifies the adapter, and it hides a side's header and list when that side has no
 * entries.
 */
package com.meldelor.coin.client.widgets.recognition

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.LetterBean
import com.meldelor.coin.client.databinding.ActivityCoinRecognitionLetteringViewBinding

class ResultLetteringView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ActivityCoinRecognitionLetteringViewBinding.bind(
        View.inflate(context, R.layout.activity_coin_recognition_lettering_view, this)
    )

    /**
     * This is null when the context is not itself an AppCompatActivity. In that case init sets no
     * layout managers or adapters, and the notify calls in setLetters reach no adapter.
     */
    private val activity = context as? AppCompatActivity

    private val obverseItems = arrayListOf<String>()
    private val reverseItems = arrayListOf<String>()

    init {
        activity?.let {
            // Vertical scrolling is turned off so that each list does not scroll on its own inside
            // the surrounding layout.
            binding.rvObverse.layoutManager = object : LinearLayoutManager(it) {
                override fun canScrollVertically() = false
            }
            binding.rvReverse.layoutManager = object : LinearLayoutManager(it) {
                override fun canScrollVertically() = false
            }

            // obverseItems is passed in as the data, and setLetters refills it in place and then
            // notifies, rather than handing over a new list.
            binding.rvObverse.adapter = object : BaseSimpleAdapter<String?, BaseViewHolder>(
                it, R.layout.item_recognition_lettering, obverseItems
            ) {
                override fun convertItem(helper: BaseViewHolder, item: String?) {
                    // A null entry still renders as a bullet with empty text.
                    helper.getView<TextView>(R.id.tvLetteringDesc).text = "• ${item ?: ""}"
                }
            }

            binding.rvReverse.adapter = object : BaseSimpleAdapter<String?, BaseViewHolder>(
                it, R.layout.item_recognition_lettering, reverseItems
            ) {
                override fun convertItem(helper: BaseViewHolder, item: String?) {
                    helper.getView<TextView>(R.id.tvLetteringDesc).text = "• ${item ?: ""}"
                }
            }
        }
    }

    fun setLetters(letterBean: LetterBean?) {
        // Each side is handled independently; a bean with obverse entries and an empty reverse
        // shows only the obverse header and list. On empty input, the previous items are hidden
        // but not cleared.
        if (ObjectUtils.isNotEmpty(letterBean?.obverse)) {
            binding.tvObverse.visibility = View.VISIBLE
            binding.rvObverse.visibility = View.VISIBLE
            obverseItems.clear()
            obverseItems.addAll(letterBean?.obverse!!)
            binding.rvObverse.adapter?.notifyDataSetChanged()
        } else {
            binding.tvObverse.visibility = View.GONE
            binding.rvObverse.visibility = View.GONE
        }

        if (ObjectUtils.isNotEmpty(letterBean?.reverse)) {
            binding.tvReverse.visibility = View.VISIBLE
            binding.rvReverse.visibility = View.VISIBLE
            reverseItems.clear()
            reverseItems.addAll(letterBean?.reverse!!)
            binding.rvReverse.adapter?.notifyDataSetChanged()
        } else {
            binding.tvReverse.visibility = View.GONE
            binding.rvReverse.visibility = View.GONE
        }
    }
}
