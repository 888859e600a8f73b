/*
 * Binds one logistics tracking entry per row of a timeline list, styled by the row's position. The
 * first row shows its check image, hides the top connector and gets its own text colors, while
 * later rows show the connector and share one muted color. The last row hides its bottom connector
 * so the line ends there. Each bind then copies the entry's status text, content and date into the
 * row.
 */
package com.meldelor.coin.client.adapter.transaction

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.transation.LogisticsInfoList

class LogisticsInfoAdapter(mContext: AppCompatActivity, layoutResId: Int) :
    BaseSimpleAdapter<LogisticsInfoList, BaseViewHolder>(mContext, layoutResId) {
    override fun convertItem(helper: BaseViewHolder, item: LogisticsInfoList) {
        // Both branches set every styled view, so a recycled row that was once first loses that
        // styling when it is rebound at another position.
        if (helper.layoutPosition == 0) {
            helper.getView<ImageView>(R.id.bgCheck)?.visibility = View.VISIBLE
            // INVISIBLE keeps the view's space in the layout, unlike GONE, so hiding the connector
            // does not shift the rest of the row.
            helper.getView<View>(R.id.viewTop)?.visibility = View.INVISIBLE
            helper.getView<TextView>(R.id.tvStatus)
                ?.setTextColor(Color.parseColor("#032E96"))
            helper.getView<TextView>(R.id.tvTime)
                ?.setTextColor(Color.parseColor("#040A23"))
            helper.getView<TextView>(R.id.tvLocation)
                ?.setTextColor(Color.parseColor("#040A23"))
        } else {
            helper.getView<ImageView>(R.id.bgCheck)?.visibility = View.INVISIBLE
            helper.getView<View>(R.id.viewTop)?.visibility = View.VISIBLE
            helper.getView<TextView>(R.id.tvStatus)
                ?.setTextColor(Color.parseColor("#9AA0B1"))
            helper.getView<TextView>(R.id.tvTime)
                ?.setTextColor(Color.parseColor("#9AA0B1"))
            helper.getView<TextView>(R.id.tvLocation)
                ?.setTextColor(Color.parseColor("#9AA0B1"))
        }
        // Example: with three entries, only the row at layout position 2 hides its bottom line.
        if (helper.layoutPosition == itemCount - 1) {
            helper.getView<View>(R.id.lineBottom)?.visibility = View.INVISIBLE
        } else {
            helper.getView<View>(R.id.lineBottom)?.visibility = View.VISIBLE
        }
        helper.getView<TextView>(R.id.tvStatus)?.text = item.statusText
        helper.getView<TextView>(R.id.tvLocation)?.text = item.content
        helper.getView<TextView>(R.id.tvTime)?.text = item.date
    }
}
