package com.meldelor.coin.client.dialog.transaction

import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.transation.LogisticsCompanyInfo
import com.meldelor.coin.client.databinding.DialogLogisticsCompanyBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

/**
 * Bottom wheel picker of shipping companies. Done returns the current company and position;
 * cancel returns nothing.
 */
class LogisticCompanyDialog(
    private val activity: AppCompatActivity,
    private val callback:((t:LogisticsCompanyInfo,position:Int) ->Unit)?
) :BaseDialog(activity){

    private val binding by lazy {
        DialogLogisticsCompanyBinding.inflate(LayoutInflater.from(activity))
    }

    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.BOTTOM, 1.0f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)

        setCanceledOnTouchOutside(true)
        
        binding.tvDone.setOnSafeClick {
            // The wheel holds the company list given to setWheelData; no current item calls nothing.
            (binding.wheelView.getCurrentItem() as? LogisticsCompanyInfo)?.let {
                callback?.invoke(it, binding.wheelView.getCurrentPosition())
            }
            dismiss()
        }

        binding.tvCancel.setOnSafeClick { dismiss() }



    }

    /**
     * Call before show. The default position should index into data, and a null or empty list is
     * passed straight to the wheel.
     */
    fun setWheelData(data:List<Any?>?,position:Int){
        binding.wheelView.setData(data)
        binding.wheelView.setDefaultPosition(position)
    }


}
