/*
 * Builds a debug screen of tappable buttons, each of which runs one app action. These actions open
 * screens, replace the stored user session, reset preference flags, start a subscription purchase
 * or run a blur check on a picked image. initView empties the main flow layout and fills the
 * side-edge flow layout through addSideEdgeButtons. It then appends the main buttons in call order
 * and finally draws a demo line chart, while initData wires the number wheel. Both add helpers
 * inflate the same item layout and differ only in the container they append to. The state shared
 * across buttons is persistent: LocalStore and UserInfoStore, which several buttons overwrite or
 * clear.
 */
package com.meldelor.coin.client.test

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import com.beldevik.aiscanbase.bean.ScanImgFileInfoBean
import com.beldevik.aiscanbase.tflite.DetectManager
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.gallery.GalleryActivity
import com.meldelor.coin.client.activity.guide.GuideCoinActivity
import com.meldelor.coin.client.activity.guide.NewGuideActivity
import com.meldelor.coin.client.activity.guide.NewGuideActivityV2
import com.meldelor.coin.client.activity.pay.SubscriberIdentifyInterceptActivity
import com.meldelor.coin.client.activity.pay.SubscriberOpenVipActivity
import com.meldelor.coin.client.activity.pay.TrendsPayVipActivity
import com.meldelor.coin.client.activity.recognition.BatchTaskMainActivity
import com.meldelor.coin.client.activity.recognition.batch.UnmatchedRecognitionResultActivity
import com.meldelor.coin.client.activity.transaction.EmailGuideActivity
import com.meldelor.coin.client.activity.transaction.EmailVerifyActivity
import com.meldelor.coin.client.activity.transaction.blindbox.MyPrizesActivity
import com.meldelor.coin.client.activity.video.VideoPlayDetailActivity
import com.meldelor.coin.client.activity.webview.SpecialWebViewActivity
import com.meldelor.coin.client.databinding.AppActivityTestBinding
import com.meldelor.coin.client.dialog.base.CommonTextDialog
import com.meldelor.coin.client.dialog.camera.CameraAutoDialog
import com.meldelor.coin.client.dialog.transaction.ShippingGuideDialog
import com.meldelor.coin.client.fragment.applyservice.RealPersonAppraisalListFragment
import com.meldelor.coin.client.util.firebase.MessagingService
import com.meldelor.coin.client.util.page.MainJumpPageUtil
import com.meldelor.coin.client.widgets.recognition.LineChartManager
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.util.ImageChooser
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.downloader.Downloader
import com.meldelor.coin.lib.downloader.Result
import com.meldelor.coin.lib.google.pay.GoogleBillingUtil
import com.meldelor.coin.lib.google.pay.GooglePriceFormatUtil
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.localstore.StoreName
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.permission.WPTPermission
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.MyActivityLifecycleCallbacks
import com.meldelor.coin.lib.util.StringUtil
import com.meldelor.coin.lib.util.TimeUtil
import com.meldelor.coin.lib.util.bitmap.BitmapUtils
import com.meldelor.coin.lib.util.file.FileUtil
import com.meldelor.coin.lib.util.file.SaveVideoUtil
import com.meldelor.coin.lib.util.route.JumpPageUtil
import com.meldelor.coin.lib.util.route.WptRouterUtil
import com.meldelor.coin.lib.util.store.UserInfoStore
import com.meldelor.coin.lib.util.store.user.bean.UserInfoBean
import com.meldelor.coin.lib.widgets.helper.FragmentUtil
import com.meldelor.coin.lib.widgets.wheelview.contract.OnWheelChangedListener
import com.meldelor.coin.lib.widgets.wheelview.widget.WheelView
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * binding, context2 and the initView, initStatusBar and initData hooks all come from BaseActivity;
 * this class only fills them in.
 */
class TestActivity : BaseActivity<BaseViewModel, AppActivityTestBinding>() {

    override fun initView() {
        // Empties the main flow layout before any button is added, so the buttons show up exactly
        // in the order of the addTestButton calls below.
        binding.flowLayout.removeAllViews()
        addSideEdgeButtons()

        // Opens the system's app-details settings page for this app.
        addTestButton("系统设置") {
            AppUtils.launchAppDetailsSettings()
        }

        addTestButton("清除缓存") {
            clearLocalStoreCache()
        }

        addTestButton("侧滑栏") {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }

        addTestButton("google 支付 订阅") {
            // The listener has to be set before launchPurchaseById, because it supplies both the
            // product type and the activity the purchase runs in. Nothing is done here once a
            // subscription purchase completes.
            GoogleBillingUtil.getInstance().setListener(object : GoogleBillingUtil.SimpleOnOnGoogleBillingListener {
                override fun onSubscriptionPurchased(purchase: Purchase) {
                }

                // "subs" is the Play Billing product type for subscriptions, as opposed to
                // one-time products.
                override fun getProductType(): String = "subs"

                override fun getActivity(): AppCompatActivity = this@TestActivity
            })
            GoogleBillingUtil.getInstance().launchPurchaseById("wpt_qb_goods_id")
        }

        addTestButton("通知栏权限") {
            requestNotificationPermission()
        }

        addTestButton("缓存大小") {
            // Logs the total size on disk of Glide's photo cache directory, measured through
            // FileUtils.getSize.
            WPTLogger.error("tag", "图片缓存size = ${FileUtils.getSize(
                Glide.getPhotoCacheDir(context2)
            )}")
            lifecycleScope.launch(Dispatchers.IO) {
            }
        }

        addTestButton("用户中心") {
            // The router navigates from whichever activity the lifecycle callbacks currently hold,
            // read through a reference that may already be null.
            val activity = MyActivityLifecycleCallbacks.getInstance().currentActivityReference?.get()
            WptRouterUtil.newRouter("/client/CoinUserCenterActivity")
                .navigate(activity)
        }

        // Each of the four account buttons replaces the stored user info with a fixed token. No
        // screen is restarted, so the new session only affects code that reads UserInfoStore
        // afterwards.
        addTestButton("小明账号") {
            loginPrimaryAccount()
        }

        addTestButton("测试账号") {
            loginTestAccount()
        }

        addTestButton("小华账号") {
            loginSecondaryAccount()
        }

        addTestButton("自己账号") {
            loginOwnAccount()
        }

        addTestButton("通用链接测试") {
            // 测试通用链接处理
            testGenericLinkHandling()
        }

        addTestButton("打开Web页") {
            // The text field starts prefilled, and the positive button reads its text only at
            // click time, so any edit made before confirming is used. The negative button just
            // dismisses the dialog.
            val et = EditText(this)

            et.hint = "请输入路由名称"
            et.setText("http://10.100.39.170:3000/activity/annual2025?uid=39&uaid=0")

            val dialog = AlertDialog.Builder(this)
            dialog.setTitle("路由跳转（只支持打开H5页面）")

            dialog.setView(et)
            dialog.setPositiveButton("确定") { _, _ ->
                JumpPageUtil.openWebPage(context2,et.text.toString())
            }
            dialog.setNegativeButton("取消") { _, _ -> }

            val alert = dialog.create()
            alert.show()
        }

        addTestButton("订阅-常规订阅") {
            // The integer is the only thing that differs across these five buttons. What each
            // value selects is decided inside SubscriberOpenVipActivity.
            SubscriberOpenVipActivity.start(context2, 1)
        }

        addTestButton("订阅-收藏") {
            SubscriberOpenVipActivity.start(context2, 2)
        }

        addTestButton("订阅-历史") {
            SubscriberOpenVipActivity.start(context2, 3)
        }

        addTestButton("订阅-新") {
            SubscriberOpenVipActivity.start(context2, 4)
        }

        addTestButton("订阅-发拍订阅页") {
            SubscriberOpenVipActivity.start(context2, 5)
        }

        addTestButton("输出格式化价格") {
            GooglePriceFormatUtil.logAllPrices()
        }

        addTestButton("新引导页") {
            NewGuideActivity.start(this)
        }

        addTestButton("新引导页B"){
            NewGuideActivityV2.start(this)
        }

        addTestButton("老版本识别引导") {
            GuideCoinActivity.start(this)
        }

        addTestButton("识别弹窗动画") {
            // The auto-recognition dialog is given binding.tvTarget as its view argument.
            val dialog = CameraAutoDialog(this, binding.tvTarget)
            dialog.show()
        }

        addTestButton("未匹配的详情") {
            // Opens the unmatched-result screen for one fixed record id.
            UnmatchedRecognitionResultActivity.start(
                context2,
                "2512161752aiqatpzx"
            )
        }

        addTestButton("图片批量") {
            // At least 4 and at most 2000 images may be picked.
            GalleryActivity.start(context2, 4, 2000)
        }

        addTestButton("批量导入") {
            BatchTaskMainActivity.start(this)
        }

        addTestButton("添加收藏，第10个弹窗") {

            // Only the right button has an action, and it opens subscription variant 1. The left
            // button and the hidden close control carry no handler here.
            val customDialog = CommonTextDialog(context2)
            customDialog.apply {
                setTitleText(context2.getString(R.string.app_identify_qbsbxq_you_ve_saved_10_coins))
                setContentText(context2.getString(R.string.app_identify_qbsbxq_free_users_can_save_up_to_50_coins_go_pro_to_collect_unlimited_coins))
                setCloseVisible(false)
                setLeftButton(context2.getString(R.string.Not_Now))
                setRightButton(context2.getString(R.string.Get_it)){
                    SubscriberOpenVipActivity.start(context2, 1)
                }
                show()
            }
        }

        addTestButton("连续5天没有登录") {
            // Reuses the new guide screen in its churn mode by passing isFromChurnGuide = true.
            NewGuideActivity.start(context2, isFromChurnGuide = true)
        }

        addTestButton("订阅更多下滑卖点") {
            // Writes "1" to the subscription A/B key before opening the page, so the page reads
            // that value. The value stays in the store after this screen is left.
            LocalStore.defaultStore.putString("sp_common_subscription_a_b_test", "1")
            SubscriberOpenVipActivity.start(context2, 1)
        }

        addTestButton("识别拦截订阅") {
            // Front and back beans point at the same remote image, and "1" is passed as the last
            // argument.
            val backInfoBean = ScanImgFileInfoBean(
                filePathUrl = "https://pic.rmb.bdstatic.com/bjh/231229/64ae3744e8635873169727fb163f823c4590.jpeg"
            )

            val frontInfoBean = ScanImgFileInfoBean(
                filePathUrl = "https://pic.rmb.bdstatic.com/bjh/231229/64ae3744e8635873169727fb163f823c4590.jpeg"
            )
            SubscriberIdentifyInterceptActivity.start(
                context2,
                frontInfoBean,
                backInfoBean,
                "1",
            )
        }

        addTestButton("购买追踪位") {
            // Starts the tracking-purchase page with nothing but a context.
            TrendsPayVipActivity.start(
                context2,
            )
        }

        addTestButton("真人鉴定") {
            // Replaces whatever is in frameLayout with a new appraisal list fragment on every tap,
            // using the tag "tag".
            FragmentUtil.replaceFragment(supportFragmentManager, binding.frameLayout.id,RealPersonAppraisalListFragment(),false,"tag")
        }

        // The chart is built once, after all main buttons exist.
        setupLineChartDemo()

    }

    /**
     * The nine ChartPoint values are built but never passed to the manager; only xValList, pVal,
     * pNameList and colorList reach setChartData.
     */
    private fun setupLineChartDemo() {

        // The manager wraps binding.lineChart and draws whatever setChartData passes it.
        val manager = LineChartManager(binding.lineChart)

        val valueList = ArrayList<ChartPoint>()
        valueList.add(ChartPoint(3f, 10f, 30f))
        valueList.add(ChartPoint(7f, 10f, 30f))
        valueList.add(ChartPoint(10f, 10f, 30f))
        valueList.add(ChartPoint(11f, 10f, 30f))
        valueList.add(ChartPoint(20f, 10f, 30f))
        valueList.add(ChartPoint(25f, 10f, 30f))
        valueList.add(ChartPoint(28f, 10f, 30f))
        valueList.add(ChartPoint(36f, 10f, 30f))
        valueList.add(ChartPoint(60f, 10f, 30f))

        // 生成X轴数据（横坐标：0,1,2,...）
        val xValList = ArrayList<Float>()
        // Ten x values, 0 through 9, one for each of the ten y values generated per series below.
        for (i in 0 until 10) {
            xValList.add(i.toFloat())
        }
        val pVal = ArrayList<ArrayList<Float>>()
        val pVallist1 = ArrayList<Float>()
        val pVallist2 = ArrayList<Float>()

        // 生成Y轴模拟数据（0-80随机值）
        for (i in 0 until 10) {
            // Each pass draws one random value in [0, 80) for the first series, and the second
            // series gets that same value minus 5. For example, 3.2 gives -1.8, so the second line
            // always sits 5 below the first and can dip as low as -5.
            val yVal = (Math.random() * 80).toFloat()
            pVallist1.add(yVal)
            pVallist2.add(yVal - 5)
        }
        pVal.add(pVallist1)
        pVal.add(pVallist2)

        val pNameList = ArrayList<String>()
        pNameList.add("交通运行")
        pNameList.add("拥挤指数")

        // 设置线颜色集合（两条线：黑色、白色）
        val colorList = ArrayList<Int>()
        colorList.add(Color.parseColor("#000000"))  // 第一条线：黑色
        colorList.add(Color.parseColor("#ffffff"))  // 第二条线：白色

        // Two series, two names and two colors are handed over together, and the cast only retypes
        // the nested lists.
        manager.setChartData(xValList, pVal as List<List<Float>>, pNameList, colorList)
    }

    override fun initStatusBar() {
        // The activity is drawn edge to edge, with false passed as the second argument.
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    /**
     * Inflating with a null parent drops the item root's XML layout parameters, so explicit
     * WRAP_CONTENT parameters are supplied in addView. The click is attached to the inner
     * TextView, not to the inflated root.
     */
    private fun addTestButton(text: String, click: () -> Unit) {
        val view = LayoutInflater.from(this).inflate(R.layout.app_item_test, null)
        val btn = view.findViewById<TextView>(R.id.btn)
        btn.text = text
        val layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.flowLayout.addView(view, layoutParams)
        btn.setOnClickListener {
            click.invoke()
        }
    }

    /**
     * Same steps as addTestButton, but the item goes into flowLayoutSideEdge instead of the main
     * flow layout.
     */
    private fun addSideEdgeTestButton(text: String, click: () -> Unit) {
        val view = LayoutInflater.from(this).inflate(R.layout.app_item_test, null)
        val btn = view.findViewById<TextView>(R.id.btn)
        btn.text = text
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.flowLayoutSideEdge.addView(view, layoutParams)
        btn.setOnClickListener {
            click.invoke()
        }
    }

    /**
     * 添加侧边区域的测试按钮
     */
    private fun addSideEdgeButtons() {

        // The flow is: storage permission, then download of a remote video into coinVideoDir, then
        // a copy into the gallery, then a toast with the save result. A denied permission leads to
        // no action.
        addSideEdgeTestButton("保存视频到相册") {
            val targetPath =
                "/storage/emulated/0/Android/data/com.sampleshop.coin/files/Download/337e9275-3b57-4276-a3f7-c3d0b0371bcc-1706173122526"
            val file = File(targetPath)
            WPTPermission.requestExternalStoragePermission(context2, { result ->
                val videoUrl = "https://api.sampleapp.example/video/1220HalfDollar1916S-480/video.mov"
                Downloader
                    .create(videoUrl)
                    .setDirectory(FileUtil.coinVideoDir)
                    .download(object : Downloader.Callback() {
                        override fun onSuccess(result: Result) {
                            WPTLogger.error("tag", "下载成功 = ${result.filePath}")
                            // result.filePath is the downloaded file's local path, and it is
                            // handed straight to SaveVideoUtil on the download callback.
                            val saveResult =
                                SaveVideoUtil.saveVideo(context2, result.filePath);
                            FancyToast.show(
                                context2,
                                "保存到相册结果：${saveResult}"
                            );
                        }
                    })
            }, { deniedPermissions ->
            })
        }

        addSideEdgeTestButton("复制匿名用户token") {
            // The anonymous token is read three times, once each for the clipboard, the toast and
            // the log.
            StringUtil.copyToClipboard(context2, UserInfoStore.getAnonymousToken())
            FancyToast.show(context2, "复制了 ${UserInfoStore.getAnonymousToken()}")
            WPTLogger.error("token", UserInfoStore.getAnonymousToken())
        }

        addSideEdgeTestButton("复制Google登录token") {
            // The clipboard receives a fixed link string, while the log receives the token
            // currently stored for the logged-in user.
            StringUtil.copyToClipboard(context2, "https://s1.byte11.com/api/v1/client/subscribe?token=YOUR_SUBSCRIBE_TOKEN")
            WPTLogger.error("token", UserInfoStore.getToken())
        }

        addSideEdgeTestButton("调试账单用户") {
            // Replaces the stored user info with a fixed token; every other UserInfoBean property
            // takes its default.
            UserInfoStore.saveUserInfo(
                UserInfoBean(
                    token =
                        "UoeUOXrgysjDjM5lV0vH7Bwc14wEOga2xOg4O1mlhELZRZ4gR1cNUbbcMZV4UxbbxlAl3C4o2Ff6SI1D/pJnB8wE4j/LaD5ogGPsfPYbutI="
                )
            )
        }

        addSideEdgeTestButton("手机验证码") {
            // Opens the email guide for one fixed order code.
            EmailGuideActivity.start(context2, "H2409121536wqj97")
        }

        addSideEdgeTestButton("校验验证码") {
            // Starts email verification with empty strings for all three arguments.
            EmailVerifyActivity.start(
                context2,
                "",
                "",
                "",
            )
        }

        addSideEdgeTestButton("发货弹框") {
            // The shipping guide dialog is built with null as its second argument.
            ShippingGuideDialog(this, null).show()
        }

        addSideEdgeTestButton("清空LocalStore开关") {
            // Rewrites guide, dialog and first-run keys to fixed values: false, true, 0, 1, an
            // empty string or an empty set, depending on the key. Which of these values means "not
            // shown yet" is decided by the code that reads each key.
            LocalStore.defaultStore.putBool("sp_is_show_camera_auto_mode_guide", false)
            LocalStore.defaultStore.putBool("sp_is_first_multi_recognition", false)
            LocalStore.defaultStore.putStringSet("sp_show_subscriber", mutableSetOf())
            LocalStore.defaultStore.putBool("sp_back_photograph_guide",true)
            LocalStore.defaultStore.putInt("sp_is_show_address_guide", 1)
            LocalStore.defaultStore.putInt("sp_is_show_address_guide_last_show_time",0)
            LocalStore.defaultStore.putString("sp_show_multi_scan_dialog_time", "")
            LocalStore.defaultStore.putString("sp_show_scan_price_dialog_time", "")
            LocalStore.defaultStore.putString("sp_retention_dialog_show_time", "")
            LocalStore.defaultStore.putBool("sp_first_attribute", true)
            LocalStore.defaultStore.putBool("local_store_identify_first",false)
            LocalStore.defaultStore.putString("sp_blind_box_sale_show_time", "")
            LocalStore.defaultStore.putInt("sp_enter_recognition_camera_times", 1)
            // This key gets today's date, formatted by TimeUtil, rather than a blank value.
            LocalStore.defaultStore.putString("sp_enter_recognition_7_days", TimeUtil.dateToString(
                Date()
            ))
            LocalStore.defaultStore.putInt("sp_recognition_auto_state", 0)
            LocalStore.defaultStore.putBool("sp_is_it_the_first_time_to_identify", true)
            LocalStore.defaultStore.putBool("sp_is_it_the_first_publish_product", true)
            LocalStore.defaultStore.putBool("sp_is_show_recognition_guide_mark", false)
            LocalStore.defaultStore.putString("sp_transaction_failed_uri", "")
            LocalStore.defaultStore.putBool("sp_shipping_guide_helper_pop_show", false)
            LocalStore.defaultStore.putBool("sp_collect_pop_show", false)
            LocalStore.defaultStore.putString("sp_accumulated_recognition_return_time_count", "")
            LocalStore.defaultStore.putInt("sp_publish_products_image_crop_type", 0)
            LocalStore.defaultStore.putInt("sp_notification_last_show_time", 0)
            LocalStore.defaultStore.putInt("sp_notification_last_deny_time", 0)
            LocalStore.defaultStore.putString("sp_recognition_return_collect", "")
            LocalStore.defaultStore.putBool("sp_is_first_show_camera_guide", true)
            LocalStore.defaultStore.putString("sp_gemini_nano_download_tips_dialog_show_time", "")
            LocalStore.defaultStore.putBool("sp_gemini_nano_download_success_tips", false)
            LocalStore.defaultStore.putBool("sp_is_first_show_coin_comment_guide", true)
            LocalStore.defaultStore.putBool("sp_is_show_home_identity_guide", true)
            // This key is removed instead of written, so its readers see it as absent and fall
            // back to their own default.
            LocalStore.defaultStore.removeKey("sp_is_first_launch_app_v2")
            LocalStore.defaultStore.putBool("sp_is_show_batch_task_progress_guide", true)
            LocalStore.defaultStore.putBool("sp_is_show_batch_task_quick_selection_guide", true)
            LocalStore.defaultStore.putBool("sp_is_show_batch_task_scroll_guide", true)
            LocalStore.defaultStore.putBool("sp_is_show_batch_task_permissions_guide", true)
            LocalStore.defaultStore.putBool("sp_recognition_history_list_login_tips", true)

        }

        addSideEdgeTestButton("盒子币测试") {
            // Opens a separate test screen through a plain explicit intent.
            startActivity(Intent(this, BoxCoinTestActivity::class.java))
        }

        addSideEdgeTestButton("多主体测试") {
            startActivity(Intent(this, MoreCoinTestActivity::class.java))
        }

        addSideEdgeTestButton("模糊度测试") {
            // After the media-images permission is granted, the chooser is asked for exactly one
            // item. Only list[0] is used afterwards.
            WPTPermission.requestMediaImages(
                this,
                onGranted = { granted ->
                    ImageChooser(context2).chooseMedia(
                        1,
                        object : ImageChooser.ChooseMediaCallback {
                            override fun onMediaChosen(list: MutableList<String>) {
                                // 打印文本路径
                                WPTLogger.error("tag", "文本路径 = ${list[0]}")
                                // Decoding and blur detection run on the IO dispatcher, off the
                                // main thread, inside lifecycleScope, which is cancelled when the
                                // activity is destroyed.
                                lifecycleScope.launch(Dispatchers.IO) {
                                    // decodeFile returns null when the file cannot be decoded, and
                                    // then nothing more is done.
                                    val bitmap = BitmapFactory.decodeFile(list[0]) ?: return@launch
                                    WPTLogger.error("tag", "bitmap config = ${bitmap.config}")

                                    // The bitmap is rotated by 90 degrees before detectBlur, and
                                    // the detector's result is logged under the label "1".
                                    WPTLogger.error(
                                        "tag", "1 = ${
                                            DetectManager.detectBlur(
                                                BitmapUtils.rotate(bitmap,90f)
                                            )
                                        }"
                                    )
                                }
                            }
                        }
                    )
                },
                onDenied = { deniedList ->

                }
            )
        }

        addSideEdgeTestButton("特殊web") {
            SpecialWebViewActivity.start(context2)
        }

        addSideEdgeTestButton("视频播放") {
            // Passes a remote video URL followed by a remote cover image URL.
            VideoPlayDetailActivity.start(
                context2,
                "https://media.sampleshop.example/wpt_sky/sale/sale/20250109/f01b8039f8ff400ca2edbdd1b680a4a9.mp4",
                "https://img0.baidu.com/it/u=2191392668,814349101&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1399"
            )
        }

        addSideEdgeTestButton("我的奖品") {
            MyPrizesActivity.start(context2)
        }

    }

    override fun initData() {
        // Of the four callbacks, only onWheelSelected acts: it logs the reported position next to
        // the wheel's currentItem so the two can be compared.
        binding.numberWheelView.setOnWheelChangedListener(object: OnWheelChangedListener{
            override fun onWheelFinished(wheel: WheelView?) {

            }

            override fun onWheelScrolled(wheel: WheelView?, oldValue: Int) {

            }

            override fun onWheelScrollStateChanged(wheel: WheelView?, newValue: Int) {

            }

            override fun onWheelSelected(wheel: WheelView?, position: Int) {
                WPTLogger.error("tag", "onWheelSelected --> ${position}  ${binding.numberWheelView.currentItem}")
            }
        })

        binding.numberWheelView.setRange(0,50,5)
    }

    private fun requestNotificationPermission() {
        // Both the granted and the denied callbacks are empty, so the outcome of the request
        // changes nothing on this screen.
        WPTPermission.requestNotification(
            this,
            { result ->
            },
            { deniedPermissions, neverAskAgain ->
            }
        )
    }

    private fun testGenericLinkHandling() {
        // First queues a link through MessagingService and immediately asks it to run the pending
        // jump. Then a second link without a host goes to MainJumpPageUtil, so both routing paths
        // run on a single tap.
        MessagingService.setPendingUrlCode2("hcoin://app.sampleapp.example/catalog?source=appstore&a=b"); MessagingService.handlePendingJump(this)
        MainJumpPageUtil.handleJumpUrl(this, "hcoin://catalog?source=appstore&a=b")
    }


    /**
     * Sets only the token property; every other UserInfoBean field keeps its constructor default.
     */
    private fun loginPrimaryAccount() {
        UserInfoStore.saveUserInfo(
            UserInfoBean(
                token = "5mgJoTT+5bsFO9bqF9iA6pYtP4yQBmEBZDGQbksNHdUdjyxGTTzn4vsuRMfv6gBP+TQm9wITsRVjdkaBAERGVaKEjzzizy0lfBiW6VnoZbz4hAPhkFpGrPluA+k3GIZuyAXQtEzvQGMe+SwjHXxpXg=="
            )
        )
    }

    private fun loginTestAccount() {
        // 测试账号
        UserInfoStore.saveUserInfo(
            UserInfoBean(
                token = "IvyiQZAjTkQksUmG8sX79cFbpSyx4kaw19AxrCWE67pJEQSW6+B0k+QBX2PJtXYeDScrKmO0WjUBotWYjKv4J910ipGtBmke1e7Ma3VneziARcc9IJ+SeBPYRQTkkVXD"
            )
        )
    }

    private fun loginSecondaryAccount() {
        UserInfoStore.saveUserInfo(
            UserInfoBean(
                token = "tm1fYCECg75nhSYKEgK9YG/wtq4d3WnAm9Wd83YXhxSQfq67jbWFrqCAJC6LpZldgLXqJryzuJkwQ5QeHLRGMSBPCzz1kAx/rVjwmdk3VeIlSKq0nFsQ5DrF8XFWTNgNCUE2BWpEpeAI6mj8mbPb6A=="
            )
        )
    }

    private fun loginOwnAccount() {
        // 自己账号
        UserInfoStore.saveUserInfo(
            UserInfoBean(
                token = "RqrGbqP/F2nxCpPJGmGb1CAymcOcCt9B2F6P43gW6sm3cZpfTjDbjEQpVdeRsJVHRn8H6pgCvRqOzhsjsu8FULEAffEoHbr8d91Fw0toaqnfub6ReffsEaup81b2NRiAm8KNVUvyfyp2aHjmCgwmTg=="
            )
        )
    }

    /**
     * 清除数据
     */
    private fun clearLocalStoreCache() {

        // 获取StoreName.class所有的成员变量
        val fields = StoreName::class.java.declaredFields
        // Each declared field of StoreName whose type is String is read as a store name, and that
        // store is cleared. Reading with the class object as the target works for static fields,
        // because Java ignores the instance argument for those.
        for (field in fields) {
            try {
                // 设置成员变量可访问
                field.isAccessible = true
                // 获取成员变量名
                val fieldName = field.name
                // 获取成员变量的值
                val fieldValue = field[StoreName::class.java]

                // 判断是否是String对象
                if (field.genericType.toString() == "class " + String::class.java.name) {
                    // toString on the field's value gives the name used to look up the store.
                    LocalStore.getStore(fieldValue.toString()).clearAll()
                }
            } catch (e: IllegalAccessException) {
                // A field that cannot be read is printed, and the loop moves on to the next field.
                e.printStackTrace()
            }
        }
        // The default store is cleared last, on top of every named store cleared in the loop.
        LocalStore.defaultStore.clearAll()
    }
}
