/*
 * Shows the activity's rules text and a view-more link, which appears only once the ranking list
 * holds ten or more entries. Each tap on the link logs an analytics event and then calls the
 * listener. bindActivityInfo needs non-null data and listener.
 */
package com.meldelor.coin.client.widgets.fission

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldelor.coin.client.bean.fission.FissionActivityInfoBean
import com.meldelor.coin.client.databinding.FooterFissionHomeViewBinding
import com.meldelor.coin.client.helper.fission.FissionActivityListener
import com.meldelor.coin.lib.google.firebaseanalytics.FirebaseAnalyticsUtil
import androidx.core.view.isVisible
import com.meldelor.coin.extensions.setOnClickSafeListener

class FissionHomeFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = FooterFissionHomeViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true // 自动 attachToRoot，将 inflated layout 的根部 view（如 root LinearLayout）添加到当前 CustomView。
    )

    fun bindActivityInfo(
        data: FissionActivityInfoBean,
        listener: FissionActivityListener
    ) {
        binding.tvRulesDetail.text = data.describe
        binding.tvViewMore.setOnClickSafeListener {
            // The event is logged before the listener runs, so it is recorded even if the callback
            // leaves the screen.
            FirebaseAnalyticsUtil.logEvent("viewmore_click")
            listener.onViewMoreClick()
        }
        // The elvis operator binds tighter than >=, so a null list counts as 0: nine entries hide
        // the link and ten show it.
        binding.tvViewMore.isVisible = data.rankList?.size?:0 >=10
    }
}
