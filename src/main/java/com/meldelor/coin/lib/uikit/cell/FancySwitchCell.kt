/*
 * Builds a row with a title and a SwitchCompat toggle, configured from XML attributes or public
 * setters. The constructors that receive attributes look up both child views and apply the checked
 * state, title text and title color when present. Callers attach a change listener through
 * setOnSwitchChangeListener, which forwards switch events to it.
 */
package com.meldelor.coin.lib.uikit.cell

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.SwitchCompat
import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.uikit.base.FancyConstraintLayoutWidget
import com.meldelor.coin.lib.uikit.util.ColorUtil

class FancySwitchCell : FancyConstraintLayoutWidget {
    private var titleView: TextView? = null
    private var switchView: SwitchCompat? = null

    /**
     * Without attributes the view fields stay null, so every setter below has no effect.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) {
            initFromAttributes(context, attrs)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        if (attrs != null) {
            initFromAttributes(context, attrs)
        }
    }

    /**
     * The checked state from XML is applied here, before any caller can attach a listener, so it
     * is never reported to one. A thrown exception skips the remaining attributes, and the array
     * is still recycled in finally.
     */
    private fun initFromAttributes(context: Context, attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.FancySwitchCell)
        try {
            titleView = findViewById(R.id.fancyInternalCellTextView)
            switchView = findViewById(R.id.fancyInternalCellSwitch)
            if (a.hasValue(R.styleable.FancySwitchCell_fancySwitchOn)) {
                setSwitchOn(a.getBoolean(R.styleable.FancySwitchCell_fancySwitchOn, false))
            }
            if (a.hasValue(R.styleable.FancySwitchCell_fancyTitleText)) {
                setTitleText(a.getString(R.styleable.FancySwitchCell_fancyTitleText))
            }
            if (a.hasValue(R.styleable.FancySwitchCell_fancyTitleTextColor)) {
                setTitleTextColor(a.getColor(R.styleable.FancySwitchCell_fancyTitleTextColor, ColorUtil.parseColorSafe("#040A23")))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            a.recycle()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fancy_widget_switch_cell
    }

    /**
     * Installs a wrapping lambda on the switch, replacing any earlier listener; passing null still
     * installs the wrapper, which then forwards nothing.
     */
    fun setOnSwitchChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        switchView?.setOnCheckedChangeListener { buttonView, isChecked ->
            swithMoniterCallBack(listener, buttonView, isChecked)
        }
    }

    private fun swithMoniterCallBack(listener: CompoundButton.OnCheckedChangeListener?, buttonView: CompoundButton, isChecked: Boolean) {
        listener?.onCheckedChanged(buttonView, isChecked)
    }

    /**
     * can the switch selected
     */
    fun setSwitchEnable(isEnableSwitch: Boolean) {
        // A disabled switch ignores user toggles but can still be changed through setSwitchOn.
        switchView?.setEnabled(isEnableSwitch)
    }

    /**
     * set switch status
     */
    fun setSwitchOn(isOpen: Boolean) {
        // setChecked notifies the installed listener only when the state actually changes.
        switchView?.setChecked(isOpen)
    }

    /**
     * set text for title
     * @param text
     */
    fun setTitleText(text: String?) {
        titleView?.text = text ?: ""
    }

    /**
     * set color for title
     * @param color
     */
    fun setTitleTextColor(@ColorInt color: Int) {
        titleView?.setTextColor(color)
    }
}
