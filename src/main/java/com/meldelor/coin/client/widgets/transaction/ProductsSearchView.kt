/*
 * Implements a search bar that inflates its layout into itself and exposes setters that return the
 * view, so callers can configure it in one chained expression. A delete icon follows the text: the
 * watcher shows it whenever the field holds any characters and hides it when the field is empty,
 * and tapping it clears the field and then runs the stored clear listener. Taps on search, back
 * and the tag, focus changes and one keyboard action are passed to caller lambdas. Input is read
 * back trimmed.
 */
package com.meldelor.coin.client.widgets.transaction

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.databinding.ViewProductsSearchBinding
import com.meldelor.coin.extensions.postDelayedTask
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.util.KeyboardUtil

@SuppressLint("ClickableViewAccessibility")
class ProductsSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs){

    /**
     * Inflating with this as the parent attaches the layout's views directly as children of this
     * ConstraintLayout.
     */
    private val binding = ViewProductsSearchBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Kept as a field because clearText reads it later; the delete icon's click handler is set in
     * init, before any caller can supply this listener.
     */
    private var clearListener: (() -> Unit)? = null

    init {
        binding.ivDel.setOnSafeClick {
            clearText()
        }
        binding.editText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // A field holding only spaces counts as non-empty here and shows the icon, even
                // though getSearchText would return an empty string for it.
                if (ObjectUtils.isNotEmpty(editable?.toString())){
                    binding.ivDel.visibility = View.VISIBLE
                }else{
                    binding.ivDel.visibility = View.GONE
                }
            }

        })
    }

    fun setSearchClickListener(listener: (() -> Unit)?): ProductsSearchView {
        // Each call replaces the earlier click handler; with a null listener the tap is still
        // taken but does nothing.
        binding.tvSearch.setOnSafeClick {
            listener?.invoke()
        }
        return this
    }

    fun setSearchText(text: String?): ProductsSearchView {
        binding.editText.setText(text)
        // Moves the cursor to the end of the new text; for null text the length falls back to 0.
        binding.editText.setSelection(text?.length ?: 0)
        return this
    }

    fun setTagText(text: String?,listener: (() -> Unit)?): ProductsSearchView {
        // Null or empty text hides the tag; tapping a shown tag hides it before calling the
        // listener, so each set tag can be dismissed once.
        if (ObjectUtils.isNotEmpty(text)){
            binding.tagText.visibility = View.VISIBLE
            binding.tagText.text = text
            binding.tagText.setOnSafeClick {
                binding.tagText.visibility = View.GONE
                listener?.invoke()
            }
        }else{
            binding.tagText.visibility = View.GONE
        }

        return this
    }

    fun getSearchText(): String {
        // Surrounding whitespace is removed, so "  abc " comes back as "abc".
        return binding.editText.text.toString().trim()
    }

    fun setClearListener(listener: (() -> Unit)?): ProductsSearchView {
        clearListener = listener
        return this
    }

    fun setFocusChangeListener(listener: ((hasFocus: Boolean) -> Unit)?): ProductsSearchView {
        binding.editText.setOnFocusChangeListener { _, hasFocus ->
            listener?.invoke(hasFocus)
        }
        return this
    }

    /**
     * 搜索页输入框获取焦点并延时弹出键盘
     */
    fun focusAndShowKeyboard(): ProductsSearchView {
        binding.editText.requestFocus()
        // The keyboard request runs 300 ms after requestFocus instead of immediately.
        postDelayedTask(delayMillis = 300) {
            KeyboardUtil.showSoftInput(context, binding.editText)
        }
        return this
    }

    /**
     * 设置键盘搜索事件
     * @param imeAction 键盘动作类型
     * @param listener 点击回调
     */
    fun setImeAction(imeAction: Int, listener: (() -> Unit)?) {
        binding.editText.apply {
            imeOptions = imeAction
            // Returns true to consume only the configured action id; any other action returns
            // false and is left to the default handling.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == imeAction) {
                    listener?.invoke()
                    true
                } else false
            }
        }
    }

    fun setBackClickListener(listener: (() -> Unit)?): ProductsSearchView {
        binding.ivBack.setOnSafeClick {
            listener?.invoke()
        }
        return this
    }

    /**
     * 设置右侧按钮文本
     */
    fun setSearchButtonText(searchBtn: String): ProductsSearchView {
        binding.tvSearch.text = searchBtn
        return this
    }

    /**
     * 设置右侧按钮样式
     */
    fun setSearchButtonStyle(color: Int, bold: Boolean): ProductsSearchView {
        binding.tvSearch.setTextColor(color)
        // The flag picks between two typefaces, so passing false also undoes an earlier bold
        // setting.
        if (bold) {
            binding.tvSearch.typeface = android.graphics.Typeface.DEFAULT_BOLD
        } else {
            binding.tvSearch.typeface = android.graphics.Typeface.DEFAULT
        }
        return this
    }

    private fun clearText() {
        // Clearing the text before calling the listener means the listener sees an empty field if
        // it calls getSearchText.
        binding.editText.setText("")
        binding.ivDel.visibility = View.GONE
        clearListener?.invoke()
    }



}
