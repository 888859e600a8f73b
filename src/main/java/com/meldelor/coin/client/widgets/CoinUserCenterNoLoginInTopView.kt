/*
 * Header for a user who is not logged in. Its only behaviour is forwarding taps on tvLoginGoogle
 * to the stored loginCallback. The callback is read at tap time, so it can be set or replaced at
 * any point after construction. Until it is set, or when it is set to null, taps do nothing.
 */
package com.meldelor.coin.client.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.meldelor.coin.client.databinding.ViewCoinRecognitionUserCenterTopNoLoginInLayoutBinding
import com.meldelor.coin.extensions.setOnSafeClick

class CoinUserCenterNoLoginInTopView : FrameLayout {

    private var binding: ViewCoinRecognitionUserCenterTopNoLoginInLayoutBinding? = null
    private var loginCallback: (() -> Unit)? = null
    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    private fun initViews() {
        binding = ViewCoinRecognitionUserCenterTopNoLoginInLayoutBinding.inflate(
            LayoutInflater.from(context), this, true
        ).apply {
            tvLoginGoogle?.setOnSafeClick {
                loginCallback?.invoke()
            }
        }
    }

    /**
     * Replaces any earlier callback; passing null turns the login tap into a no-op.
     */
    fun setLoginCallback(loginCallback: (() -> Unit)?) {
        this.loginCallback = loginCallback
    }
}
