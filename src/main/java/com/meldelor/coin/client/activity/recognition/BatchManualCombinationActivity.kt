/*
 * Sets up a titled screen with a three-column image grid; it binds no adapter and loads no data.
 */
package com.meldelor.coin.client.activity.recognition

import com.meldelor.coin.client.databinding.ActivityBatchManualCombinationBinding
import com.meldelor.coin.extensions.dp1
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.divider.RvGridSpacingItemDecoration
import com.meldelor.coin.recyclerviewx.setGridLayoutManager

@Deprecated("")
class BatchManualCombinationActivity :
    BaseActivity<BaseViewModel, ActivityBatchManualCombinationBinding>() {

    override fun initView() {
        setActivityTitle("")

        binding.rvImages.setGridLayoutManager(this, 3)
        // The decoration gets the column count 3, 3dp for both spacing values and false as its
        // last flag.
        binding.rvImages.addItemDecoration(RvGridSpacingItemDecoration(3, 3.dp1, 3.dp1, false))

    }

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    /**
     * Empty, so no data is ever requested for the grid.
     */
    override fun initData() {

    }

    companion object {}
}
