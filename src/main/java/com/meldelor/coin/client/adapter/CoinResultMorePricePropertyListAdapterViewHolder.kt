/*
 * Fills one row of a grade and price list with a title and price text, then picks its background.
 * A row whose title equals a non-empty maxGrade gets the highlight drawable. Otherwise even
 * positions get the color_f8f9fa fill and odd positions white. The exception is position 0, which
 * gets the highlight drawable when maxGrade is empty. Views are looked up once and kept nullable,
 * so a layout lacking one of the ids still binds.
 */
package com.meldelor.coin.client.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.CoinResultMorePriceGradeInfoBean
import com.meldelor.coin.recyclerviewx.ViewHolderX

class CoinResultMorePricePropertyListAdapterViewHolder(itemView: View) :
    ViewHolderX<CoinResultMorePriceGradeInfoBean>(itemView) {

    private val tvTitle: TextView? = itemView.findViewById(R.id.tvTitle)
    private val tvContent: TextView? = itemView.findViewById(R.id.tvContent)
    private val llRoot: LinearLayout? = itemView.findViewById(R.id.llRoot)


    fun parseData(
        item: CoinResultMorePriceGradeInfoBean?,
        position: Int,
        maxGrade: String?
    ) {
        tvTitle?.text = item?.title
        tvContent?.text = item?.priceText

        // A negative position leaves the background untouched, so a recycled row keeps its
        // previous one.
        if (position > -1) {
            llRoot?.let { root ->
                root.context?.let { context ->
                    if (ObjectUtils.isNotEmpty(maxGrade) && item?.title == maxGrade) {
                        root.setBackgroundResource(R.drawable.bg_slide_14c2996c_2_radius)
                    } else {
                        // Example with maxGrade empty: rows 0, 1, 2, 3 get highlight, white,
                        // f8f9fa, white; with maxGrade matching row 2, row 0 falls back to f8f9fa
                        // and row 2 is highlighted.
                        if (position % 2 == 0) {
                            if (ObjectUtils.isEmpty(maxGrade) && position == 0) {
                                root.setBackgroundResource(R.drawable.bg_slide_14c2996c_2_radius)
                            } else {
                                root.setBackgroundColor(
                                    context.resources.getColor(
                                        R.color.color_f8f9fa
                                    )
                                )
                            }
                        } else {
                            root.setBackgroundColor(
                                context.resources.getColor(
                                    R.color.white
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
