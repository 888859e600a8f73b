/*
 * Share dialog created with null share links; its protected constructor and getLayoutId override
 * reuse the common layout.
 */
package com.meldelor.coin.client.dialog.share

import androidx.appcompat.app.AppCompatActivity

import com.meldelor.coin.client.R

class MultiBannerShareDialog protected constructor(mContext: AppCompatActivity) :
    CommonShareDialog(mContext, null) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_common_share
    }


}
