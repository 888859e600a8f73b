/*
 * Shows a bottom-anchored dialog with a four-column grid of share channels. Clicking a channel
 * posts that channel's ShareBean through CollectService. When the request succeeds while the
 * dialog is still showing, the returned link goes to the matching app, SMS, email, clipboard or
 * system chooser, and the dialog closes. The chainable setters must be called before setupItems,
 * because setupItems reads imageList, saveImageEnabled and showReport when it builds the list.
 * Report and Save Image act at once without a request. Subclasses swap the layout and height
 * through two open methods that run during construction.
 */
package com.meldelor.coin.client.dialog.share

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.withdraw.ShareBean
import com.meldelor.coin.client.bean.withdraw.ShareLinks
import com.meldelor.coin.client.dialog.community.ReportDialog
import com.meldelor.coin.client.service.CollectService
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.nullToEmpty
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setOnSafeClickWithInterval
import com.meldelor.coin.lib.base.util.AddWaterSaveImgUtil
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.StringUtil
import com.meldelor.coin.lib.util.divider.RvGridSpacingItemDecoration
import com.meldelor.coin.lib.util.share.ShareUtils
import com.meldelor.coin.lib.widgets.dialog.BaseDialog
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.ViewHolderX
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.refreshAdapter
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.setGridLayoutManager

open class CommonShareDialog(
    val mContext: AppCompatActivity,
    private val shareLinks: ShareLinks?
) :
    BaseDialog(mContext) {

    /**
     * Both views are looked up by id in the inflated layout, so a subclass layout without these
     * ids leaves them null and every ?. call on them is skipped.
     */
    private var recyclerView: RecyclerView? = null
    private var closeView: View? = null

    /**
     * Holds the ShareItemBean entries shown in the grid; setupItems fills it.
     */
    private var dataSource = DataSource()

    // 用于回调通知外部
    private var shareListener: OnCommonShareListener? = null
    /**
     * Forces the Save Image item to appear even when imageList is null or empty.
     */
    private var saveImageEnabled = false
    private var showReport = false
    /**
     * Used only when no listener claims the save: true saves imageList with a watermark, false
     * saves the originals.
     */
    private var addWaterMark = true
    private var imageList: List<String>? = null
    /**
     * Passed to ReportDialog as its thread URI when the Report item is clicked.
     */
    private var reportId: String? = null

    /**
     * initView calls the open getLayoutId and getHeightRatio from the superclass constructor, so
     * overrides must not read subclass properties, which are not yet initialised.
     */
    init {
        initView()
    }

    // 初始化布局、样式等
    private fun initView() {
        // A null parent means no root is attached, and setContentView below installs this view as
        // the whole dialog content.
        val view = LayoutInflater.from(mContext).inflate(getLayoutId(), null)
        recyclerView = view?.findViewById(R.id.recyclerView)
        closeView = view?.findViewById(R.id.ivClose)
        setContentView(view)

        // 底部弹出
        setGravityAndSize(Gravity.BOTTOM, 1.0f, getHeightRatio())
        // 动画
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        // 点击外部可关闭
        setCanceledOnTouchOutside(true)

        closeView?.setOnSafeClick {
            dismiss()
        }
    }

    /**
     * Passed as the height argument to setGravityAndSize; ExpertAppraisalShareDialog overrides it
     * with 1.0f.
     */
    open fun getHeightRatio(): Float {
        return -1.0f
    }

    // 子类可覆盖的布局 ID
    open fun getLayoutId(): Int {
        // Any replacement layout needs the recyclerView and ivClose ids for the grid and the close
        // button to work.
        return R.layout.dialog_common_share
    }

    // 设置 RecyclerView 的各项数据
    fun setupItems() = apply {
        recyclerView?.setGridLayoutManager(mContext, 4)
        recyclerView?.addItemDecoration(
            RvGridSpacingItemDecoration(4, 2.dpToPx, 24.dpToPx, false)
        )
        recyclerView?.bindDataSource(dataSource)

        recyclerView?.registerItemType(ShareItemBean::class.java, ItemViewHolder::class.java, R.layout.item_share_common) { viewHolder ->
            viewHolder.bindData()
            // Clicks are throttled with a 1500 ms interval, so a quick double tap does not start
            // two share requests.
            viewHolder.itemView.setOnSafeClickWithInterval(1500L) {
                val dataSource = viewHolder.data
                // Branches are matched on the displayed title, so the localized ones compare
                // against the same getString values setupItems used when it added the items.
                when (dataSource?.title) {
                    "WhatsApp" -> {
                        AppReportManager.appReportClick("105001", scene = "appShareChannel")
                        // dismiss runs inside the success callback, so the dialog stays open until
                        // the request returns; if it is closed first, requestShareItem drops the
                        // callback.
                        requestShareItem(shareLinks?.whatsapp) {
                            ShareUtils.shareToPackage(mContext, it?.link, "com.whatsapp")
                            dismiss()
                        }
                    }
                    "X" -> {
                        AppReportManager.appReportClick("105004", scene = "appShareChannel")

                        requestShareItem(shareLinks?.twitter) {
                            ShareUtils.shareToPackage(mContext, it?.link, "com.twitter.android")
                            dismiss()
                        }
                    }
                    "Facebook" -> {
                        AppReportManager.appReportClick("105002", scene = "appShareChannel")


                        requestShareItem(shareLinks?.facebook) {
                            ShareUtils.shareToPackage(mContext, it?.link, "com.facebook.katana")
                            dismiss()
                        }

                    }
                    "Instagram" -> {
                        requestShareItem(shareLinks?.instagram) {
                            ShareUtils.shareToPackage(mContext, it?.link, "com.instagram.android")
                            dismiss()
                        }
                    }
                    "Messenger" -> {
                        requestShareItem(shareLinks?.messenger) {
                            ShareUtils.shareToPackage(mContext, it?.link, "com.facebook.orca")
                            dismiss()
                        }
                    }
                    mContext.getString(R.string.Message) -> {
                        AppReportManager.appReportClick("105003", scene = "appShareChannel")

                        requestShareItem(shareLinks?.message) {
                            // The first argument is an empty string and only the link is passed as
                            // the message content.
                            ShareUtils.shareBySms(mContext, "", it?.link)
                            dismiss()
                        }


                    }
                    mContext.getString(R.string.Email) -> {
                        requestShareItem(shareLinks?.email) {
                            // nullToEmpty turns a null link into an empty string before it is
                            // passed to shareByEmail.
                            ShareUtils.shareByEmail(mContext, nullToEmpty(it?.link), it?.title)
                            dismiss()
                        }
                    }

                    mContext.getString(R.string.Copy_Link) -> {
                        AppReportManager.appReportClick("105005", scene = "appShareChannel")
                        requestShareItem(shareLinks?.link) {
                            StringUtil.copyToClipboard(mContext, it?.link)
                            FancyToast.show(mContext,mContext.getString(R.string.copied_to_the_clipboard))
                            dismiss()
                        }
                    }

                    // Report skips the collect request and opens ReportDialog with an empty
                    // callback before this dialog closes.
                    mContext.getString(R.string.Report) -> {
                        ReportDialog(mContext) {

                        }
                            .setThreadUri(reportId)
                            .show()
                        dismiss()
                    }
                    mContext.getString(R.string.Save_Image) -> {
                        // 监听器接管时交给监听器处理，否则保存图片列表
                        if (shareListener?.isSaveImageChannel(viewHolder.data?.shareType) == true) {
                            shareListener?.onChannelChosen(viewHolder.data?.shareType)
                        } else if (addWaterMark){
                            AddWaterSaveImgUtil.addWaterSaveImg(mContext, imageList)
                        }else{
                            AddWaterSaveImgUtil.saveOriginImg(mContext, imageList)
                        }
                        dismiss()
                    }

                    mContext.getString(R.string.More) -> {
                        AppReportManager.appReportClick("105006", scene = "appShareChannel")

                        requestShareItem(shareLinks?.common) {
                            // Unlike the other branches, the link comes from the constructor's
                            // shareLinks.common, not from the bean returned by the request.
                            ShareUtils.shareGeneric(mContext, shareLinks?.common?.link, null)
                            dismiss()
                        }
                    }
                }
            }
        }

        // The third argument is the shareType; only "save_image" is checked, by the listener in
        // the Save Image branch.
        dataSource.addItem(ShareItemBean(R.drawable.ic_share_whatsapp, "WhatsApp", "WhatsApp"))
        dataSource.addItem(ShareItemBean(R.drawable.ic_share_facebook, "Facebook", "Facebook"))
        dataSource.addItem(ShareItemBean(R.drawable.ic_share_messages, mContext.getString(R.string.Message), "Messages"))
        dataSource.addItem(ShareItemBean(R.drawable.ic_share_twitter, "X", "twitter"))


        dataSource.addItem(ShareItemBean(R.drawable.ic_share_copy_link, mContext.getString(R.string.Copy_Link), "Copy_Link"))
        // For example, ExpertAppraisalShareDialog sets saveImageEnabled with no image list, and
        // the Save Image item still appears here.
        if (ObjectUtils.isNotEmpty(imageList) || saveImageEnabled) {
            dataSource.addItem(ShareItemBean(R.drawable.ic_share_saveimg, mContext.getString(R.string.Save_Image), "save_image"))
        }
        if (showReport) {
            dataSource.addItem(ShareItemBean(R.drawable.ic_share_report, mContext.getString(R.string.Report), "report"))
        }
        dataSource.addItem(ShareItemBean(R.drawable.ic_share_more, mContext.getString(R.string.More), "more"))
        // Items are added before this refresh, so the adapter shows the full list in one pass.
        recyclerView?.refreshAdapter()
        return@apply
    }

    /**
     * 设置回调监听
     */
    fun setShareListener(onCommonShareListener: OnCommonShareListener) = apply {
        this.shareListener = onCommonShareListener
    }

    /**
     * If addWaterMark is left out it defaults to true, so images are watermarked unless the caller
     * passes false.
     */
    fun setSaveImgList(imageList: List<String>?,addWaterMark: Boolean = true) = apply {
        this.imageList = imageList
        this.addWaterMark = addWaterMark
    }

    fun setShowReport(show: Boolean) = apply {
        this.showReport = show
    }

    fun setSaveImgEnabled(enabled: Boolean) = apply {
        this.saveImageEnabled = enabled
    }

    fun setReportId(reportId: String?) = apply {
        this.reportId = reportId
    }

    /**
     * 自定义 Item 的ViewHolder
     */
    class ItemViewHolder(itemView: View) : ViewHolderX<ShareItemBean>(itemView) {

        private val ivShareIcon: ImageView = itemView.findViewById(R.id.ivShareIcon)
        private val tvShareTitle: TextView = itemView.findViewById(R.id.tvShareTitle)

        fun bindData() {
            // A null drawableRes is passed as resource id 0.
            ivShareIcon.setImageResource(data?.drawableRes ?: 0)
            tvShareTitle.text = data?.title
        }
    }

    /**
     * 回调接口
     */
    interface OnCommonShareListener {
        /**
         * 判断当前 Item 是否由当前页面自行处理保存图片逻辑
         */
        fun isSaveImageChannel(channel: String?): Boolean

        /**
         * 如果当前页面要自行处理保存图片逻辑，在此回调中处理
         */
        fun onChannelChosen(channel: String?)
    }


    /**
     * Builds a Service for CollectService on the activity's lifecycleScope with
     * HttpX.syncRetrofit, posts the bean, and on success passes the response's channelItem to the
     * callback, which may be null. No failure handler is set, so a failed request leaves the
     * dialog open and does nothing.
     */
    private fun requestShareItem(bean: ShareBean?, function: (bean: ShareBean?) -> Unit) {

        Service(
            CollectService::class.java,
            mContext.lifecycleScope
        )
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { _, service ->
                service.shareCollectItem(bean)
            }
            .setOnSuccess({
                // Guards against running the share or calling dismiss after the dialog has already
                // closed.
                if (isShowing){
                    function.invoke(it.data?.channelItem)
                }

            }
            )
            .request()

    }
}
