/*
 * Sets a region-specific top background image, but only when the app language is set to US
 * English.
 */
package com.meldelor.coin.client.widgets.pay

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ViewSubscribeTop4Binding
import com.meldelor.coin.lib.util.language.MultiLanguageUtil
import java.util.Locale

@SuppressLint("UseCompatLoadingForDrawables")
class SubScribeTop4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): ConstraintLayout(context, attrs){

    private val binding = ViewSubscribeTop4Binding.bind(
        View.inflate(context, R.layout.view_subscribe_top4,this)
    )

    init {
        if(Locale.US == MultiLanguageUtil.getInstance().getLocale()){
            // The country comes from the system locale, not the app locale. With an app locale of
            // en_US and a system locale of en_GB, the UK image is used, and a null or unlisted
            // country gets the default image. For any other app locale, the layout keeps its own
            // image.
            val bgImageRes = when(MultiLanguageUtil.getInstance()?.systemLocale?.country?.lowercase() ){
                "ca" -> R.drawable.bg_new_guide_center_canada_1
                "gb" -> R.drawable.bg_new_guide_center_uk_1
                "au" -> R.drawable.bg_new_guide_center_australia_1
                else -> R.drawable.bg_new_guide_center_1
            }
            binding.ivTopBgFp.setImageDrawable(context.getDrawable(bgImageRes))
        }
    }
}
