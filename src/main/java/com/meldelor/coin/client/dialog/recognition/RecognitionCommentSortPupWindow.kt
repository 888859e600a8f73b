/*
 * Builds a small popup for choosing between a top sort and a newest sort. The caller calls
 * bindSortOptions with the current sort value and a callback. The method sets the popup's size and
 * focus, inflates the layout and highlights the current option. It then wires each row to pass its
 * sort value to the callback, record a report click and close the popup. It returns the same
 * instance, so the caller can show it in one chained call.
 */
package com.meldelor.coin.client.dialog.recognition

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.meldelor.coin.client.R
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.util.report.AppReportManager

class RecognitionCommentSortPupWindow(
    private val context: Context
) : PopupWindow(context) {

    /**
     * Sets the content view, so call it before showing; each call inflates a new layout.
     */
    fun bindSortOptions(sort:Int, function: (Int)->Unit): RecognitionCommentSortPupWindow {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true

        val inflater = LayoutInflater.from(context)
        val contentView = inflater.inflate(R.layout.dialog_recognition_comment_sort, null)

        val tvTop = contentView?.findViewById<TextView>(R.id.tvTop)
        val tvNewest = contentView?.findViewById<TextView>(R.id.tvNewest)
        // Only 2 highlights the top row; 1, 0 or any other value highlights newest.
        if(sort==2){
            tvTop?.typeface= Typeface.DEFAULT_BOLD
            tvTop?.setTextColor(Color.parseColor("#032e96"))
            tvNewest?.typeface= Typeface.DEFAULT
            tvNewest?.setTextColor(Color.parseColor("#656979"))
            contentView?.findViewById<View>(R.id.ivTop)?.visibility = View.VISIBLE
            contentView?.findViewById<View>(R.id.ivNewest)?.visibility = View.GONE
        }else{
            tvTop?.typeface= Typeface.DEFAULT
            tvTop?.setTextColor(Color.parseColor("#656979"))
            tvNewest?.typeface= Typeface.DEFAULT_BOLD
            tvNewest?.setTextColor(Color.parseColor("#032e96"))

            contentView?.findViewById<View>(R.id.ivTop)?.visibility = View.GONE
            contentView?.findViewById<View>(R.id.ivNewest)?.visibility = View.VISIBLE
        }
        // The callback runs first, then the report, then dismiss; the top row passes 2 and the
        // newest row passes 1.
        contentView?.findViewById<View>(R.id.llTop)?.setOnSafeClick {
            function(2)
            AppReportManager.appReportClick("460004")
            dismiss()
        }
        contentView?.findViewById<View>(R.id.llNewest)?.setOnSafeClick {
            function(1)
            AppReportManager.appReportClick("460005")
            dismiss()
        }
        setContentView(contentView)
        // A background drawable together with isOutsideTouchable and isFocusable lets a
        // PopupWindow close on a touch outside it; a transparent drawable adds no visible
        // background.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.Base_Dialog_Center
        isOutsideTouchable = true
        return this
    }

}
