/*
 * Shows a one-line notice bar with a leading icon, a message, and an optional trailing action that
 * is either a button or an icon. The base widget supplies the layout through getLayoutResId. When
 * XML attributes are given, initFromAttributes finds the five child views and applies each styled
 * attribute through the same public setters callers use later. Theme switches go through
 * applyLightStyle and applyDarkStyle, which repaint the background from NotifyBarColor. Every
 * setter reaches its child with a safe call, so it does nothing while that child has not been
 * found.
 */
package com.meldelor.coin.lib.uikit.bar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.uikit.base.FancyConstraintLayoutWidget
import com.meldelor.coin.lib.uikit.color.NotifyBarColor
import com.meldelor.coin.lib.uikit.widget.FancyImageView

class FancyNotifyBar : FancyConstraintLayoutWidget {
    /**
     * These child views are filled in by initFromAttributes and stay null until it has run.
     */
    private var leadingImageView: FancyImageView? = null
    private var optionLayout: View? = null
    private var optionButton: AppCompatButton? = null
    private var optionImageView: FancyImageView? = null
    private var notifyTextView: TextView? = null

    companion object {
        // empty
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        attrs?.let {
            initFromAttributes(context, it)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        attrs?.let {
            initFromAttributes(context, it)
        }
    }

    /**
     * The children are looked up first because every attribute below is applied through setters
     * that act on them. An exception stops the remaining attributes and is printed, and the typed
     * array is still recycled in finally.
     */
    private fun initFromAttributes(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FancyNotifyBar)
        try {
            leadingImageView = findViewById(R.id.fancyInternalNotifyLeadingImageView)
            optionLayout = findViewById(R.id.fancyInternalOptionLayout)
            optionButton = findViewById(R.id.fancyInternalOptionButton)
            optionImageView = findViewById(R.id.fancyInternalOptionImageView)
            notifyTextView = findViewById(R.id.fancyInternalNotifyTextView)

            // Without this attribute the leading icon is forced visible; with it, false hides the
            // icon with GONE so it takes no space.
            R.styleable.FancyNotifyBar_fancyShowLeadingImage.let {
                if (typedArray.hasValue(it)) {
                    val show = typedArray.getBoolean(it, false)
                    leadingImageView?.run {
                        visibility = if (show) VISIBLE else GONE
                    }
                } else {
                    leadingImageView?.run {
                        visibility = VISIBLE
                    }
                }
            }

            R.styleable.FancyNotifyBar_fancyLeadingImage.let {
                if (typedArray.hasValue(it)) {
                    // A resource id of 0 from getResourceId is ignored by setLeadingImage, so the
                    // layout's image stays.
                    val resId = typedArray.getResourceId(it, 0)
                    setLeadingImage(resId)
                }
            }

            R.styleable.FancyNotifyBar_fancyOptionType.let {
                if (typedArray.hasValue(it)) {
                    // A missing attribute and the getInt default both give 2, the icon variant, so
                    // a bar declared with no option attributes shows an option icon.
                    setOptionType(typedArray.getInt(it, 2))
                } else {
                    setOptionType(2)
                }
            }

            R.styleable.FancyNotifyBar_fancyOptionText.let {
                if (typedArray.hasValue(it)) {
                    // If the attribute exists but getString yields null, the button keeps whatever
                    // text the layout gave it.
                    typedArray.getString(it)?.let { text ->
                        setOptionText(text)
                    }
                } else {
                    // When the attribute is absent, a fixed built-in label is used.
                    setOptionText("操作")
                }
            }

            R.styleable.FancyNotifyBar_fancyOptionImage.let {
                if (typedArray.hasValue(it)) {
                    val resId = typedArray.getResourceId(it, 0)
                    setOptionImage(resId)
                }
            }

            R.styleable.FancyNotifyBar_fancyNotifyText.let {
                if (typedArray.hasValue(it)) {
                    typedArray.getString(it)?.let { notifyText ->
                        setNotifyText(notifyText)
                    }
                } else {
                    // This follows the same pattern as the option text: an absent attribute gives
                    // a fixed placeholder message, and a null string leaves the layout's text.
                    setNotifyText("提示文案")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            typedArray.recycle()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fancy_notify_bar
    }

    /**
     * The background is set after the base style runs, so this bar's NotifyBarColor value is
     * applied last.
     */
    override fun applyLightStyle() {
        super.applyLightStyle()
        setBackgroundColor(getDefaultBackgroundColor())
    }

    override fun applyDarkStyle() {
        super.applyDarkStyle()
        setBackgroundColor(getDefaultBackgroundColor())
    }

    override fun getDefaultBackgroundColor(): Int {
        // The light or dark variant is chosen from isLight(), so the result follows the current
        // theme state rather than which apply method made the call.
        return NotifyBarColor.resolveColor(context, isLight())
    }

    fun setOnOptionClickListener(listener: OnClickListener) {
        // The listener goes on the option container, not on the button or icon inside it.
        optionLayout?.setOnClickListener(listener)
    }

    /**
     * 设置前导图标
     *
     * @param resId 图标的资源ID
     */
    fun setLeadingImage(@DrawableRes resId: Int) {
        // A value of 0 means no resource, so the current image is kept.
        if (resId != 0) {
            leadingImageView?.setImageResource(resId)
        }
    }

    fun setLeadingImageName(name: String?) {
        leadingImageView?.setFancyIconName(name)
    }

    /**
     * 设置前导图标的点击事件
     *
     * @param listener 点击事件的监听器
     */
    fun setLeadingImageOnClickListener(listener: OnClickListener) {
        leadingImageView?.setOnClickListener(listener)
    }

    /**
     * 设置提示文本
     *
     * @param message 提示信息
     */
    fun setNotifyText(message: String?) {
        // Because of toString(), a null message is shown as the text "null".
        notifyTextView?.text = message.toString()
    }

    /**
     * 设置选项图标
     *
     * @param resId 图标的资源ID
     */
    fun setOptionImage(@DrawableRes resId: Int) {
        if (resId != 0) {
            optionImageView?.setImageResource(resId)
        }
    }

    fun setOptionImageName(name: String?) {
        optionImageView?.setFancyIconName(name)
    }

    /**
     * 设置选项文本
     *
     * @param text 选项文本
     */
    fun setOptionText(text: String?) {
        optionButton?.text = text.toString()
    }

    /**
     * 设置选项类型
     *
     * @param type BUTTON = 1, ICON = 2, 其他值隐藏选项
     */
    fun setOptionType(type: Int) {
        // With 1 the container and button are shown and the icon is hidden, and 2 does the
        // reverse. With 0 only the container is hidden and the inner children keep their
        // visibility; a later 1 or 2 sets both children again.
        when (type) {
            1 -> {
                optionLayout?.visibility = VISIBLE
                optionButton?.visibility = VISIBLE
                optionImageView?.visibility = GONE
            }
            2 -> {
                optionLayout?.visibility = VISIBLE
                optionButton?.visibility = GONE
                optionImageView?.visibility = VISIBLE
            }
            else -> {
                optionLayout?.visibility = GONE
            }
        }
    }
}
