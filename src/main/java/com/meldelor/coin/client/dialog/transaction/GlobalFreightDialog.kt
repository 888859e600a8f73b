/*
 * Bottom sheet for entering a freight amount kept between minPrice and maxPrice. A TextWatcher
 * caps the value at maxPrice while the user types. The IME Go action raises anything below
 * minPrice to minPrice, passes the field's text to the callback and closes the dialog. show() then
 * opens the keyboard with the cursor after any prefilled text.
 */
package com.meldelor.coin.client.dialog.transaction

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.DialogGlobalFreightBinding
import com.meldelor.coin.extensions.postDelayedTask
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.KeyboardUtil
import com.meldelor.coin.lib.util.filter.DecimalDigitsInputFilter
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class GlobalFreightDialog(
    private val activity: AppCompatActivity,
    freight: String?,
    private val callback: ((String) -> Unit)?
) : BaseDialog(activity) {

    /**
     * Compared as a Double, so "200.0" stays while "200.5" becomes "200".
     */
    private val maxPrice = 200

    /**
     * Checked only on Go, so typing "1" on the way to "15" is not rejected.
     */
    private val minPrice = 10

    private val binding by lazy {
        DialogGlobalFreightBinding.inflate(LayoutInflater.from(activity))
    }

    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.BOTTOM, 1.0f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)

        setCanceledOnTouchOutside(true)

        // Set before the filter and watcher are attached, so the prefilled value is neither
        // filtered nor capped.
        binding.dialogFreight.setText(freight)
        binding.dialogFreight.setOnEditorActionListener(object :TextView.OnEditorActionListener{
            override fun onEditorAction(p0: TextView?, action: Int, p2: KeyEvent?): Boolean {
                if (action == EditorInfo.IME_ACTION_GO) {
                    val price =
                        binding.dialogFreight.text?.toString()?.toDoubleOrNull() ?: 0.0
                    if (price < minPrice) {
                        FancyToast.show(
                            context,
                            context.getString(
                                R.string.Trackable_shipping_from_
                            )
                        )
                        binding.dialogFreight.setText(minPrice.toString())
                    }
                    // Receives the text, not a number, e.g. "10" after the reset above or "15.5"
                    // as typed.
                    callback?.invoke(binding.dialogFreight.text.toString())
                    dismiss()
                    return true;
                }
                return false;
            }
        })

        // Replaces any filters set in the layout.
        binding.dialogFreight.setFilters(
            arrayOf<InputFilter>(
                DecimalDigitsInputFilter()
            )
        )
        binding.dialogFreight.apply { 
            addTextChangedListener(object:TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    
                }

                override fun afterTextChanged(p0: Editable?) {

                    val freight = binding.dialogFreight.text?.toString()?.toDoubleOrNull()
                    freight?.let {
                        // Typing "250" sets "200". That setText re-enters this watcher, which
                        // stops because 200.0 is not above maxPrice. setText resets the cursor,
                        // hence the selection move.
                        if (it > maxPrice) {
                            binding.dialogFreight.setText(maxPrice.toString())
                            binding.dialogFreight.setSelection(binding.dialogFreight.length())
                        }
                    }
                }

            })
        }

        

    }

    override fun show() {
        super.show()
        // Deferred through postDelayedTask rather than run directly after super.show().
        binding.dialogFreight.postDelayedTask(200) {
            KeyboardUtil.showSoftInput(activity, binding.dialogFreight)
            val length = binding.dialogFreight.text?.toString()?.length ?: 0
            if (length > 0) {
                binding.dialogFreight.setSelection(length)
            }
        }
    }



}
