/*
 * Deprecated screen that sets the title, reads the "uri" extra into uri and adds a right title
 * action; initData and that action have empty bodies, so nothing is loaded.
 */
package com.meldelor.coin.client.activity.recognition

import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ActivityBatchVerifyListBinding
import com.meldelor.coin.client.viewmodel.recognition.BatchVerifyViewModel
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.util.EdgeToEdgeUtil

@Deprecated("")
class BatchVerifyListActivity : BaseActivity<BatchVerifyViewModel, ActivityBatchVerifyListBinding>() {
    private var uri: String? = null
    private val items = ArrayList<Any>()

    companion object {}

    override fun initView() {
        setActivityTitle(getString(R.string.待校验))
        uri = intent?.getStringExtra("uri")
        setRightTitleOperation(getString(R.string.失败列表)) {

        }
    }

    /**
     * The base status bar setup runs first, and edge-to-edge is applied after it.
     */
    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    override fun initData() {



    }
}
