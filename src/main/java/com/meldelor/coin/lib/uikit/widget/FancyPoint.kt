/*
 * Shows one of three child views (a dot, a small dot or a text), chosen by PointStyle, and tints
 * them with one color. The children come from the fancy_point layout named by getLayoutResId and
 * are looked up in initViews. Every setter reaches them through safe calls. With the one-argument
 * constructor, which skips the lookup, the setters change nothing except this widget's own
 * visibility.
 */
package com.meldelor.coin.lib.uikit.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt

import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.uikit.base.FancyFrameLayoutWidget
import com.meldelor.coin.lib.uikit.enums.PointStyle
import com.meldelor.coin.lib.uikit.util.TintUtil

class FancyPoint :
    FancyFrameLayoutWidget {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        if (attrs != null) {

            initViews(context, attrs)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {

        if (attrs != null) {

            initViews(context, attrs)
        }
    }

    private fun initViews(context: Context, attrs: AttributeSet) {

        this.dotView = findViewById(R.id.pointDot)

        this.dotSmallView = findViewById(R.id.pointDotSmall)

        this.textView = findViewById(R.id.pointText)
    }

    override fun getLayoutResId(): Int {

        return R.layout.fancy_point
    }

    private var dotView: View? = null

    private var dotSmallView: View? = null

    private var textView: TextView? = null

    override fun getDefaultBackgroundColor(): Int {

        return Color.TRANSPARENT
    }

    fun setPointColor(@ColorInt color: Int) {

        // Color.TRANSPARENT is ignored, so this cannot remove a tint. On the text view the tint
        // goes to its background, not its text; setPointTextColor sets the text color.
        if (color != Color.TRANSPARENT) {

            TintUtil.setTint(dotView, color)

            TintUtil.setTint(dotSmallView, color)

            TintUtil.setTint(textView, color)
        }
    }

    fun setPointStyle(style: PointStyle) {

        when (style) {

            // NONE also hides the whole widget with GONE, so it takes no layout space. Each other
            // style makes the widget visible again and shows exactly one child.
            PointStyle.NONE -> {

                visibility = GONE

                dotView?.visibility = GONE

                dotSmallView?.visibility = GONE

                textView?.visibility = GONE
            }

            PointStyle.DOT -> {

                visibility = VISIBLE

                dotView?.visibility = VISIBLE

                dotSmallView?.visibility = GONE

                textView?.visibility = GONE
            }

            PointStyle.DOT_SMALL -> {

                visibility = VISIBLE

                dotView?.visibility = GONE

                dotSmallView?.visibility = VISIBLE

                textView?.visibility = GONE
            }

            PointStyle.TEXT -> {

                visibility = VISIBLE

                dotView?.visibility = GONE

                dotSmallView?.visibility = GONE

                textView?.visibility = VISIBLE
            }
        }
    }

    fun setPointText(text: String?) {

        // The string template turns a null argument into the text "null".
        textView?.text = "$text"
    }

    fun setPointTextColor(@ColorInt color: Int) {

        if (color != Color.TRANSPARENT) {

            textView?.setTextColor(color)
        }
    }
}
