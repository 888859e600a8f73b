/*
 * Shows a bottom dialog with an optional title, close button and single bottom button around a
 * content area. Callers set the public visibility flags, texts and listeners before the view
 * exists. onViewCreated then looks up the views from fancy_dialog_bottom and applies that state
 * once, so later changes to those properties do not reach the views. The theme color is the
 * exception, since it is also pushed to a live button. A button click dismisses the dialog only
 * when its listener exists and returns true.
 */
package com.meldelor.coin.lib.uikit.dialog

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.FragmentActivity

import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.uikit.util.ColorUtil

open class FancyBottomDialog : FancyDialog {

    var titleVisible: Boolean = false
    var bottomButtonVisible: Boolean = false
    var closeButtonVisible: Boolean = false

    private var closeButton: AppCompatImageButton? = null
    var closeListener: OnDialogButtonClickListener? = null

    private var titleView: TextView? = null
    var titleText: CharSequence
    var titleColor: Int

    private var buttonDivider: View? = null

    private var bottomButton: AppCompatButton? = null
    var bottomButtonText: CharSequence
    private var bottomButtonColor: Int
    var bottomButtonListener: OnDialogButtonClickListener? = null

    private val activity: FragmentActivity?

    constructor(activity: FragmentActivity?) : super(activity?.supportFragmentManager) {
        this.activity = activity
        this.titleText = ""
        this.titleColor = ColorUtil.getColorResource(activity, R.color.fancy_dialog_title)
        this.bottomButtonText = ""
        this.bottomButtonColor = ColorUtil.getColorResource(activity, R.color.fancy_dialog_bottom_button)
    }

    override fun onCreateRootView(): Int {
        return R.layout.fancy_dialog_bottom
    }

    override fun onViewCreated(dialogView: View) {
        super.onViewCreated(dialogView)
        this.closeButton = dialogView.findViewById(R.id.fancyInternalDialogCloseButton)
        this.titleView = dialogView.findViewById(R.id.fancyInternalDialogTitleTextView)
        this.buttonDivider = dialogView.findViewById(R.id.fancyInternalDialogButtonDivider)
        this.bottomButton = dialogView.findViewById(R.id.fancyInternalDialogBottomButton)

        if (titleVisible) {
            titleView?.visibility = View.VISIBLE
            titleView?.setTextColor(titleColor)
            titleView?.text = titleText
        } else {
            titleView?.visibility = View.GONE
        }

        if (closeButtonVisible) {
            closeButton?.visibility = View.VISIBLE
        } else {
            closeButton?.visibility = View.GONE
        }
        // The listener is read at click time; with no closeListener set, clicking does nothing and
        // the dialog stays open.
        closeButton?.setOnClickListener {
            val listener = closeListener
            if (listener != null && listener.onButtonClick())
                dismiss()
        }

        // The divider is shown or hidden together with the bottom button.
        if (bottomButtonVisible) {
            buttonDivider?.visibility = View.VISIBLE
            bottomButton?.visibility = View.VISIBLE
        } else {
            buttonDivider?.visibility = View.GONE
            bottomButton?.visibility = View.GONE
        }
        bottomButton?.text = bottomButtonText
        bottomButton?.setTextColor(bottomButtonColor)
        bottomButton?.setOnClickListener {
            val listener = bottomButtonListener
            if (listener?.onButtonClick() == true) {
                dismiss()
            }
        }
    }

    /**
     * The theme color is the bottom button's text color.
     */
    open fun setThemeColor(color: Int) {
        // Stored for onViewCreated and applied at once if the button already exists.
        this.bottomButtonColor = color
        bottomButton?.setTextColor(color)
    }

    override fun onInitDialogStyle(): Int {
        return R.style.Fancy_Bottom_Dialog
    }

    /**
     * Returns the content layout from fancy_dialog_bottom as the base dialog's container view.
     */
    override fun onInitContentViewContainer(dialogView: View): View? {
        return dialogView.findViewById(R.id.fancyInternalDialogContentLayout)
    }
}
