/*
 * Switches a banner between an image-only free layout and a normal layout with text content, using
 * builder-style methods that return this. The background setters change only the child that is
 * currently visible, so a show method must run first. showNormalLayout also applies
 * bg_history_expired, which a later setBackgroundRes or setBackgroundUrl call replaces.
 */
package com.meldelor.coin.client.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.IncludeCoinMergeBannerLayoutBinding
import com.meldelor.coin.imageloader.loadUrl

class CoinMergeBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    private var activity = context as? AppCompatActivity

    /**
     * Inflates into this view and binds the returned root.
     */
    private var binding = IncludeCoinMergeBannerLayoutBinding.bind(
        View.inflate(context, R.layout.include_coin_merge_banner_layout, this)
    )

    fun setBackgroundRes(@DrawableRes resId: Int): CoinMergeBannerView {
        // Each check is separate, so if neither child is visible the call changes nothing.
        if (binding.freeLayout.visibility == VISIBLE) {
            binding.freeLayout.setImageResource(resId)
        }
        if (binding.normalLayout.visibility == VISIBLE) {
            binding.normalLayout.setBackground(resId)
        }
        return this
    }

    fun setBackgroundUrl(url: String?): CoinMergeBannerView {
        if (binding.freeLayout.visibility == VISIBLE) {
            binding.freeLayout.loadUrl(url)
        }
        if (binding.normalLayout.visibility == VISIBLE) {
            binding.normalLayout.setBackground(url)
        }
        return this
    }

    /**
     * Switches visibility only; the background must be set afterwards to reach freeLayout.
     */
    fun showFreeLayout(): CoinMergeBannerView {
        binding.freeLayout.visibility = VISIBLE
        binding.normalLayout.visibility = GONE
        return this
    }

    /**
     * contentTextColor defaults to white when omitted.
     */
    fun showNormalLayout(content: CharSequence?, @ColorInt contentTextColor: Int = Color.WHITE): CoinMergeBannerView {
        binding.freeLayout.visibility = GONE
        binding.normalLayout.visibility = VISIBLE
        binding.normalLayout.setContent(content, contentTextColor)
        // Runs after normalLayout is made visible, so the visibility check in setBackgroundRes
        // passes.
        setBackgroundRes(R.drawable.bg_history_expired)
        return this
    }

}
