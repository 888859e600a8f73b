/*
 * Shows a centered dialog with an optional title and up to two buttons, left and right, below a
 * content area. Each setter records text, color or listener, turns its part on, and updates a view
 * that already exists. Visibility, however, is decided only in onViewCreated, from those flags,
 * after inflating fancy_dialog_center. A button click dismisses the dialog only when its listener
 * returns true; the one-argument button setters install a listener that always does.
 */
package com.meldelor.coin.lib.uikit.dialog

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentActivity

import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.uikit.util.ColorUtil

open class FancyCenterDialog : FancyDialog {
    /**
     * These flags start false and are only turned on by setTitleText, setLeftButton and
     * setRightButton; nothing turns them off.
     */
    private var titleVisible: Boolean = false
    private var leftButtonVisible: Boolean = false
    private var rightButtonVisible: Boolean = false

    private var titleView: TextView? = null
    private var titleText: CharSequence = ""
    private var titleColor: Int

    private var titleDivider: View? = null

    private var leftButton: AppCompatButton? = null
    private var leftListener: OnDialogButtonClickListener? = null
    private var leftButtonText: CharSequence
    private var leftButtonColor: Int

    private var buttonDivider: View? = null

    private var contentDivider: View? = null

    private var rightButton: AppCompatButton? = null
    private var rightListener: OnDialogButtonClickListener? = null
    private var rightButtonText: CharSequence
    private var rightButtonColor: Int

    /**
     * Texts default to empty and colors to resource values, so onViewCreated can apply them even
     * when no setter was called.
     */
    constructor (activity: FragmentActivity?) : super(activity?.supportFragmentManager) {
        this.titleColor = ColorUtil.getColorResource(activity, R.color.fancy_dialog_title)
        this.leftButtonText = ""
        this.rightButtonText = ""
        this.leftButtonColor = ColorUtil.getColorResource(activity, R.color.fancy_dialog_left_button)
        this.rightButtonColor = ColorUtil.getColorResource(activity, R.color.fancy_dialog_right_button)
    }

    fun setLeftButton(leftButtonText: CharSequence?) {
        // The default listener returns true, so a click simply dismisses.
        setLeftButton(leftButtonText, object : OnDialogButtonClickListener {
            override fun onButtonClick(): Boolean {
                return true
            }
        })
    }

    fun setLeftButton(leftButtonText: CharSequence?, listener: OnDialogButtonClickListener) {
        // The flag only takes effect in onViewCreated; calling this later changes the text but
        // leaves a hidden button hidden.
        this.leftButtonVisible = true
        // A null text becomes empty, but the button is still marked visible.
        this.leftButtonText = leftButtonText ?: ""
        this.leftListener = listener
        this.leftButton?.text = this.leftButtonText
    }

    fun setLeftButtonColor(leftButtonColor: Int) {
        this.leftButtonColor = leftButtonColor
        this.leftButton?.setTextColor(leftButtonColor)
    }

    fun setRightButton(rightButtonText: CharSequence?) {
        setRightButton(rightButtonText, object : OnDialogButtonClickListener {
            override fun onButtonClick(): Boolean {
                return true
            }
        })
    }

    fun setRightButton(rightButtonText: CharSequence?, listener: OnDialogButtonClickListener) {
        this.rightButtonVisible = true
        this.rightButtonText = rightButtonText ?: ""
        this.rightListener = listener
        this.rightButton?.text = this.rightButtonText
    }

    fun setRightButtonColor(rightButtonColor: Int) {
        this.rightButtonColor = rightButtonColor
        this.rightButton?.setTextColor(rightButtonColor)
    }

    fun setTitleText(title: CharSequence?) {
        titleVisible = true
        titleText = title ?: ""
        // Visibility is not changed here, so a title set after onViewCreated shows only if the
        // title view was already visible.
        titleView?.text = title
    }

    fun setTitleColor(titleColor: Int) {
        this.titleColor = titleColor
        this.titleView?.setTextColor(titleColor)
    }

    override fun onCreateRootView(): Int {
        return R.layout.fancy_dialog_center
    }

    override fun onViewCreated(dialogView: View) {
        super.onViewCreated(dialogView)
        this.titleView = dialogView.findViewById(R.id.fancyInternalDialogTitleTextView)
        this.titleDivider = dialogView.findViewById(R.id.fancyInternalDialogTitleDivider)
        this.leftButton = dialogView.findViewById(R.id.fancyInternalDialogLeftButton)
        this.buttonDivider = dialogView.findViewById(R.id.fancyInternalDialogButtonDivider)
        this.contentDivider = dialogView.findViewById(R.id.fancyInternalDialogContentDivider)
        this.rightButton = dialogView.findViewById(R.id.fancyInternalDialogRightButton)

        // The title divider is only ever shown here, never hidden, so its layout default holds
        // when there is no title.
        if (titleVisible) {
            titleView?.visibility = View.VISIBLE
            titleView?.setTextColor(titleColor)
            titleView?.text = titleText
            titleDivider?.visibility = View.VISIBLE
        } else {
            titleView?.visibility = View.GONE
        }

        // Both buttons show the content divider and the divider between them; a single button
        // shows only the content divider; no buttons hides all four views.
        if (leftButtonVisible) {
            contentDivider?.visibility = View.VISIBLE
            leftButton?.visibility = View.VISIBLE

            if (rightButtonVisible) {
                buttonDivider?.visibility = View.VISIBLE
                rightButton?.visibility = View.VISIBLE
            } else {
                buttonDivider?.visibility = View.GONE
                rightButton?.visibility = View.GONE
            }
        } else {
            if (rightButtonVisible) {
                contentDivider?.visibility = View.VISIBLE
                rightButton?.visibility = View.VISIBLE
                buttonDivider?.visibility = View.GONE
                leftButton?.visibility = View.GONE
            } else {
                contentDivider?.visibility = View.GONE
                buttonDivider?.visibility = View.GONE
                leftButton?.visibility = View.GONE
                rightButton?.visibility = View.GONE
            }
        }

        // Texts and colors are applied whatever the visibility, so hidden buttons still carry
        // their stored state.
        leftButton?.text = leftButtonText
        rightButton?.text = rightButtonText
        leftButton?.setTextColor(leftButtonColor)
        rightButton?.setTextColor(rightButtonColor)
        // The listener is read at click time, so a setter called after inflation still takes
        // effect; a null listener leaves the dialog open.
        leftButton?.setOnClickListener {
            val listener = leftListener
            if (listener?.onButtonClick() == true) {
                dismiss()
            }
        }
        rightButton?.setOnClickListener {
            val listener = rightListener
            if (listener?.onButtonClick() == true) {
                dismiss()
            }
        }
    }

    override fun onInitDialogStyle(): Int {
        return R.style.Fancy_Center_Dialog
    }

    /**
     * Returns the content layout from fancy_dialog_center as the base dialog's container view.
     */
    override fun onInitContentViewContainer(dialogView: View): View? {
        return dialogView.findViewById(R.id.fancyInternalDialogContentLayout)
    }

}
