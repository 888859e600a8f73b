/*
 * Offers a debug panel that reads and writes the server mode, server environment and mini program
 * setting held in ConfigCenter. It can also open TestActivity or call UserInfoStore.clear.
 * Construction inflates the binding, checks the radio buttons that match the current ConfigCenter
 * values, and only then attaches the change listeners, so building the panel does not write
 * settings back. Changing the server mode stores it and rebuilds the environment list, which is
 * shown only in test mode.
 */
package com.meldelor.coin.client.widgets.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.RadioGroup
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.AppDialogTestConfigBinding
import com.meldelor.coin.client.test.TestActivity
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.lib.ConfigCenter
import com.meldelor.coin.lib.ServerMode
import com.meldelor.coin.lib.util.store.UserInfoStore
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class TestConfigDialog(context: Context) : BaseDialog(context) {
    private val binding: AppDialogTestConfigBinding =
        AppDialogTestConfigBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.CENTER, 0.8f)
        setCanceledOnTouchOutside(true)

        setupServerMode()
        updateEnvSelection()
        setupMiniProgram()

        setupButtons()
    }

    private fun setupMiniProgram() {
        // Stored values 0, 1 and 2 map to the online, test and experience buttons. Any other
        // stored value leaves no button checked.
        if (ConfigCenter.instance.getMiniProgram() == 0) {
            binding.rgMiniProgram.check(R.id.rbMiniOnline)
        } else if (ConfigCenter.instance.getMiniProgram() == 1) {
            binding.rgMiniProgram.check(R.id.rbMiniTest)
        } else if (ConfigCenter.instance.getMiniProgram() == 2) {
            binding.rgMiniProgram.check(R.id.rbMiniExperience)
        }
        binding.rgMiniProgram.setOnCheckedChangeListener { group, checkedId ->
            onMiniProgramChecked(group, checkedId)
        }
    }

    private fun onMiniProgramChecked(radioGroup: RadioGroup, checkedId: Int) {
        when (checkedId){
            R.id.rbMiniOnline -> ConfigCenter.instance.setMiniProgram(0)
            R.id.rbMiniTest -> ConfigCenter.instance.setMiniProgram(1)
            R.id.rbMiniExperience -> ConfigCenter.instance.setMiniProgram(2)
        }
    }

    private fun setupServerMode() {
        if (ConfigCenter.instance.getServerMode() == ServerMode.ONLINE) {
            binding.rgServer.check(R.id.rbOnline)
        } else if (ConfigCenter.instance.getServerMode() == ServerMode.GRAY) {
            binding.rgServer.check(R.id.rbGray)
        } else if (ConfigCenter.instance.getServerMode() == ServerMode.TEST) {
            binding.rgServer.check(R.id.rbTest)
        }
        // The listener is attached after the initial check, so that check does not reach
        // onServerModeChecked.
        binding.rgServer.setOnCheckedChangeListener { group, checkedId ->
            onServerModeChecked(group, checkedId)
        }
    }

    private fun onServerModeChecked(radioGroup: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rbOnline -> ConfigCenter.instance.setServerMode(ServerMode.ONLINE)
            R.id.rbGray -> ConfigCenter.instance.setServerMode(ServerMode.GRAY)
            R.id.rbTest -> ConfigCenter.instance.setServerMode(ServerMode.TEST)
        }
        // Rebuilding here keeps the environment section in step with the new mode, and hides it
        // when the mode is no longer TEST.
        updateEnvSelection()
    }

    private fun updateEnvSelection() {
        if (ConfigCenter.instance.getServerMode() == ServerMode.TEST) {
            binding.llEnv.setVisibleOrGone(true)
            // The group is cleared first because this runs again on each mode change, and would
            // otherwise stack duplicate buttons.
            binding.rgEnv.removeAllViews()
            val envList =
                if (ConfigCenter.instance.getServerMode() == ServerMode.TEST) arrayOf("test-03") else arrayOf()
            envList.forEachIndexed { i, env ->
                val rb = RadioButton(context)
                // The button id doubles as the index into envList
                rb.id = i
                rb.setPadding(dp(6), dp(6), dp(6), dp(6))
                rb.setTextColor(Color.WHITE)
                rb.setBackgroundResource(R.drawable.app_selector_test_dialog_button)
                rb.textSize = 14f
                // A zero resource removes the radio circle, so the background selector alone shows
                // which button is checked.
                rb.setButtonDrawable(0)
                rb.text = env
                // Checks the button that matches the stored environment. If none matches, no
                // button is checked.
                rb.isChecked = (env == ConfigCenter.instance.getServerEnv())
                binding.rgEnv.addView(rb)
            }
            binding.rgEnv.setOnCheckedChangeListener { group, checkedId ->
                onEnvChecked(envList, group, checkedId)
            }
        } else {
            binding.llEnv.setVisibleOrGone(false)
        }
    }

    private fun onEnvChecked(envList: Array<String>, radioGroup: RadioGroup, checkedId: Int) {
        // Ids outside the list are ignored, such as -1 when the group's check is cleared. With the
        // single entry test-03, only id 0 stores anything.
        if (checkedId in envList.indices) {
            ConfigCenter.instance.setServerEnv(envList[checkedId])
        }
    }

    private fun setupButtons() {
        binding.btnTestActivituy.setOnSafeClick {
            // Uses the clicked view's context, and starts nothing if the view has no context.
            it?.context?.let { context ->
                context.startActivity(
                    Intent(
                        context,
                        TestActivity::class.java
                    )
                )
            }
        }
        binding.btnClearUserInfo.setOnSafeClick {
            UserInfoStore.clear(
            )
        }

    }
}
