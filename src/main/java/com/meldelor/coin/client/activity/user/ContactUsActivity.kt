/*
 * Shows the contact rows for email, WhatsApp, Facebook and feedback. Each row's action depends on
 * whether the login token was valid when the screen was created. Logged-in users are handed to the
 * mail, WhatsApp or Facebook app. Otherwise the email or phone text is copied to the clipboard,
 * and Facebook falls back to its web page. Feedback always opens SuggestionActivity.
 */
package com.meldelor.coin.client.activity.user

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.core.net.toUri
import com.blankj.utilcode.util.AppUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.suggest.SuggestionActivity
import com.meldelor.coin.client.databinding.ActivityContactUsBinding
import com.meldelor.coin.extensions.setClickableSpan
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.StringUtil

/**
 *  @description：联系我们
 */
class ContactUsActivity : BaseActivity<BaseViewModel, ActivityContactUsBinding>() {

    /**
     * This is read once, when the activity is constructed, so every click uses the login state
     * from that moment.
     */
    private val tokenValid = LoginUtil.isTokenValid()

    companion object {
        fun start(context: Context?) {
            // A null context starts nothing.
            if (context == null) return
            context.startActivity(Intent(context, ContactUsActivity::class.java))
        }
    }

    override fun initView() {
        setActivityTitle(getString(R.string.Contact_Us))
        // These four calls only restyle the texts. The row layouts below handle the clicks.
        binding.tvMail.applyClickableText()
        binding.tvPhone.applyClickableText()
        binding.tvFacebook.applyClickableText()
        binding.tvFeedback.applyClickableText()

        binding.llEmail.setOnSafeClick {
            val mail = binding.tvMail.text.toString()
            // The address comes from the displayed text. With a valid token, a mailto:
            // ACTION_SENDTO is started and runCatching swallows any failure to launch, such as no
            // app handling it.
            if (tokenValid) {
                val data = "mailto:${mail}".toUri()
                val intent = Intent(Intent.ACTION_SENDTO, data)
                intent.putExtra(Intent.EXTRA_EMAIL, mail)
                kotlin.runCatching {
                    startActivity(intent)
                }
            } else {
                StringUtil.copyToClipboard(context2, mail)
                FancyToast.show(context2, context2.getString(R.string.copied_to_the_clipboard))
            }
        }

        binding.llWhatsApp.setOnSafeClick {
            val phone = binding.tvPhone.text.toString()
            // Both a missing token and WhatsApp not being installed lead to copying the phone text
            // and showing a toast.
            if (tokenValid.not() || !AppUtils.isAppInstalled("com.whatsapp")) {
                StringUtil.copyToClipboard(context2, phone)
                FancyToast.show(context2, context2.getString(R.string.copied_to_the_clipboard))
                return@setOnSafeClick
            }
            // The share is a plain-text ACTION_SEND limited to the WhatsApp package, with empty
            // text, wrapped in an untitled chooser.
            val intent = Intent(Intent.ACTION_SEND)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(Intent.EXTRA_TEXT, "")
            intent.type = "text/plain"
            intent.setPackage("com.whatsapp")
            kotlin.runCatching {
                startActivity(Intent.createChooser(intent, ""))
            }
        }

        binding.llFacebook.setOnSafeClick {
            val fb = binding.tvFacebook.text.toString()
            if (tokenValid && AppUtils.isAppInstalled("com.facebook.katana")) {
                kotlin.runCatching {
                    val uri = "fb://profile/100000000000001"
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(uri.toUri())
                    startActivity(intent)
                }
            } else {
                kotlin.runCatching {
                    val uri = "http://www.facebook.com/$fb"
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(uri.toUri())
                    startActivity(intent)
                }
            }
        }
        binding.llFeedback.setOnSafeClick {
            SuggestionActivity.start(this)
        }
    }

    /**
     * Turns the view's entire text into a blue span by passing the text as both the source and the
     * target to setClickableSpan. The span's own click handler is empty.
     */
    private fun TextView.applyClickableText() {
        val content = text.toString()
        val colorSpan = SpannableStringBuilder(content).setClickableSpan(
            content,
            content,
            Color.BLUE,
            false,
            true
        ) {}
        text = colorSpan
    }

    override fun initData() {
    }

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(this, false)
    }
}
