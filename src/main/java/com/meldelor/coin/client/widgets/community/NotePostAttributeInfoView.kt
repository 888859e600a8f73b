/*
 * Wraps an inflated form with name, denomination and size text fields, lets a recognition result
 * prefill them, and tells one registered listener whenever any of the three fields changes. The
 * text watchers are attached during construction, but the listener can be set at any later time.
 * Changes made before a listener is set are dropped, because each watcher only calls it through a
 * null check. Prefilling through setRecognitionCoinResult goes through the same watchers, so every
 * field it writes also fires the listener.
 */
package com.meldelor.coin.client.widgets.community

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.community.ThreadRecognitionInfoBean
import com.meldelor.coin.client.databinding.ViewNotePostAttributeInfoBinding

class NotePostAttributeInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * View.inflate with this view as root attaches the layout to this view and returns this view,
     * so bind resolves the child fields from it.
     */
    private val binding: ViewNotePostAttributeInfoBinding =
        ViewNotePostAttributeInfoBinding.bind(
            View.inflate(
                context,
                R.layout.view_note_post_attribute_info,
                this
            )
        )
    private var activity: AppCompatActivity? = context as? AppCompatActivity


    /**
     * Holds only one listener; each call to setOnAttributeInfoListener replaces the previous one.
     */
    private var attributeInfoListener: OnAttributeInfoListener? = null

    init {
        addTextWatchers()
    }

    /**
     * The three watchers act only in afterTextChanged and pass no text, so the listener must read
     * the fields itself to see the new values.
     */
    private fun addTextWatchers() {
        binding!!.tvAttrName.addTextChangedListener(object : TextWatcher  {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                attributeInfoListener?.onAttributeInfoChanged()
            }

        })
        binding!!.tvAttrDenomination.addTextChangedListener(object : TextWatcher  {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                attributeInfoListener?.onAttributeInfoChanged()
            }

        })
        binding!!.tvAttrSize.addTextChangedListener(object : TextWatcher  {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                attributeInfoListener?.onAttributeInfoChanged()
            }

        })
    }

    fun setOnAttributeInfoListener(onAttributeInfoListener: OnAttributeInfoListener) {
        attributeInfoListener = onAttributeInfoListener
    }

    /**
     * A null bean does nothing. Empty title, denomination or size values leave the current text in
     * place, so a partial result never clears what the user typed. Each field that is set fires
     * the listener once, so one call can notify up to three times.
     */
    fun setRecognitionCoinResult(bean: ThreadRecognitionInfoBean?) {
        if (bean == null) return
        if (ObjectUtils.isNotEmpty(bean.title)) {
            binding.tvAttrName.setText(bean.title)
        }
        if (ObjectUtils.isNotEmpty(bean.denomination)) {
            binding.tvAttrDenomination.setText(bean.denomination)
        }
        if (ObjectUtils.isNotEmpty(bean.size)) {
            binding.tvAttrSize.setText(bean.size)
        }
    }

    interface OnAttributeInfoListener {
        fun onAttributeInfoChanged()
    }

}
