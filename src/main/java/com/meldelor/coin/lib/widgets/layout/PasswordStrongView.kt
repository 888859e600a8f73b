/*
 * Shows a password strength word next to a row of coloured bars inflated from
 * widget_password_strong. The view stays hidden until there is a label to show. setPasswordStrong
 * turns the text into a label and a level. setStrengthLevel colours the children of llContent from
 * that level, and setVisibleOrGone shows or hides the whole view.
 */
package com.meldelor.coin.lib.widgets.layout

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.lib.util.StringUtil
import com.meldelor.coin.lib.widgets.R

class PasswordStrongView : LinearLayout {

    private val strengthText: TextView
    private val contentLayout: LinearLayout

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.widget_password_strong, this, true)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        strengthText = findViewById<TextView>(R.id.tvState)!!
        contentLayout = findViewById<LinearLayout>(R.id.llContent)!!
        setVisibleOrGone(false)
    }

    /**
     * Children with an index below level get color_d8d8d8 and the rest get blue. Example: level 2
     * paints children 0 and 1 with color_d8d8d8 and every later child blue; level 0 makes all of
     * them blue.
     */
    private fun setStrengthLevel(level: Int) {
        for (i in 0 until contentLayout.childCount) {
            val view = contentLayout.getChildAt(i)
            val backgroundColor: Int

            if (i <= level - 1) {
                backgroundColor = ContextCompat.getColor(context, com.meldelor.coin.lib.util.R.color.color_d8d8d8)
                view.setBackgroundColor(backgroundColor)
            } else {
                backgroundColor = ContextCompat.getColor(context, com.meldelor.coin.lib.util.R.color.blue)
                view.setBackgroundColor(backgroundColor)
            }
        }
    }

    /**
     * Null or empty text hides the view. Text shorter than six characters counts as weak without
     * calling StringUtil. Longer text uses the label from StringUtil.checkPasswordStrength, and
     * any label other than the three handled ones hides the view.
     */
    fun setPasswordStrong(text:String?) {
        if (TextUtils.isEmpty(text)) {
            setVisibleOrGone(false)
            return
        }

        when {
            // The isEmpty check above guarantees text is non-null here.
            text!!.length < 6 -> {
                strengthText.text = "弱"
                setStrengthLevel(4)
                setVisibleOrGone(true)
            }

            else -> {
                val strength = StringUtil.checkPasswordStrength(text)
                when (strength) {
                    "弱" -> {
                        strengthText.text = "弱"
                        setStrengthLevel(4)
                        setVisibleOrGone(true)
                    }

                    "中" -> {
                        strengthText.text = "中"
                        setStrengthLevel(2)
                        setVisibleOrGone(true)
                    }

                    "强" -> {
                        strengthText.text = "强"
                        setStrengthLevel(0)
                        setVisibleOrGone(true)
                    }

                    else -> {
                        setVisibleOrGone(false)
                    }
                }
            }
        }
    }
}
