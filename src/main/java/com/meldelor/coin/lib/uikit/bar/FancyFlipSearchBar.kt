/*
 * A search bar that cycles a list of hint texts in a ViewFlipper, one inflated TextView per text,
 * and reports each finished flip to an OnViewFlipListener. readAttributes reads the enable flag,
 * the interval and the comma-separated texts, and hooks the flipper's in-animation. It then calls
 * setFlipTexts, which rebuilds the flipper's children and starts flipping when enabled. The
 * navigation and option areas from the base widget are shown as an image (type 2), as text (type
 * 1) or hidden (any other value).
 */
package com.meldelor.coin.lib.uikit.bar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import android.widget.ViewFlipper
import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.uikit.base.FancyNavigationWidget
import com.meldelor.coin.lib.uikit.color.SearchBarColor

class FancyFlipSearchBar : FancyNavigationWidget {

    private var flipper: ViewFlipper? = null
    private var viewFlipListener: OnViewFlipListener? = null
    private var textFlipEnabled = true
    private val flipTexts: MutableList<String> = ArrayList()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        attrs?.let {
            readAttributes(context, it)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        attrs?.let {
            readAttributes(context, it)
        }
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FancyFlipSearchBar)
        try {
            flipper = findViewById(R.id.viewFlipper)

            var tempFlipTexts = ArrayList<String>()
            // Read before setFlipTexts runs, because that call decides whether to start flipping.
            if (typedArray.hasValue(R.styleable.FancyFlipSearchBar_fancyTextFlipEnable)) {
                textFlipEnabled = typedArray.getBoolean(R.styleable.FancyFlipSearchBar_fancyTextFlipEnable, true)
            }

            // The interval is in milliseconds and falls back to 6000 when the attribute is absent.
            if (typedArray.hasValue(R.styleable.FancyFlipSearchBar_fancyTextFlipInterval)) {
                setTextFlipInterval(typedArray.getInteger(R.styleable.FancyFlipSearchBar_fancyTextFlipInterval, 6000))
            } else {
                setTextFlipInterval(6000)
            }

            if (typedArray.hasValue(R.styleable.FancyFlipSearchBar_fancyFlipTexts)) {
                typedArray.getString(R.styleable.FancyFlipSearchBar_fancyFlipTexts)?.let {
                    // Split on commas without trimming, so "a, b" yields "a" and " b", and an
                    // empty string yields one empty text.
                    for (item in it.split(",")) {
                        tempFlipTexts.add(item)
                    }
                }
            } else {
                // Without the attribute, the bar starts with three placeholder texts.
                tempFlipTexts.add("文本1")
                tempFlipTexts.add("文本2")
                tempFlipTexts.add("文本3")
            }

            flipper?.let {
                // Flip events come only from the in-animation ending; if the flipper has no
                // in-animation, the listener is never called.
                it.inAnimation?.let { ani ->
                    ani.setAnimationListener(object :
                        Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {
                        }

                        override fun onAnimationEnd(animation: Animation?) {
                            // The listener is read when the animation ends, so one set after
                            // construction still receives events.
                            viewFlipListener?.onFlipped(getCurrentFlipTextPosition())
                        }

                        override fun onAnimationRepeat(animation: Animation?) {
                        }
                    })
                }
            }

            setFlipTexts(tempFlipTexts)

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            typedArray.recycle()
        }
    }

    fun getCurrentFlipText(): String {
        val position = getCurrentFlipTextPosition()
        // Position is -1 when there is no flipper, and any index outside the list returns an empty
        // string.
        return if (position in 0 until flipTexts.size) {
            flipTexts[position]
        } else {
            ""
        }
    }

    fun getCurrentFlipTextPosition(): Int {
        return flipper?.displayedChild ?: -1
    }

    override fun getDefaultBackgroundColor(): Int {
        return SearchBarColor.resolveColor(context, isLight())
    }

    override fun getLayoutResId(): Int {
        return R.layout.fancy_flip_search_bar
    }

    fun setFlipTexts(list: List<String>) {
        // The texts are copied in, so later changes to the caller's list do not affect the bar.
        flipTexts.clear()
        flipTexts.addAll(list)

        flipper?.removeAllViews()

        for (t in flipTexts) {
            // attachToRoot is false, so the view comes back unattached and is added explicitly
            // below; the inflated root must be a TextView or the cast throws.
            val textView = LayoutInflater.from(context).inflate(R.layout.fancy_item_flip_search_bar, flipper, false) as TextView
            textView.text = t

            flipper?.addView(textView)
        }

        // A disabled flag only skips starting; it does not stop a flipper that is already
        // flipping.
        if (textFlipEnabled) {
            flipper?.startFlipping()
        }
    }

    /**
     * Type 2 shows the icon, type 1 shows the text, and any other value hides the whole navigation
     * area with GONE.
     */
    override fun setNavigationType(navigationType: Int) {
        when (navigationType) {
            2 -> {
                layoutNavigation?.visibility = View.VISIBLE
                ivNavigation?.visibility = View.VISIBLE
                tvNavigation?.visibility = View.GONE
            }

            1 -> {
                layoutNavigation?.visibility = View.VISIBLE
                ivNavigation?.visibility = View.GONE
                tvNavigation?.visibility = View.VISIBLE
            }

            else -> {
                layoutNavigation?.visibility = View.GONE
                ivNavigation?.visibility = View.GONE
                tvNavigation?.visibility = View.GONE
            }
        }
    }

    override fun setOptionType(optionType: Int) {
        when (optionType) {
            2 -> {
                layoutOption?.visibility = View.VISIBLE
                ivOption?.visibility = View.VISIBLE
                tvOption?.visibility = View.GONE
            }

            1 -> {
                layoutOption?.visibility = View.VISIBLE
                ivOption?.visibility = View.GONE
                tvOption?.visibility = View.VISIBLE
            }

            else -> {
                layoutOption?.visibility = View.GONE
                ivOption?.visibility = View.GONE
                tvOption?.visibility = View.GONE
            }
        }
    }

    /**
     * 设置文本切换动画间隔（毫秒）
     */
    fun setTextFlipInterval(interval: Int) {
        // Negative values are ignored; zero is passed through unchanged.
        if (interval >= 0) {
            flipper?.flipInterval = interval
        }
    }

    fun getFlipper(): ViewFlipper? {
        return flipper
    }

    /**
     * 设置切换事件监听器
     */
    fun setOnViewFlipListener(onViewFlipListener: OnViewFlipListener) {
        this.viewFlipListener = onViewFlipListener
    }

    /**
     * 启用/禁用文本切换
     */
    fun setTextFlipEnable(enable: Boolean) {
        // Only changes the flag; it takes effect the next time setFlipTexts runs.
        this.textFlipEnabled = enable
    }

    /**
     * 文本视图切换监听器
     */
    interface OnViewFlipListener {
        fun onFlipped(position: Int)
    }
}
