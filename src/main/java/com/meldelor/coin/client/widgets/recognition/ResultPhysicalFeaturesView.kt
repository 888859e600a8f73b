/*
 * Shows a coin's physical measurements as one icon plus text rows, in one of two layouts chosen on
 * each call to bindPhysical. For ancient coins it builds a bit mask from which of thickness,
 * diameter and width are present, and maps each combination to a matching icon and to
 * "label:value" rows drawn by the three show helpers. For regular coins it fills up to four value
 * rows (thickness, edge, diameter, weight) and picks the icon through a chain of checks, where
 * each later match overwrites the earlier one. Every call first hides all rows, so bindPhysical
 * can be called again with new data.
 */
package com.meldelor.coin.client.widgets.recognition

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.CoinResultPhysicalFeaturesBean
import com.meldelor.coin.client.databinding.IncludePhysicalFeaturesViewBinding
import com.meldelor.coin.extensions.withSpan
import com.meldelor.coin.imageloader.loadResourceNoMemoryCache

class ResultPhysicalFeaturesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr:Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with this view as root attaches the layout's children here and returns this view,
     * and the binding finds those children in it.
     */
    private var binding: IncludePhysicalFeaturesViewBinding =
        IncludePhysicalFeaturesViewBinding.bind(inflate(context, R.layout.include_physical_features_view, this))
    /**
     * This is null when the context is not an AppCompatActivity. The show helpers then fall back
     * to an empty label, so only the colon and the value appear.
     */
    private var activity:AppCompatActivity? = null
    init {
        activity = context as? AppCompatActivity
        initViews()
    }
    private fun initViews(){

    }
    /**
     * Makes the width row visible with text built from the label, a grey colon, then the value in
     * a dark colour; a null value yields just the label and colon. showThickness and showDiameter
     * repeat this pattern for their own rows and labels.
     */
    private fun showWidth(s:String?){
        binding.tvAncientOne.visibility = VISIBLE
        binding.tvAncientOne.text = SpannableStringBuilder().append(activity?.getString(com.meldelor.coin.client.R.string.Aperture_width) ?: "")
            .append(":".withSpan(ForegroundColorSpan(Color.parseColor("#ff999999"))))
            .append((s ?: "").withSpan(ForegroundColorSpan(Color.parseColor("#040A23"))))
    }
    private fun showThickness(s:String?){
        binding.tvAncientTwo.visibility = VISIBLE
        binding.tvAncientTwo.text = SpannableStringBuilder().append(activity?.getString(com.meldelor.coin.client.R.string.Thickness) ?: "")
            .append(":".withSpan(ForegroundColorSpan(Color.parseColor("#ff999999"))))
            .append((s ?: "").withSpan(ForegroundColorSpan(Color.parseColor("#040A23"))))
    }
    private fun showDiameter(s:String?){
        binding.tvAncientThree.visibility = VISIBLE
        binding.tvAncientThree.text = SpannableStringBuilder().append(activity?.getString(com.meldelor.coin.client.R.string.Diameter) ?: "")
            .append(":".withSpan(ForegroundColorSpan(Color.parseColor("#ff999999"))))
            .append((s ?: "").withSpan(ForegroundColorSpan(Color.parseColor("#040A23"))))
    }
    /**
     * Rows are reset first: the regular rows become INVISIBLE, which keeps their space, and the
     * ancient rows become GONE, so data from an earlier call never lingers. ivPhysicalIcon is not
     * reset, so when no branch picks an icon it keeps the previous one. bean may be null, and
     * every field is then treated as empty.
     */
    fun bindPhysical(isAncient:Boolean, bean: CoinResultPhysicalFeaturesBean?){
        binding.llPhysical1.visibility = INVISIBLE
        binding.llPhysical2.visibility = INVISIBLE
        binding.llPhysical31.visibility = INVISIBLE
        binding.llPhysical32.visibility = INVISIBLE
        binding.tvAncientOne.visibility = GONE
        binding.tvAncientTwo.visibility = GONE
        binding.tvAncientThree.visibility = GONE
        if (isAncient) {
            // Each present field sets its own bit: diameter 1, thickness 16, width 256. For
            // example, thickness and width present give 16 or 256 = 272, which is 0b1_0001_0000,
            // the width+thickness case.
            var type = 0 //初始
            if(ObjectUtils.isNotEmpty(bean?.thickness)){
                type =  type or 0b0010000
            }
            if(ObjectUtils.isNotEmpty(bean?.diameter)){
                type =  type or 0b0000001
            }
            if(ObjectUtils.isNotEmpty(bean?.width)){
                type =  type or 0b1_0000_0000
            }
            //ancient
            when(type){
                // A type of 0, where no field is present, matches none of these seven cases, so
                // the ancient rows stay GONE and the icon is left unchanged.
                0b0000001 -> { //直径
                    binding.ivPhysicalIcon.setImageResource(R.drawable.ic_coin_physical_diameter_ancient)
                    showDiameter(bean?.diameter ?: null)
                }
                0b0010000 -> {//厚度
                    binding.ivPhysicalIcon.setImageResource(R.drawable.ic_coin_physical_thickness_ancient)
                    showThickness(bean?.thickness ?: null)
                }
                0b0010001 -> {//厚度+直径
                    binding.ivPhysicalIcon.setImageResource(R.drawable.ic_coin_physical_thickness_diameter_ancient)
                    showThickness(bean?.thickness)
                    showDiameter(bean?.diameter ?: null)
                }
                0b1_0000_0000 -> {//宽度
                    binding.ivPhysicalIcon.setImageResource(R.drawable.ic_coin_physical_width_ancient)
                    showWidth(bean?.width ?: null)
                }
                0b1_0000_0001 -> {//宽度+直径
                    binding.ivPhysicalIcon.setImageResource(R.drawable.ic_coin_physical_width_diameter_ancient)
                    showWidth(bean?.width)
                    showDiameter(bean?.diameter ?: null)
                }
                0b1_0001_0000 -> {//宽度+厚度
                    binding.ivPhysicalIcon.setImageResource(R.drawable.ic_coin_physical_width_thickness_ancient)
                    showWidth(bean?.width)
                    showThickness(bean?.thickness ?: null)
                }
                0b1_0001_0001 -> {//宽度+厚度+直径
                    binding.ivPhysicalIcon.setImageResource(R.drawable.ic_coin_physical_all_ancient)
                    showWidth(bean?.width)
                    showThickness(bean?.thickness )
                    showDiameter(bean?.diameter ?: null)
                }
            }
        } else {
            //regular
            if(ObjectUtils.isNotEmpty(bean?.thickness)) {
                // Each matching check below reloads the icon, so a later, broader combination
                // overwrites this one, and the last matching check decides what is shown.
                val url = R.drawable.ic_coin_physical_t
                binding.ivPhysicalIcon.loadResourceNoMemoryCache(url)
                binding.llPhysical1TvContent.text = bean?.thickness.toString()
                binding.llPhysical1.visibility = VISIBLE
            }
            if(ObjectUtils.isNotEmpty(bean?.edge)) {
                val url = R.drawable.ic_coin_physical_e
                binding.ivPhysicalIcon.loadResourceNoMemoryCache(url)
                binding.llPhysical2TvContent.text = bean?.edge.toString()
                binding.llPhysical2.visibility = VISIBLE
            }

            // Diameter and weight share one icon group. Their rows are set GONE first and only the
            // present ones are made VISIBLE, so within this group a missing value collapses
            // instead of leaving the INVISIBLE gap set at the top. If both values are missing,
            // this block is skipped and both rows stay INVISIBLE.
            if(ObjectUtils.isNotEmpty(bean?.diameter) || ObjectUtils.isNotEmpty(bean?.weight)) {
                val url = R.drawable.ic_coin_physical_dw
                binding.ivPhysicalIcon.loadResourceNoMemoryCache(url)
                binding.llPhysical31.visibility = GONE
                binding.llPhysical32.visibility = GONE
                if(ObjectUtils.isNotEmpty(bean?.diameter)) {
                    binding.llPhysical31TvContent.text = bean?.diameter.toString()
                    binding.llPhysical31.visibility = VISIBLE
                }
                if(ObjectUtils.isNotEmpty(bean?.weight)) {
                    binding.llPhysical32TvContent.text = bean?.weight.toString()
                    binding.llPhysical32.visibility = VISIBLE
                }
            }

            // For example, with thickness, edge and diameter all present, the icons t, e and dw
            // load in turn, then te, tdw, edw and finally all. The icon shown is therefore
            // ic_coin_physical_all.
            if(ObjectUtils.isNotEmpty(bean?.thickness) && ObjectUtils.isNotEmpty(bean?.edge)) {
                val url = R.drawable.ic_coin_physical_te
                binding.ivPhysicalIcon.loadResourceNoMemoryCache(url)
            }
            if(ObjectUtils.isNotEmpty(bean?.thickness) && (ObjectUtils.isNotEmpty(bean?.diameter) || ObjectUtils.isNotEmpty(bean?.weight)) ) {
                val url = R.drawable.ic_coin_physical_tdw
                binding.ivPhysicalIcon.loadResourceNoMemoryCache(url)
            }
            if(ObjectUtils.isNotEmpty(bean?.edge) && (ObjectUtils.isNotEmpty(bean?.diameter) || ObjectUtils.isNotEmpty(bean?.weight)) ) {
                val url = R.drawable.ic_coin_physical_edw
                binding.ivPhysicalIcon.loadResourceNoMemoryCache(url)
            }

            // Only this check needs all three groups, and because it is last it decides the final
            // icon whenever it holds.
            if(ObjectUtils.isNotEmpty(bean?.thickness) && ObjectUtils.isNotEmpty(bean?.edge) && (ObjectUtils.isNotEmpty(bean?.diameter) || ObjectUtils.isNotEmpty(bean?.weight) )) {
                val url = R.drawable.ic_coin_physical_all
                binding.ivPhysicalIcon.loadResourceNoMemoryCache(url)
            }
        }
    }

    companion object
}
