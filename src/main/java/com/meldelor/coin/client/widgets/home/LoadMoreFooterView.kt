/*
 * A pull-to-load-more footer: a RelativeLayout that inflates a text label between two animated GIF
 * icons and lets the caller change the label and show or hide both icons together.
 */
package com.meldelor.coin.client.widgets.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.meldelor.coin.client.R
import com.meldelor.coin.imageloader.loadAsGif

class LoadMoreFooterView(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs, 0) {

    /**
     * Nullable because they are filled in initView during init; the setters are null-safe either
     * way.
     */
    private var loadMoreText: TextView? = null
    private var leftIcon: ImageView? = null
    private var rightIcon: ImageView? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        // Inflated without a root and then added by hand, so the layout params passed to addView
        // set full width and wrapped height.
        val view = View.inflate(context, R.layout.view_load_more_default, null)
        loadMoreText = view.findViewById(R.id.tvLoadMore)
        leftIcon = view.findViewById(R.id.ivLoadMoreLeft)
        rightIcon = view.findViewById(R.id.ivLoadMoreRight)
        leftIcon?.loadAsGif(R.drawable.ic_pull_load_more)
        rightIcon?.loadAsGif(R.drawable.ic_pull_load_more)
        addView(
            view,
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        )
    }

    /**
     * Both icons switch together; hidden means GONE, so they stop taking up space.
     */
    fun setIconsVisible(visible: Boolean) {
        rightIcon?.visibility = if (visible) View.VISIBLE else View.GONE
        leftIcon?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setText(text: String) {
        loadMoreText?.text = text
    }
}
