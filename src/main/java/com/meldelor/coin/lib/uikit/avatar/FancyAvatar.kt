/*
 * Builds an avatar from an inflated layout: a head image, a pendant image drawn larger around it,
 * and frame layers that hold views supplied by the caller, all sized to one square size.
 * readAttributes must run first to inflate and find these children; until then every setter does
 * nothing. It reads the corner type, size, radius and outline settings. It records the matching
 * Glide transform on the shared requestOptions used by every later image load, and can give the
 * head image a stroked outline background.
 */
package com.meldelor.coin.lib.uikit.avatar

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.uikit.base.layout.FancyConstraintLayout
import com.meldelor.coin.lib.uikit.util.ColorUtil

class FancyAvatar : FancyConstraintLayout {
    /**
     * Each constant's value is the integer the fancyAvatarType attribute holds, mapped back
     * through findByValue.
     */
    enum class CornerType(val value: Int) {
        CIRCLE(0),
        SQUARE(1),
        ROUND(2);

        companion object {
            fun findByValue(value: Int): CornerType {
                // first throws NoSuchElementException when no constant matches; in readAttributes
                // that lands in the catch, so cornerType stays CIRCLE and the sizing and outline
                // steps are skipped.
                return CornerType.values().first { it.value == value }
            }
        }
    }

    private var headImage: ImageView? = null
    private var pendantImage: ImageView? = null
    private var remainLayer: FrameLayout? = null
    private var midLayer: FrameLayout? = null
    private var topLayer: FrameLayout? = null
    private var cornerRadius: Int = 0
    private var cornerType: CornerType = CornerType.CIRCLE
    /**
     * Square edge in pixels for the head image and every layer; it stays 24 when the attribute is
     * absent, and it also scales the pendant.
     */
    var size = 24
        private set
    private var outlineWeight: Int = 0
    /**
     * Starts as a resource id; readAttributes and setOutlineColor replace it with a resolved
     * color, which createOutlineDrawable passes to setStroke.
     */
    private var outlineColor: Int = R.color.fancy_avatar_color_red
    private var outlineShown: Boolean = false

    private val layoutId: Int = R.layout.fancy_avatar

    /**
     * One options object shared by the head and pendant loads, so both get the corner transform
     * that applyCornerType sets.
     */
    private val requestOptions = RequestOptions()

    constructor(context: Context) : super(context) {
        // A view built in code inflates the same views, with the attributes' default values.
        readAttributes(context, null)
    }


    /**
     * Child views are only inflated here when attrs is non-null; a view built with null attrs has no
     * head, pendant or layer views and every setter below does nothing.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) {
            readAttributes(context, attrs)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        if (attrs != null) {
            readAttributes(context, attrs)
        }
    }

    fun setHeadImgRes(@DrawableRes imgId: Int) {
        headImage?.setImageResource(imgId)
    }

    fun setPendantRes(@DrawableRes pendantId: Int?) {
        outlineShown = false
        pendantImage?.setVisibility(VISIBLE)
        pendantImage?.layoutParams?.apply {
            // The pendant is 1.334 times the avatar: size 24 gives (24 * 1.334).toInt() = 32
            // pixels, which is why clipping is turned off for this view and its parent.
            height = (size * 1.334).toInt()
            width = (size * 1.334).toInt()
        }

        pendantImage?.let {
            Glide.with(context)
                .load(pendantId)
                .apply(requestOptions)
                .into(it)
        }
    }

    fun setPendantUrl(url: String?) {
        // A null or empty url hides the pendant; otherwise it takes the same steps as
        // setPendantRes but loads from the url.
        if (url.isNullOrEmpty()) {
            pendantImage?.setVisibility(GONE)
        } else {
            outlineShown = false
            pendantImage?.setVisibility(VISIBLE)
            pendantImage?.layoutParams?.apply {
                height = (size * 1.334).toInt()
                width = (size * 1.334).toInt()
            }

            pendantImage?.let {
                Glide.with(context)
                    .load(url)
                    .apply(requestOptions)
                    .into(it)
            }
        }
    }

    fun setSize(newSize: Int?) {
        // Null gives size 0. The new size goes onto the same four views that readAttributes sized,
        // but a pendant already shown keeps its old size until the next setPendant call.
        size = newSize ?: 0
        headImage?.layoutParams?.apply {
            height = size
            width = size
        }
        midLayer?.layoutParams?.apply {
            height = size
            width = size
        }
        topLayer?.layoutParams?.apply {
            height = size
            width = size
        }
        remainLayer?.layoutParams?.apply {
            height = size
            width = size
        }
    }

    fun setLayoutMidView(view: View?) {
        // Clearing first means the layer holds at most one custom view after this call.
        midLayer?.apply {
            removeAllViews()
            addView(view)
        }
    }

    fun setLayoutTopView(view: View?) {
        topLayer?.apply {
            removeAllViews()
            addView(view)
        }
    }

    fun loadImage(url: String?, placeholderResId: Int? = null) {
        headImage?.run {
            val builder = Glide.with(context).load(url).apply(requestOptions)
            // The placeholder is added only when an id is passed.
            placeholderResId?.run { builder.placeholder(placeholderResId) }
            builder.into(this)
        }
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // Inflating attaches the layout's children to this view, which the findViewById lookups
        // below need in order to find them.
        inflate(context, layoutId, this)
        headImage = findViewById(R.id.fancyImageHead)
        pendantImage = findViewById(R.id.fancyAvatarPendant)
        remainLayer = findViewById(R.id.layoutAvatar)
        midLayer = findViewById(R.id.fancyAvatarCustomLayerMid)
        topLayer = findViewById(R.id.fancyAvatarCustomLayerTop)

        // Lets the larger pendant draw outside this view's bounds.
        setClipChildren(false)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FancyAvatar)
        try {
            with(typedArray) {
                // An absent type falls back to CIRCLE, while size and radius keep their current
                // values when absent.
                cornerType = if (hasValue(R.styleable.FancyAvatar_fancyAvatarType)) {
                    CornerType.findByValue(getInt(R.styleable.FancyAvatar_fancyAvatarType, CornerType.CIRCLE.value))
                } else {
                    CornerType.CIRCLE
                }
                if (hasValue(R.styleable.FancyAvatar_fancyAvatarSize)) {
                    size = getDimensionPixelSize(R.styleable.FancyAvatar_fancyAvatarSize, 24)
                }
                if (hasValue(R.styleable.FancyAvatar_fancyAvatarRadius)) {
                    cornerRadius = getDimensionPixelSize(R.styleable.FancyAvatar_fancyAvatarRadius, 0)
                }
                outlineWeight = if (hasValue(R.styleable.FancyAvatar_fancyAvatarOutlineWeight)) {
                    getDimensionPixelSize(R.styleable.FancyAvatar_fancyAvatarOutlineWeight, 0)
                } else {
                    0
                }
                if (hasValue(R.styleable.FancyAvatar_fancyAvatarOutlineShow)) {
                    outlineShown = getBoolean(R.styleable.FancyAvatar_fancyAvatarOutlineShow, false)
                }
                outlineColor = if (hasValue(R.styleable.FancyAvatar_fancyAvatarOutlineColor)) {
                    // getColor returns a resolved color int, so both branches leave outlineColor
                    // as a color, not a resource id.
                    getColor(R.styleable.FancyAvatar_fancyAvatarOutlineColor, ColorUtil.getColorResource(context, R.color.fancy_avatar_color_red))
                } else {
                    ColorUtil.getColorResource(context, R.color.fancy_avatar_color_red)
                }
            }
            // The corner type must be settled before this, since it picks the transform recorded
            // on requestOptions; it runs only here, so every later load uses it.
            applyCornerType()
            headImage?.layoutParams?.apply {
                height = size
                width = size
            }
            midLayer?.layoutParams?.apply {
                height = size
                width = size
            }
            topLayer?.layoutParams?.apply {
                height = size
                width = size
            }
            remainLayer?.layoutParams?.apply {
                height = size
                width = size
            }
            // Padding equal to the stroke width keeps the image inside the outline: size 24 with
            // weight 2 leaves 20 pixels for the picture.
            if (outlineShown) {
                headImage?.background = createOutlineDrawable()
                headImage?.setPadding(outlineWeight, outlineWeight, outlineWeight, outlineWeight)
            }
        } catch (e: Exception) {
            // Any failure while reading is only printed, and the steps after the failing one are
            // skipped.
            e.printStackTrace()
        } finally {
            // Recycled in every case, including after a caught exception.
            typedArray.recycle()
        }
    }

    private fun applyCornerType() {
        when (cornerType) {
            CornerType.CIRCLE -> applyCircleTransform()
            CornerType.SQUARE -> applySquareTransform()
            CornerType.ROUND -> applyRoundTransform()
        }
    }

    private fun applyCircleTransform() {

        // Crops images to a circle, matching the OVAL outline shape.
        requestOptions.circleCrop()
    }

    private fun applySquareTransform() {
        // Center-crops to fill the square with no rounding, matching the RECTANGLE outline.
        requestOptions.transform(MultiTransformation(CenterCrop()))
    }

    private fun applyRoundTransform() {
        // Uses the cornerRadius read before applyCornerType runs, so the crop and the outline
        // share one radius.
        requestOptions
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(cornerRadius)))
    }

    /**
     * Once attached, it also turns off clipping in the parent when the parent is a ViewGroup, so
     * the pendant can extend into it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? ViewGroup)?.clipChildren = false
    }

    /**
     * The resource id is resolved to a color, like the resolved color read from
     * attributes; null gives 0.
     */
    fun setOutlineColor(@ColorRes outlineColorRes: Int?) {
        // Turning the outline on here draws it right away with the current weight and corner type.
        outlineShown = true
        outlineColor = outlineColorRes?.let { ColorUtil.getColorResource(context, it) } ?: 0
        headImage?.background = createOutlineDrawable()
        headImage?.setPadding(outlineWeight, outlineWeight, outlineWeight, outlineWeight)
    }

    private fun createOutlineDrawable(): GradientDrawable {
        val drawable = GradientDrawable()
        when (cornerType) {
            // The shape follows cornerType so the stroke traces the crop; ROUND keeps the default
            // rectangle shape and only rounds its corners.
            CornerType.CIRCLE -> drawable.shape = GradientDrawable.OVAL
            CornerType.ROUND -> drawable.cornerRadius = cornerRadius.toFloat()
            CornerType.SQUARE -> drawable.shape = GradientDrawable.RECTANGLE
        }
        drawable.setStroke(outlineWeight, outlineColor)
        return drawable
    }
}
