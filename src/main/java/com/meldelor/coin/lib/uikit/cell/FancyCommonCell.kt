/*
 * Builds a list-row view with optional leading, content and trailing icons, a title, content and
 * description text, and a point indicator, configured from XML attributes or the public setters.
 * The constructors that receive attributes call initFromAttributes. It looks up the child views by
 * id, hides the optional parts, and then replays each attribute that is present through the same
 * setters callers use. Each icon is backed by a stored resource id and a stored icon name, and
 * whichever setter runs consults the other half, so an icon stays shown while either one is set.
 * Child view references are nullable and every setter uses safe calls, so a setter aimed at a view
 * that was not found does nothing.
 */
package com.meldelor.coin.lib.uikit.cell

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.Space
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.uikit.base.FancyConstraintLayoutWidget
import com.meldelor.coin.lib.uikit.enums.PointStyle
import com.meldelor.coin.lib.uikit.util.TintUtil
import com.meldelor.coin.lib.uikit.widget.FancyImageView
import com.meldelor.coin.lib.uikit.widget.FancyPoint

class FancyCommonCell : FancyConstraintLayoutWidget {
    /**
     * Child views are assigned only in initFromAttributes; they stay null when the one-argument
     * constructor is used or when an id is absent from the layout, and the setters that use them
     * then have no effect.
     */
    private var leadingImageView: FancyImageView? = null
    private var contentImageView: FancyImageView? = null
    private var trailingImageView: FancyImageView? = null

    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var descriptionView: TextView? = null
    private var pointView: FancyPoint? = null

    /**
     * Space views paired with the icons and the point indicator; the setters show and hide them
     * together with the element they accompany.
     */
    private var leadingSpace: Space? = null
    private var contentSpace1: Space? = null
    private var contentSpace2: Space? = null
    private var pointSpace: Space? = null
    private var trailingSpace: Space? = null

    /**
     * Resource id and icon name of the leading icon; 0 and a blank name both count as unset, and
     * the icon is hidden only when both are unset.
     */
    @DrawableRes
    private var leadingIconRes = 0
    private var leadingIconName = ""

    /**
     * Content icon counterpart of the leading pair; its visibility also drives both content
     * spaces.
     */
    @DrawableRes
    private var contentIconRes = 0
    private var contentIconName = ""

    /**
     * Trailing icon counterpart of the leading pair.
     */
    @DrawableRes
    private var trailingIconRes = 0
    private var trailingIconName = ""

    /**
     * Skips attribute handling, so no child view field is assigned on this path.
     */
    constructor(context: Context) : super(context)

    /**
     * A null attribute set skips all setup, including the view lookups.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) {
            initFromAttributes(context, attrs)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        if (attrs != null) {
            initFromAttributes(context, attrs)
        }
    }

    /**
     * Reads the FancyCommonCell styleable and applies it in a fixed order: look up views, force
     * the default hidden state, then call the matching public setter for each attribute that
     * hasValue reports. The resource id setter runs before the name setter. So a leading icon
     * given only by name is handled by setLeadingIconName, which sees leadingIconRes still 0 and a
     * non-blank name and makes the icon visible.
     */
    private fun initFromAttributes(context: Context, attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.FancyCommonCell)
        // An exception stops processing at the attribute that threw and is only printed, so the
        // attributes after it are not applied; the finally block still recycles the TypedArray.
        try {
            leadingImageView = findViewById(R.id.fancyInternalCellLeadingImageView)
            contentImageView = findViewById(R.id.fancyInternalCellContentImageView)
            trailingImageView = findViewById(R.id.fancyInternalCellTrailingImageView)
            titleView = findViewById(R.id.fancyInternalCellTextView)
            contentView = findViewById(R.id.fancyInternalCellContentTextView)
            descriptionView = findViewById(R.id.fancyInternalDescriptionTextView)
            pointView = findViewById(R.id.fancyInternalCellPoint)

            leadingSpace = findViewById(R.id.fancyInternalCellLeadingSpace)
            contentSpace1 = findViewById(R.id.fancyInternalCellContentSpace1)
            contentSpace2 = findViewById(R.id.fancyInternalCellContentSpace2)
            pointSpace = findViewById(R.id.fancyInternalCellPointSpace)
            trailingSpace = findViewById(R.id.fancyInternalCellTrailingSpace)

            // Default state before attributes are read: the point spacer is hidden via
            // PointStyle.NONE, and the leading and content icons are GONE along with their spaces.
            // The trailing icon and the description keep whatever the layout declares.
            setPointStyle(PointStyle.NONE)
            leadingImageView?.visibility = View.GONE
            leadingSpace?.visibility = View.GONE
            contentImageView?.visibility = View.GONE
            contentSpace1?.visibility = View.GONE
            contentSpace2?.visibility = View.GONE

            // Each attribute is guarded by hasValue, so an absent attribute never calls its setter
            // and never overrides the defaults set above.
            if (a.hasValue(R.styleable.FancyCommonCell_fancyLeadingIcon)) {
                setLeadingIcon(a.getResourceId(R.styleable.FancyCommonCell_fancyLeadingIcon, 0))
            }
            if (a.hasValue(R.styleable.FancyCommonCell_fancyLeadingIconName)) {
                setLeadingIconName(a.getString(R.styleable.FancyCommonCell_fancyLeadingIconName) ?: "")
            }
            if (a.hasValue(R.styleable.FancyCommonCell_fancyLeadingIconColor)) {
                setLeadingIconColor(
                    a.getColor(
                        R.styleable.FancyCommonCell_fancyLeadingIconColor,
                        Color.BLACK
                    )
                )
            }
            if (a.hasValue(R.styleable.FancyCommonCell_fancyTitleText)) {
                setTitleText(a.getString(R.styleable.FancyCommonCell_fancyTitleText))
            }
            if (a.hasValue(R.styleable.FancyCommonCell_fancyTitleTextColor)) {
                setTitleTextColor(
                    a.getColor(
                        R.styleable.FancyCommonCell_fancyTitleTextColor,
                        Color.parseColor("#040A23")
                    )
                )
            }

            if (a.hasValue(R.styleable.FancyCommonCell_fancyContentIcon)) {
                setContentIcon(a.getResourceId(R.styleable.FancyCommonCell_fancyContentIcon, 0))
            }
            if (a.hasValue(R.styleable.FancyCommonCell_fancyContentIconName)) {
                setContentIconName(a.getString(R.styleable.FancyCommonCell_fancyContentIconName) ?: "")
            }
            if (a.hasValue(R.styleable.FancyCommonCell_fancyContentIconColor)) {
                setContentIconColor(
                    a.getColor(
                        R.styleable.FancyCommonCell_fancyContentIconColor,
                        Color.BLACK
                    )
                )
            }
            if (a.hasValue(R.styleable.FancyCommonCell_fancyTrailingIcon)) {
                setTrailingIcon(a.getResourceId(R.styleable.FancyCommonCell_fancyTrailingIcon, 0))
            }
            if (a.hasValue(R.styleable.FancyCommonCell_fancyTrailingIconName)) {
                setTrailingIconName(a.getString(R.styleable.FancyCommonCell_fancyTrailingIconName) ?: "")
            }
            if (a.hasValue(R.styleable.FancyCommonCell_fancyTrailingIconColor)) {
                setTrailingIconColor(
                    a.getColor(
                        R.styleable.FancyCommonCell_fancyTrailingIconColor,
                        Color.BLACK
                    )
                )
            }

            if (a.hasValue(R.styleable.FancyCommonCell_fancyContentText)) {
                setContentText(a.getString(R.styleable.FancyCommonCell_fancyContentText))
            }
            if (a.hasValue(R.styleable.FancyCommonCell_fancyContentTextColor)) {
                setContentTextColor(
                    a.getColor(
                        R.styleable.FancyCommonCell_fancyContentTextColor,
                        Color.parseColor("#040A23")
                    )
                )
            }
            // The description setter also hides the description view when the text is empty, so an
            // empty attribute value leaves it GONE.
            if (a.hasValue(R.styleable.FancyCommonCell_fancyDescriptionText)) {
                setDescriptionText(a.getString(R.styleable.FancyCommonCell_fancyDescriptionText))
            }
            if (a.hasValue(R.styleable.FancyCommonCell_fancyDescriptionTextColor)) {
                setDescriptionTextColor(
                    a.getColor(
                        R.styleable.FancyCommonCell_fancyDescriptionTextColor,
                        Color.parseColor("#040A23")
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Recycling must happen once and after the last read; the finally block ensures it
            // runs even when a read throws.
            a.recycle()
        }
    }

    /**
     * Supplies the layout whose child ids the lookups in initFromAttributes expect.
     */
    override fun getLayoutResId(): Int {
        return R.layout.fancy_widget_common_cell
    }

    /**
     * set content icon
     * @param iconRes image resId
     */
    fun setContentIcon(@DrawableRes iconRes: Int) {
        // The new id is checked together with the stored name. For example, iconRes 0 with no name
        // stored hides the icon and both content spaces, while iconRes 0 with a name already
        // stored keeps all three VISIBLE. The id is passed to the image view even when it is 0.
        contentIconRes = iconRes
        if (iconRes == 0 && TextUtils.isEmpty(contentIconName)) {
            contentImageView?.visibility = View.GONE
            contentSpace1?.visibility = View.GONE
            contentSpace2?.visibility = View.GONE
        } else {
            contentImageView?.visibility = View.VISIBLE
            contentSpace1?.visibility = View.VISIBLE
            contentSpace2?.visibility = View.VISIBLE
        }
        contentImageView?.setImageResource(iconRes)
    }

    /**
     * set content icon color
     * @param color
     */
    fun setContentIconColor(@ColorInt color: Int) {
        // Passes the nullable image view to TintUtil as is; tinting does not change visibility.
        TintUtil.setImageTint(contentImageView, color)
    }

    /**
     * set font name for content icon
     * @param iconName
     */
    fun setContentIconName(iconName: String) {
        // Counterpart of setContentIcon keyed on the name: the stored resource id is consulted, so
        // clearing the name hides the icon only when no resource id is stored.
        contentIconName = iconName
        if (contentIconRes == 0 && TextUtils.isEmpty(iconName)) {
            contentImageView?.visibility = View.GONE
            contentSpace1?.visibility = View.GONE
            contentSpace2?.visibility = View.GONE
        } else {
            contentImageView?.visibility = View.VISIBLE
            contentSpace1?.visibility = View.VISIBLE
            contentSpace2?.visibility = View.VISIBLE
        }
        contentImageView?.setFancyIconName(iconName)
    }

    /**
     * set text for content
     * @param text
     */
    fun setContentText(text: String?) {
        // A null text is shown as empty rather than leaving the previous text in place.
        contentView?.text = text ?: ""
    }

    /**
     * set color for content text
     * @param color
     */
    fun setContentTextColor(@ColorInt color: Int) {
        contentView?.setTextColor(color)
    }

    /**
     * set text for description
     * @param text
     */
    fun setDescriptionText(text: String?) {
        // Null or empty text hides the description view; any other text shows it.
        descriptionView?.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
        descriptionView?.text = text.toString()
    }

    /**
     * set color for description text
     * @param color
     */
    fun setDescriptionTextColor(@ColorInt color: Int) {
        descriptionView?.setTextColor(color)
    }

    /**
     * set leading icon
     * @param iconRes image resId
     */
    fun setLeadingIcon(@DrawableRes iconRes: Int) {
        // Only one spacer accompanies the leading icon, while the content icon has two.
        leadingIconRes = iconRes
        if (iconRes == 0 && TextUtils.isEmpty(leadingIconName)) {
            leadingImageView?.visibility = View.GONE
            leadingSpace?.visibility = View.GONE
        } else {
            leadingImageView?.visibility = View.VISIBLE
            leadingSpace?.visibility = View.VISIBLE
        }
        leadingImageView?.setImageResource(iconRes)
    }

    /**
     * set leading icon color
     * @param color
     */
    fun setLeadingIconColor(@ColorInt color: Int) {
        TintUtil.setImageTint(leadingImageView, color)
    }

    /**
     * set font name for leading icon
     * @param iconName
     */
    fun setLeadingIconName(iconName: String) {
        // Counterpart of setLeadingIcon keyed on the name, consulting the stored resource id to
        // decide visibility.
        leadingIconName = iconName
        if (leadingIconRes == 0 && TextUtils.isEmpty(iconName)) {
            leadingImageView?.visibility = View.GONE
            leadingSpace?.visibility = View.GONE
        } else {
            leadingImageView?.visibility = View.VISIBLE
            leadingSpace?.visibility = View.VISIBLE
        }
        leadingImageView?.setFancyIconName(iconName)
    }

    /**
     * set color for point icon
     * @param color
     */
    fun setPointColor(@ColorInt color: Int) {
        pointView?.setPointColor(color)
    }

    /**
     * set point style
     * @param pointStyle Enumeration types
     */
    fun setPointStyle(pointStyle: PointStyle) {
        // Only PointStyle.NONE hides the point spacer; the point view itself receives every style,
        // including NONE.
        pointSpace?.visibility = if (pointStyle == PointStyle.NONE) View.GONE else View.VISIBLE
        pointView?.setPointStyle(pointStyle)
    }

    /**
     * set text for point icon
     * @param text point icon
     */
    fun setPointText(text: String?) {
        pointView?.setPointText(text)
    }

    /**
     * set color for point text
     * @param color
     */
    fun setPointTextColor(@ColorInt color: Int) {
        pointView?.setPointTextColor(color)
    }

    /**
     * set text for title
     * @param text
     */
    fun setTitleText(text: String?) {
        // A null title is shown as empty text.
        titleView?.text = text ?: ""
    }

    /**
     * set color for title
     * @param color
     */
    fun setTitleTextColor(@ColorInt color: Int) {
        titleView?.setTextColor(color)
    }

    /**
     * set trailing icon
     * @param iconRes image resId
     */
    fun setTrailingIcon(@DrawableRes iconRes: Int) {
        // Checks the stored trailing icon name, so the icon stays visible when only a name is set.
        trailingIconRes = iconRes
        if (iconRes == 0 && TextUtils.isEmpty(trailingIconName)) {
            trailingImageView?.visibility = View.GONE
        } else {
            trailingImageView?.visibility = View.VISIBLE
        }
        trailingImageView?.setImageResource(iconRes)
    }

    /**
     * set trailing icon color
     * @param color
     */
    fun setTrailingIconColor(@ColorInt color: Int) {
        TintUtil.setImageTint(trailingImageView, color)
    }

    /**
     * set font name for trailing icon
     * @param iconName
     */
    fun setTrailingIconName(iconName: String) {
        // Besides the image view, this also toggles trailingSpace.
        trailingIconName = iconName
        if (trailingIconRes == 0 && TextUtils.isEmpty(iconName)) {
            trailingImageView?.visibility = View.GONE
            trailingSpace?.visibility = View.GONE
        } else {
            trailingImageView?.visibility = View.VISIBLE
            trailingSpace?.visibility = View.VISIBLE
        }
        trailingImageView?.setFancyIconName(iconName)
    }
}
