/*
 * Shows the labels, property/value details, joined tag text and image of a coin's front and back,
 * with each side in its own container. bindInfo clears both sides through resetFlowLayouts, then
 * fills the front flow layout with tag items followed by detail items, and does the same for the
 * back. showObverse and showReverse only switch which side's container is visible, and they work
 * independently of binding.
 */
package com.meldelor.coin.client.widgets.recognition

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.CoinResultObverseReverseInfoBean
import com.meldelor.coin.client.bean.CoinResultObverseReverseItemDetailsInfoBean
import com.meldelor.coin.client.bean.CoinResultObverseReverseItemInfoBean
import com.meldelor.coin.client.databinding.IncludePhysicalInfoDetailsViewBinding
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.widgets.layout.FlowLayout

class ResultPhysicalImageInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var binding: IncludePhysicalInfoDetailsViewBinding =
        IncludePhysicalInfoDetailsViewBinding.bind(inflate(context, R.layout.include_physical_info_details_view, this))
    private var activity:AppCompatActivity? = null
    /**
     * Removes the children added by an earlier bindInfo so items do not pile up on repeat calls,
     * and hides every section. bindInfo and bindOtherInfo only ever make sections visible, so this
     * reset is what keeps a side with no data hidden.
     */
    private fun resetFlowLayouts(){
        binding.flowLayoutObserve.removeAllViews()
        binding.flowLayoutObserve.visibility = GONE
        binding.flowLayoutReverse.removeAllViews()
        binding.flowLayoutReverse.visibility = GONE
        binding.tvOtherInfoReverse.visibility = GONE
        binding.tvOtherInfo.visibility = GONE
    }
    init {
        activity = context as? AppCompatActivity
        initViews()
    }
    private fun initViews(){

    }

    /**
     * The item is inflated against the flow layout without attaching, then added with MATCH_PARENT
     * width and WRAP_CONTENT height, so each detail spans a full row. A missing title or value
     * view is skipped rather than set.
     */
    private fun addDetailItem(layout: FlowLayout, bean: CoinResultObverseReverseItemDetailsInfoBean) {
        val inflater: LayoutInflater = LayoutInflater.from(activity)
        val lay = inflater.inflate(R.layout.item_physical_info_detail, layout, false)
        val tvTitle: TextView? = lay.findViewById(R.id.tvDescriotionTitle)
        val tvInfo: TextView? = lay.findViewById(R.id.tvDescriotion)
        if(tvTitle != null)tvTitle.text = bean.property
        if(tvInfo != null)tvInfo.text = bean.value
        layout.addView(lay,ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

    }
    /**
     * Tag items are inflated with no parent and given WRAP_CONTENT in both directions, so several
     * tags can sit side by side on one row of the flow layout.
     */
    private fun addTagItem(layout: FlowLayout, bean: String?) {
        val inflater: LayoutInflater = LayoutInflater.from(activity)
        val lay = inflater.inflate(R.layout.item_physical_info_tag, null)
        val btn = lay.findViewById<TextView>(R.id.btn)
        btn.text = bean
        layout.addView(lay,ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
    /**
     * Joins the tags with a newline between each pair and none after the last; for example, tags
     * a, b, c give a, newline, b, newline, c. With null or empty tags the text stays empty and the
     * view is left untouched, so it stays GONE after resetFlowLayouts.
     */
    private fun bindOtherInfo( bean: CoinResultObverseReverseItemInfoBean?,
                               view: TextView){
        var otherInfo = ""
        bean?.tags?.forEachIndexed { index, s ->
            if (index < (bean.tags.size - 1)){
                otherInfo += s + "\n"
            }else{
                otherInfo+= s
            }
        }
        if (ObjectUtils.isNotEmpty(otherInfo)){
            view.text = otherInfo
            view.visibility = VISIBLE
        }
    }
    fun bindInfo(bean: CoinResultObverseReverseInfoBean?){
        resetFlowLayouts()
        // A side's flow layout becomes visible if either its labels or its details are non-empty.
        // Labels are added first, so tags always come before details.
        if(ObjectUtils.isNotEmpty(bean?.frontInfo?.labels)){
            binding.flowLayoutObserve.visibility = VISIBLE
            bean?.frontInfo?.labels?.forEach {
                addTagItem(binding.flowLayoutObserve, it)
            }
        }
        if(ObjectUtils.isNotEmpty(bean?.frontInfo?.detail)){
            binding.flowLayoutObserve.visibility = VISIBLE
            bean?.frontInfo?.detail?.forEach {
                addDetailItem(binding.flowLayoutObserve, it)
            }
        }
        bindOtherInfo(bean?.frontInfo, binding.tvOtherInfo)
        binding.ivObverseTitleIcon.loadUrl(bean?.frontInfo?.img)
        //背面
        if(ObjectUtils.isNotEmpty(bean?.backInfo?.labels)){
            binding.flowLayoutReverse.visibility = VISIBLE
            bean?.backInfo?.labels?.forEach {
                addTagItem(binding.flowLayoutReverse, it)
            }
        }
        if(ObjectUtils.isNotEmpty(bean?.backInfo?.detail)){
            binding.flowLayoutReverse.visibility = VISIBLE
            bean?.backInfo?.detail?.forEach {
                addDetailItem(binding.flowLayoutReverse, it)
            }
        }
        bindOtherInfo(bean?.backInfo, binding.tvOtherInfoReverse)
        binding.ivReverseTitleIcon.loadUrl(bean?.backInfo?.img)
    }


    fun showObverse(){
        binding.clObverse.visibility = VISIBLE
        binding.clReverse.visibility = GONE
    }
    fun showReverse(){
        binding.clObverse.visibility = GONE
        binding.clReverse.visibility = VISIBLE
    }
}
