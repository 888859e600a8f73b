/*
 * A search bar on FancyNavigationWidget that runs in one of two modes set at construction. In
 * editable mode an EditText takes input and a clear icon shows only while there is text. In
 * read-only mode a TextView shows the hint and the text instead. initAttributes looks up the child
 * views by id, reads the styled attributes, sets the mode, then wires a text watcher and the clear
 * click handler. The mode decides which view setSearchHint and searchText write to, while integer
 * type codes show or hide the option and navigation areas.
 */
package com.meldelor.coin.lib.uikit.bar

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.uikit.base.FancyNavigationWidget
import com.meldelor.coin.lib.uikit.color.SearchBarColor

class FancySearchBar : FancyNavigationWidget {

    /**
     * These child views are found by id in initAttributes and stay null until then, so every use
     * goes through a safe call.
     */
    private var searchEditText: EditText? = null
    private var clearImageView: AppCompatImageView? = null
    private var hintTextView: TextView? = null

    private var clearClickListener: OnClickListener? = null
    /**
     * Holds the mode chosen by setEditable; the text watcher, setSearchHint and the searchText
     * setter read it to pick their target view.
     */
    private var editable = true

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }
    /**
     * Without an AttributeSet the defaults apply (editable = true, no hint), and the child views,
     * the text watcher and the clear handler are still set up.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    /**
     * Private and called only from initAttributes, so the mode cannot change afterwards. INVISIBLE
     * rather than GONE keeps the hidden view's space in the layout, so both modes take the same
     * room.
     */
    private fun setEditable(editable: Boolean) {
        this.editable = editable

        if (editable) {
            hintTextView?.visibility = View.INVISIBLE
            searchEditText?.visibility = View.VISIBLE
        } else {
            hintTextView?.visibility = View.VISIBLE
            searchEditText?.visibility = View.INVISIBLE
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        if (attrs != null) {
            initAttributes(context, attrs)
        }
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        // The TypedArray is recycled in the finally block in every case. Any exception inside is
        // printed and swallowed, which can leave the bar only partly set up.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.FancySearchBar)
        try {
            hintTextView = findViewById(R.id.fancyInternalSearchTextView)
            searchEditText = findViewById(R.id.fancyInternalSearchEditText)
            clearImageView = findViewById(R.id.fancyInternalClearImageView)

            // setEditable must run before setSearchHint below, because the hint goes to whichever
            // view the current mode selects.
            if (ta.hasValue(R.styleable.FancySearchBar_fancyEditable)) {
                setEditable(ta.getBoolean(R.styleable.FancySearchBar_fancyEditable, true))
            } else {
                setEditable(true)
            }

            if (ta.hasValue(R.styleable.FancySearchBar_fancySearchHint)) {
                ta.getString(R.styleable.FancySearchBar_fancySearchHint)
                    ?.let { setSearchHint(it) }
            }

            searchEditText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                }

                // In editable mode the clear icon tracks the text: typing "a" shows it and
                // deleting back to "" hides it. In read-only mode it is always hidden.
                override fun afterTextChanged(s: Editable?) {
                    if (editable) {
                        if (TextUtils.isEmpty(s.toString())) {
                            clearImageView?.visibility = INVISIBLE
                        } else {
                            clearImageView?.visibility = VISIBLE
                        }
                    } else {
                        clearImageView?.visibility = INVISIBLE
                    }
                }
            })

            // Setting the text to "" also triggers the watcher above. The external listener runs
            // last, and it receives the clear icon as its view.
            clearImageView?.setOnClickListener {
                searchEditText?.setText("")
                clearImageView?.visibility = INVISIBLE

                if (clearClickListener != null) {
                    clearClickListener?.onClick(clearImageView)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            ta.recycle()
        }
    }

    fun getEditText(): EditText? {
        return searchEditText
    }

    fun setClearButtonOnClickListener(clearClickListener: OnClickListener?) {
        this.clearClickListener = clearClickListener
    }

    /**
     * The hint is routed by mode; in read-only mode it becomes hintTextView's hint, not its text.
     */
    fun setSearchHint(text: String?) {
        if (editable) {
            searchEditText?.hint = text.toString()
        } else {
            hintTextView?.hint = text.toString()
        }
    }

    /**
     * Reads always come from the EditText, even in read-only mode, while writes in that mode go to
     * hintTextView's text. So a value set in read-only mode is not what the getter returns.
     */
    var searchText: String?
        get() = searchEditText?.text.toString()
        set(text) {
            if (editable) {
                searchEditText?.setText(text)
                // Moves the cursor to the end of the new text; for example, after setting "btc"
                // the cursor sits at index 3.
                if (text != null) searchEditText?.setSelection(text.length)
            } else {
                hintTextView?.text = text.toString()
            }
        }

    /**
     * Replaces the whole filter array, so any filters already on the EditText are dropped;
     * setInputFilters takes several at once.
     */
    fun setInputFilter(filter: InputFilter) {
        searchEditText?.filters = arrayOf(filter)
    }

    fun setInputFilters(filters: Array<InputFilter>) {
        searchEditText?.filters = filters
    }

    fun setOnEditorSearchActionListener(listener: TextView.OnEditorActionListener) {
        // Only IME_ACTION_SEARCH reaches the caller's listener. The wrapper returns true for every
        // action, so other actions are consumed as well, and the listener's own return value is
        // ignored.
        searchEditText?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    listener.onEditorAction(v, actionId, event)
                }
                return true
            }
        })
    }

    override fun getDefaultBackgroundColor(): Int {
        // The background color follows the light or dark state from isLight() and uses the
        // search-bar palette.
        return SearchBarColor.resolveColor(context, isLight())
    }

    override fun getLayoutResId(): Int {
        return R.layout.fancy_search_bar
    }

    /**
     * Code 2 shows the option icon and code 1 shows the option text. Any other value hides the
     * option area and both of its children.
     */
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
     * Uses the same codes as setOptionType, applied to the navigation area.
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
}
