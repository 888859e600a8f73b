/*
 * Runs the product detail screen: one RecyclerView whose adapter header is a
 * ProductsDetailHeaderView for the goods, followed by flattened rows of comments, replies and
 * reply footers, with a bottom bar and a title bar that fades in as the header scrolls away.
 * initView reads the launch extras and wires the adapter callbacks, header listeners and buttons
 * to ProductsDetailViewModel, TranslateViewModel and PreOrderViewModel. initData registers the
 * LiveData and Messenger observers and starts the first load. Results come back through LiveData
 * and either patch commentList and the adapter in place, or rebind the header and bottom bar from
 * the latest goodsDetail.
 */
package com.meldelor.coin.client.activity.transaction.products

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.transaction.EmailGuideActivity
import com.meldelor.coin.client.activity.transaction.SettlementActivity
import com.meldelor.coin.client.adapter.community.CommentAdapter
import com.meldelor.coin.client.bean.TranslateBean
import com.meldelor.coin.client.bean.community.CommentItemBean
import com.meldelor.coin.client.bean.community.CommentListBean
import com.meldelor.coin.client.bean.community.CommentReplyFootBean
import com.meldelor.coin.client.bean.community.ReplyItemBean
import com.meldelor.coin.client.bean.transation.GoodsDetailBean
import com.meldelor.coin.client.bean.transation.SaleGoodsBean
import com.meldelor.coin.client.databinding.ActivityProductsDetailBinding
import com.meldelor.coin.client.dialog.community.CommentDialog
import com.meldelor.coin.client.dialog.community.ReportDialog
import com.meldelor.coin.client.dialog.share.CoinShareUtil
import com.meldelor.coin.client.dialog.transaction.InternationalShippingDialog
import com.meldelor.coin.client.dialog.transaction.PublishedSuccessDialog
import com.meldelor.coin.client.dialog.transaction.ShippingHelpGuidePop
import com.meldelor.coin.client.util.ShockUtil
import com.meldelor.coin.client.util.notification.NotificationDialogController
import com.meldelor.coin.client.viewmodel.TranslateViewModel
import com.meldelor.coin.client.viewmodel.transaction.products.PreOrderViewModel
import com.meldelor.coin.client.viewmodel.transaction.products.ProductsDetailViewModel
import com.meldelor.coin.client.widgets.transaction.products.ProductsDetailHeaderView
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setOnSafeClickWithInterval
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.google.firebaseanalytics.FirebaseAnalyticsUtil
import com.meldelor.coin.lib.google.login.GoogleLoginUtil
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.uikit.util.ColorUtil
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.util.route.JumpPageUtil
import com.meldelor.coin.lib.util.view.AnimationUtil
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager
import kotlin.math.abs

class ProductsDetailActivity: BaseActivity<ProductsDetailViewModel, ActivityProductsDetailBinding>() {

    companion object {
        /**
         * Builds the launch intent from the arguments and starts this screen. A null context
         * starts nothing. Every argument becomes an extra of the same name, and initView reads
         * those extras back.
         */
        fun start(
            context: Context?, uri: String?, topCommentId: String? = null, topReplyId: String? = null,
            notificationPermissionCheck: Boolean = false, showPublishSuccessDialog: Boolean = false,
            bindVerify: Boolean? = false, isFromOneKeySell: Boolean? = false, salePrice: String? = null, isPublish: Boolean = false, traceId : String? = null
        ) {
            context?.let { ctx ->
                val intent = Intent(ctx, ProductsDetailActivity::class.java).apply {
                    putExtra("uri", uri)
                    putExtra("topCommentId", topCommentId)
                    putExtra("topReplyId", topReplyId)
                    putExtra("notificationPermissionCheck", notificationPermissionCheck)
                    putExtra("showPublishSuccessDialog", showPublishSuccessDialog)
                    putExtra("bindVerify", bindVerify)
                    putExtra("isFromOneKeySell", isFromOneKeySell)
                    putExtra("salePrice", salePrice)
                    putExtra("isPublish", isPublish)
                    putExtra("traceId", traceId)
                    // FLAG_ACTIVITY_CLEAR_TOP clears any activities stacked above an existing
                    // instance of this screen in the same task.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                ctx.startActivity(intent)
            }
        }
    }

    /**
     * Serves title translation (type "4") and description translation (type "1"); its results
     * reach the typeFourResult and typeOneResult observers in initData.
     */
    private val translateViewModel by lazy { ViewModelProvider(this).get(TranslateViewModel::class.java) }

    private var goodsUri: String? = null
    /**
     * Mixed rows of CommentItemBean, ReplyItemBean and CommentReplyFootBean, in display order.
     * Indices found here become adapter positions only after adding the adapter's
     * headerLayoutCount, because the header view takes the first adapter slots.
     */
    private val commentList = ArrayList<MultiItemEntity>()
    private var commentAdapter: CommentAdapter? = null
    /**
     * Paging cursor for the comment list. A refresh resets it to null, and each successful page
     * response overwrites it.
     */
    private var lastCommentId: String? = null
    /**
     * Both ids come from the launch extras. They go with every comment list request, and
     * topReplyId also goes with reply loading.
     */
    private var topCommentId: String? = null
    private var topReplyId: String? = null
    private val notificationDialogController by lazy {
        NotificationDialogController(this, this, viewModel)
    }

    private val preOrderViewModel by lazy {
        ViewModelProvider(this).get(PreOrderViewModel::class.java)
    }
    private var bindVerified: Boolean? = null
    /**
     * Set in initView; onDestroy subtracts it to report how long the screen was open.
     */
    private var enterTimeMillis: Long = 0L
    private var salePrice : String? = null

    private val googleLoginUtil by lazy { GoogleLoginUtil(context2) }

    private var headerView: ProductsDetailHeaderView? = null
    /**
     * True only when the screen was opened for a specific comment or reply. It is cleared after
     * the first goods detail result, so later detail reloads do not scroll again.
     */
    private var shouldScrollToTop = false
    /**
     * Latest goods detail; null until the first result arrives. Click handlers read it at click
     * time, so taps made before the first load see null fields.
     */
    private var goodsDetail: GoodsDetailBean? = null

    /**
     * Reads the launch extras, builds the comment adapter with its header, and attaches every
     * listener. Nothing is requested here except on a bindVerify launch, which opens
     * EmailGuideActivity; loading starts in initData.
     */
    override fun initView() {
        viewModel.setSourceId(traceId)
        salePrice = intent?.getStringExtra("salePrice")
        goodsUri = intent?.getStringExtra("uri")
        enterTimeMillis = System.currentTimeMillis()
        topCommentId = intent?.getStringExtra("topCommentId")
        topReplyId = intent?.getStringExtra("topReplyId")
        val showPublishDialog = intent?.getBooleanExtra("notificationPermissionCheck", false) == true

        setActivityTitle("")

        binding.recyclerView.setLinearLayoutManager(this)

        // The listener passed to CommentAdapter turns row actions into view model calls. The
        // results come back through the observers in observeViewModels.
        commentAdapter = CommentAdapter(
            this,
            commentList,
            goodsUri,
            object : CommentAdapter.OnCommentListener {
                override fun onDeleteReply(position: Int, item: ReplyItemBean) {
                    viewModel.delReply(position, item.commentId, item.replyId)
                }

                override fun onReport(uri: String?, commentId: String?, replyId: String?) {
                    ReportDialog(context2) { }
                        .setUri(uri)
                        .setCommentId(commentId)
                        .setReplyId(replyId)
                        .show()
                }

                // Without a valid token this starts Google sign-in and returns. The reply dialog
                // opens only on a later tap, once the token is valid.
                override fun onCommentReply(position: Int, item: CommentItemBean) {
                    if (!LoginUtil.isTokenValid()) {
                        googleLoginUtil?.signIn { success ->
                        }
                        return
                    }
                    val context = context2

                    // The reply is sent with the comment's own id and uid, and addReplyResult
                    // later inserts it just below this row.
                    val dialog = CommentDialog(context) { content ->
                        viewModel.addReply(position, goodsUri, item.commentId, content, item.uid)
                    }

                    dialog.show()
                }

                // A footer with an empty lastId has loaded no replies yet, so the first argument
                // asks for the first page. A footer that already holds a cursor asks for the page
                // after it.
                override fun onShowAllReplies(item: CommentReplyFootBean) {
                    viewModel.getReplyCommentList(
                        ObjectUtils.isEmpty(item.lastId),
                        item, topReplyId
                    )
                }

                override fun onReplyToReply(position: Int, item: ReplyItemBean) {
                    if (!LoginUtil.isTokenValid()) {
                        googleLoginUtil?.signIn { success ->
                        }
                        return
                    }
                    val context = context2

                    // A reply to a reply is sent with that reply's commentId, so it is filed under
                    // the same top-level comment, addressed to the reply author's uid.
                    val dialog = CommentDialog(context) { content ->
                        viewModel.addReply(position, goodsUri, item.commentId, content, item.uid)
                    }

                    dialog.show()
                }

                override fun onDeleteComment(position: Int, item: CommentItemBean) {
                    viewModel.delComment(position, goodsUri, item.commentId)
                }

                override fun onCommentTranslateClick(position: Int, item: CommentItemBean) {
                    // translateState drives a three-way toggle: 1 makes the click do nothing; 2
                    // resets to null and shows the original text; any other value sets 1, clears
                    // the old translation and requests a new one. translateResult later sets 1 or
                    // 2, or null on failure.
                    if (item.translateState == 1) {

                    } else {
                        if (item.translateState == 2) {
                            item.translateState = null
                            commentAdapter?.notifyItemChanged(position, "\u66f4\u65b0\u7ffb\u8bd1\u72b6\u6001")
                        } else {
                            // The row is redrawn before the request so that state 1 shows at once;
                            // the result updates the same item, which translateResult finds again
                            // by commentId.
                            item.translateState = 1
                            item.translatedContent = null
                            commentAdapter?.notifyItemChanged(position, "\u66f4\u65b0\u7ffb\u8bd1\u72b6\u6001")
                            viewModel.translateCommentOrReply(
                                item.commentId, null, item.content, item.contentLanguage
                            )
                        }
                    }
                }

                // Same toggle as for comments, except the request carries only the replyId, which
                // translateResult then uses to find the row.
                override fun onReplyTranslateClick(position: Int, item: ReplyItemBean) {
                    if (item.translateState == 1) {
                    } else {
                        if (item.translateState == 2) {
                            item.translateState = null
                            commentAdapter?.notifyItemChanged(position, "\u66f4\u65b0\u7ffb\u8bd1\u72b6\u6001")
                        } else {
                            item.translateState = 1
                            item.translatedContent = null
                            commentAdapter?.notifyItemChanged(position, "\u66f4\u65b0\u7ffb\u8bd1\u72b6\u6001")
                            viewModel.translateCommentOrReply(
                                null, item.replyId, item.content, item.contentLanguage
                            )
                        }
                    }
                }
            }).apply { setHeaderAndEmpty(true) }
        // setHeaderAndEmpty(true) above lets the empty layout show together with the header when
        // there are no comments.
        commentAdapter?.setEmptyView(R.layout.empty_comment, binding.recyclerView)
        headerView = ProductsDetailHeaderView(context2)
        headerView?.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Because the header is an adapter header, every adapter position is offset by
        // headerLayoutCount relative to commentList.
        commentAdapter?.setHeaderView(headerView)

        binding.recyclerView.adapter = commentAdapter

        // Pull to refresh
        binding.refreshView.setOnRefreshListener { loadComments(true) }

        // Load more
        commentAdapter?.enableLoadMore(binding.recyclerView){
            // Load-more passes false, so loadComments keeps lastCommentId and requests the page
            // after it.
            loadComments(false)
        }

        // Fades the title bar in as the header scrolls out of view. Only position 0, the header,
        // has a measurable offset; once it is off screen the bar stays fully opaque.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager =
                    recyclerView.layoutManager as? LinearLayoutManager ?: return
                if (layoutManager.findFirstVisibleItemPosition() == 0) {
                    val firstChild = layoutManager.findViewByPosition(0)
                    // The header's top goes negative as it scrolls up. For example, a header
                    // scrolled up by 100dp gives 100dp over a 200dp range, so alpha 0.5.
                    var move = abs(firstChild?.top ?: 0)
                    updateTitleAlpha(move, 200.dp.toFloat())
                } else {
                    // Passing the range itself gives 200dp / 200dp = 1, full opacity.
                    updateTitleAlpha(200.dp, 200.dp.toFloat())
                }
            }

        })

        // New top-level comments are inserted at data index 0. addCommentResult relies on that
        // position when it refreshes the row that follows.
        headerView?.setCommentClickListener {
            if (!LoginUtil.isTokenValid()) {
                googleLoginUtil.signIn { success ->
                }
            } else {
                CommentDialog(context2) { content ->
                    viewModel.addComment(0, goodsUri, content)
                }.show()
            }

        }
        headerView?.setCollectClickListener {
            // Any isFavorite value other than 1, including null before the detail loads, is
            // treated as not collected and takes the add branch.
            if (goodsDetail?.isFavorite == 1) {
                AppReportManager.appReportClick("300023", sourceId, extendParams = mutableMapOf(
                    "uri" to goodsUri
                ))
                viewModel.cancelFavorite(goodsUri.orEmpty())
            } else {
                AppReportManager.appReportClick("300022", sourceId, extendParams = mutableMapOf(
                    "uri" to goodsUri
                ))
                viewModel.addFavorite(goodsUri.orEmpty())
                // Setting a scene on NotificationDialogController happens after each
                // successful-looking user action: favorites, comments, replies, publishing.
                notificationDialogController.setScene("goodsFavorite")

            }

        }
        headerView?.setOnProductsDetailHeaderViewListener(object :
            ProductsDetailHeaderView.OnProductsDetailHeaderViewListener {
            override fun onSellerCollect() {
                // The seller's favorite state is read from the last loaded detail. The favorite
                // observer in initData writes the new value back into sellerInfo and updates the
                // header.
                if (goodsDetail?.sellerInfo?.isFavorite == 1) {
                    viewModel.cancelShopFavorite(goodsDetail?.sellerInfo?.shopUri.orEmpty())
                } else {
                    viewModel.addShopFavorite(goodsDetail?.sellerInfo?.shopUri.orEmpty())
                    notificationDialogController.setScene("shopFavorite")

                }

            }

            override fun onTitleTranslate() {
                translateViewModel.translate("4", goodsUri, goodsDetail?.title, goodsDetail?.contentLanguage)
            }

        })
        binding.ivShare.setOnSafeClick {
            AnimationUtil.playClickAnimation(binding.ivShare) {
                ShockUtil.vibrate(this)
                // Sharing is skipped while the detail or its share data is missing. The button
                // itself is shown only when shareRequestData is non-null.
                if (ObjectUtils.isNotEmpty(goodsDetail?.shareRequestData)) {
                    CoinShareUtil.requestShareDataFromProducts(
                        context2,
                        goodsDetail?.shareRequestData,
                        goodsDetail?.imageList,
                        goodsUri
                    )

                }
            }

        }

        // The publish-success dialog needs both extras to be true. On other launches, isPublish
        // only sets the "publishGoods" notification scene.
        if (intent?.getBooleanExtra("showPublishSuccessDialog", false) == true && intent.getBooleanExtra(
                "bindVerify",
                false
            )
        ) {
            // Edit reopens the publish form and closes this screen. Share reads goodsDetail when
            // tapped, so it does nothing until the detail has loaded.
            PublishedSuccessDialog(context2, onEdit = {
                PublishProductsActivity.startActivity(context2)
                finish()
            }, onShare = {
                if (ObjectUtils.isNotEmpty(goodsDetail?.shareRequestData)) {
                    CoinShareUtil.requestShareData(context2, goodsDetail?.shareRequestData)
                }

            }).show()
        } else {

            if (intent?.getBooleanExtra("isPublish", false) == true) {
                notificationDialogController.setScene("publishGoods")

            }
        }
        // Read after the dialog check, so a launch with bindVerify true can show the dialog and
        // also open the email guide.
        bindVerified = intent.getBooleanExtra("bindVerify", false)
        if (bindVerified == true) {
            EmailGuideActivity.start(context2, goodsUri)
            // Removing the extra stops a later run of initView on the same intent from opening the
            // guide again.
            intent.removeExtra("bindVerify")
        }

        if (intent.getBooleanExtra("isFromOneKeySell", false) && bindVerified == false) {
            // One-key sell lands here right after publishing: the bottom bar's collect-sell guide is shown.
            binding.bottomView.showGuide()
        }


        binding.ivShippingGuide.setOnSafeClickWithInterval(200){
            val tip = ShippingHelpGuidePop(this).build()
            tip.showAt(binding.ivShippingGuide, 11.dp, 4.dp)
        }
        binding.ivShippingGuide.setOnSafeClick {
            AnimationUtil.playClickAnimation(binding.ivShippingGuide) {
                if (goodsDetail?.isOwner == true) {
                    JumpPageUtil.instance.openWebPage(this, "https://help.shop.example/introduce/saleHelp")
                }else{
                    JumpPageUtil.instance.openWebPage(this, "https://help.shop.example/introduce/buyerHelp")
                }
            }

        }

        // Translates the description only when the detail is a SaleGoodsBean; otherwise the text
        // and language passed are null.
        headerView?.setTranslateClickListener {
            translateViewModel.translate(
                "1",
                goodsUri,
                (goodsDetail as? SaleGoodsBean)?.description,
                (goodsDetail as? SaleGoodsBean)?.contentLanguage


            )
        }

    }

    /**
     * Needs goodsDetail to be a loaded SaleGoodsBean; otherwise the uri passed is null. Callers
     * check login first, and the result is handled by the responseLiveData observer.
     */
    private fun startPreOrder(){
       preOrderViewModel.getPreOrderInfo((goodsDetail as? SaleGoodsBean)?.uri)
    }

    /**
     * Registers all observers before the first loadComments call, so the first results have a
     * receiver.
     */
    override fun initData() {
        observeViewModels()
        // Messenger events are keyed by number. This screen reacts to 10003 by reloading comments,
        // and to 10017, 10020, 10026, 10043 and 10046 by reloading the goods detail.
        Messenger.getInstance().observe(this, 10003, object : Observer(){
            override fun onReceive(data: Bundle) {
                // The comment list is reloaded from its first page.
                loadComments(true)

            }

        })

        shouldScrollToTop =
            (ObjectUtils.isNotEmpty(topCommentId) || ObjectUtils.isNotEmpty(topReplyId))

        // Runs on every detail result, and every comment load also reloads the detail, so the
        // header, collect state, share button and bottom bar are rebound after each page and each
        // Messenger-triggered reload.
        viewModel.goodsDetail.observe(this) { data ->
            val bean = data as? GoodsDetailBean ?: return@observe

            goodsDetail = bean

            // The callback is the header's buy action: with a valid token it requests pre-order
            // info, otherwise it starts sign-in.
            headerView?.bind(bean, viewModel, sourceId) {
                if (LoginUtil.isTokenValid()) {
                    startPreOrder()
                } else {
                    googleLoginUtil.signIn {  }
                }

            }
            headerView?.updateCollectState(goodsDetail)
            binding.ivShare.setVisibleOrGone(bean.shareRequestData != null)

            // Opened for a specific comment or reply: scroll to the comments once the content is there
            if (shouldScrollToTop) {
                shouldScrollToTop = false
                // Posting waits until the adapter has laid out. Position 1 is the first row after
                // the header, and the title bar goes opaque because the header is then off screen.
                binding.recyclerView.post {
                    val lm = binding.recyclerView.layoutManager as? LinearLayoutManager
                    lm?.scrollToPositionWithOffset(1, 0)
                    setTitleBarAlpha(1.0f)
                }
            }

            // The bottom bar stays hidden until the first detail arrives, so its buttons never act
            // on a null detail from this path.
            binding.bottomView.visibility = View.VISIBLE
            binding.bottomView.bindGoodsDetail(goodsDetail, viewModel, sourceId)

            binding.bottomView.setBottomBtnClick {
                if (LoginUtil.isTokenValid()) {
                    startPreOrder()
                } else {
                    googleLoginUtil?.signIn {  }
                }

            }
        }
        // The first comment load also issues the first goods detail request through loadComments.
        loadComments(true)

        Messenger.getInstance().observe(this, 10017, object : Observer() {
            override fun onReceive(data: Bundle) {
                loadGoodsDetail(goodsUri)
            }
        })
        Messenger.getInstance().observe(this, 10020, object : Observer() {
            override fun onReceive(data: Bundle) {
                // Loads the uri carried in the event, not goodsUri. The result replaces
                // goodsDetail even though goodsUri and the comment list stay as they were.
                val uri = data.getString("goods_uri")
                loadGoodsDetail(uri)
                FirebaseAnalyticsUtil.reportFirstProcess("own_post_show")
            }
        })
        Messenger.getInstance().observe(this, 10026, object : Observer() {
            override fun onReceive(data: Bundle) {
                loadGoodsDetail(goodsUri)
            }
        })
        Messenger.getInstance().observe(this, 10043, object : Observer() {
            override fun onReceive(data: Bundle) {
                // The toast appears only when the event carries a non-empty msg; the reload
                // happens either way.
                if (ObjectUtils.isNotEmpty(data.getString("msg"))) {
                    FancyToast.show(context2, context2.getString(R.string.Item_saved))
                }
                loadGoodsDetail(goodsUri)
            }
        })
        // Applies description translations. isGenAiTranslatedType 0 maps to state 1, any other
        // value to 2, and a failure or empty translation resets the state to null. Either way the
        // header redraws the description from goodsDetail.
        translateViewModel.typeOneResult.observe(this) { res ->
            if (res == null) return@observe
            if (res != null && res.isSuccess && ObjectUtils.isNotEmpty((res.data as? TranslateBean)?.translatedContent)) {
                if ((res.data as? TranslateBean)?.isGenAiTranslatedType?.toInt() == 0) {
                    (goodsDetail as? SaleGoodsBean)?.translateState = 1
                } else {
                    (goodsDetail as? SaleGoodsBean)?.translateState = 2
                }
                (goodsDetail as? SaleGoodsBean)?.translatedContent =
                    (res?.data as? TranslateBean)?.translatedContent
                headerView?.setDescriptionText(goodsDetail)

            } else {
                (goodsDetail as? SaleGoodsBean)?.translateState = null
                headerView?.setDescriptionText(goodsDetail)

            }
        }

        // Same mapping as the description observer, written to the title fields,
        // translateStateFromTitle and translatedContentFromTitle, and redrawn with bindTitle.
        translateViewModel.typeFourResult.observe(this) { res ->
            if (res == null) return@observe
            if (res != null && res.isSuccess && ObjectUtils.isNotEmpty((res.data as? TranslateBean)?.translatedContent)) {
                if ((res.data as? TranslateBean)?.isGenAiTranslatedType?.toInt() == 0) {
                    (goodsDetail as? SaleGoodsBean)?.translateStateFromTitle = 1
                } else {
                    (goodsDetail as? SaleGoodsBean)?.translateStateFromTitle = 2
                }
                (goodsDetail as? SaleGoodsBean)?.translatedContentFromTitle =
                    (res?.data as? TranslateBean)?.translatedContent
                headerView?.bindTitle(goodsDetail)

            } else {
                (goodsDetail as? SaleGoodsBean)?.translateStateFromTitle = null
                headerView?.bindTitle(goodsDetail)

            }
        }
        // A non-Int value becomes null, which the header then shows as not collected, the same as
        // 0.
        viewModel.favorite.observe(this) { bean ->
            (goodsDetail as? SaleGoodsBean)?.sellerInfo?.isFavorite = bean as? Int

            (headerView)?.setSellerCollectState(
                (goodsDetail as? SaleGoodsBean)?.sellerInfo?.isFavorite == 1)

        }
        Messenger.getInstance().observe(this,10046, object:Observer(){
            override fun onReceive(data: Bundle) {
                loadGoodsDetail(goodsUri)
            }
        })
    }

    /**
     * Binds the comment-related LiveData. Each handler edits commentList and notifies the adapter
     * by position, so the code relies on commentList and the adapter's data keeping the same
     * order.
     */
    private fun observeViewModels() {
        viewModel.commentListLiveData.observe(this) { res ->
            binding.refreshView.finishRefresh()
            // A first page replaces the list entirely: user info, cursor and rows are all reset
            // from the response, and CommentAdapter.buildFlatList turns the nested comments into
            // rows.
            if (res.isSuccess) {
                commentAdapter?.setUserInfo((res.data as? CommentListBean)?.userinfo)
                lastCommentId =
                    (res.data as? CommentListBean)?.lastId
                commentList.clear()
                if (ObjectUtils.isNotEmpty((res.data as? CommentListBean)?.list)) {
                    commentList.addAll(
                        CommentAdapter.buildFlatList(
                            (res.data as? CommentListBean)?.list
                        )
                    )
                }
                commentAdapter?.setNewData(commentList)
                // isEnd switches load-more off; otherwise the adapter stays ready for the next
                // page.
                if ((res.data as? CommentListBean)?.isEnd == true) {
                    commentAdapter?.loadMoreEnd()
                } else {
                    commentAdapter?.loadMoreComplete()
                }
                if (ObjectUtils.isNotEmpty((res.data as? CommentListBean)?.errorMsg)) {
                    FancyToast.show(
                        ContextHolder.application,
                        ((res.data as? CommentListBean)?.errorMsg)
                    )
                }
                // A response with delete == 1 closes the screen after showing any errorMsg toast.
                if ((res.data as? CommentListBean)?.delete == 1) {
                    finish()
                }
                return@observe
            } else {
                // On failure the rows and cursor stay as they were; only the load-more state shows
                // the error.
                commentAdapter?.loadMoreFail()
            }
        }

        // Appends the next page's flattened rows at the end and advances the cursor. A failed page
        // leaves the cursor unchanged, so a retry asks for the same page.
        viewModel.commentListMore.observe(this) { res ->
            binding.refreshView.finishRefresh()

            if (res.isSuccess) {
                lastCommentId =
                    (res.data as? CommentListBean)?.lastId
                if (ObjectUtils.isNotEmpty((res.data as? CommentListBean)?.list)) {
                    commentAdapter?.addData(
                        CommentAdapter.buildFlatList(
                            (res.data as? CommentListBean)?.list
                        )
                    )
                }
                if ((res.data as? CommentListBean)?.isEnd == true) {
                    commentAdapter?.loadMoreEnd()
                } else {
                    commentAdapter?.loadMoreComplete()
                }
                return@observe
            }
            commentAdapter?.loadMoreFail()
        }

        // Handles a first page of replies for one comment: existing replies under that parent are
        // dropped, then the new page is inserted just before the comment's footer.
        viewModel.replyCommentList.observe(this) { bean ->
            bean?.let {
                // Drop the replies already shown for this comment before inserting the reloaded ones
                val iterator = commentList.iterator()
                while (iterator.hasNext()) {
                    val entity = iterator.next()
                    if (entity is ReplyItemBean) {
                        if (entity.commentId == bean.fromParentCommentId) {
                            iterator.remove()
                        }
                    }
                }
                // Applies the removals to the adapter before looking up the footer, since the
                // footer's index shifts down by the number of replies removed.
                commentAdapter?.setNewData(commentList)
                val index = CommentAdapter.findReplyFootIndex(commentList, bean.fromParentCommentId)
                index?.let {
                    val footEntity = commentList.getOrNull(it) as? CommentReplyFootBean
                    // The footer keeps the reply cursor; onShowAllReplies passes it back to
                    // request the next page.
                    footEntity?.lastId = bean.replyCommentListBean?.lastId
                    if (ObjectUtils.isNotEmpty(bean.replyCommentListBean?.list)) {
                        // Inserting at the footer's index places the replies directly above it and
                        // pushes the footer down.
                        commentAdapter?.addData(it, bean.replyCommentListBean?.list!!)
                    }
                    if (bean.replyCommentListBean?.isEnd == true) {
                        // After the insert the footer sits at its old index plus the number of
                        // inserted rows. For example, a footer at 7 with 3 new replies moves to
                        // 10, which is removed when no replies remain.
                        commentAdapter?.remove(it + (bean.replyCommentListBean?.list?.size ?: 0))
                    }
                }
            }

        }

        // Handles later pages of replies: like the first-page handler, but without dropping
        // existing replies, so the new page is added above the footer after those already shown.
        viewModel.replyCommentListMore.observe(this) { bean ->
            val index = CommentAdapter.findReplyFootIndex(commentList, bean?.fromParentCommentId)
            index?.let {
                val footEntity = commentList.getOrNull(it) as? CommentReplyFootBean
                footEntity?.lastId = (bean?.replyCommentListBean)?.lastId
                if (ObjectUtils.isNotEmpty((bean?.replyCommentListBean)?.list)) {
                    commentAdapter?.addData(
                        it,
                        (bean?.replyCommentListBean)?.list!!
                    )
                }
                if ((bean?.replyCommentListBean)?.isEnd == true) {
                    commentAdapter?.remove(it + ((bean?.replyCommentListBean)?.list?.size ?: 0))
                }
            }
        }

        // New comment
        viewModel.addCommentResult.observe(this) { it ->
            if (it?.position != null && it?.commentItemBean != null) {
                val empty = ObjectUtils.isEmpty(commentList)
                // Comments from the header's button arrive with position 0 and go in as the first
                // row.
                commentAdapter?.addData(it.position!!, it.commentItemBean)
                // If the list was empty before, this comment is the only one, so load-more is
                // closed.
                if (empty) {
                    commentAdapter?.loadMoreEnd()
                } else {
                    commentAdapter?.run {
                        // With the insert at data index 0, headerLayoutCount + 1 is the adapter
                        // position of the comment that was first before, so that row is redrawn.
                        notifyItemChanged(headerLayoutCount + 1)
                    }
                }
                notificationDialogController.setScene("addComments")
            }
        }

        // New reply
        viewModel.addReplyResult.observe(this) { it ->
            if (it?.position != null && it?.replyItemBean != null) {
                // position + 1 puts the new reply on the row right after the comment or reply that
                // was answered.
                commentAdapter?.addData(it.position!! + 1, it.replyItemBean)
                notificationDialogController.setScene("addReply")
            }
        }

        // Deleted comment: remove it together with its replies and reply footer
        viewModel.delCommentResult.observe(this) { pos ->
            pos?.let {
                // Removes the whole block belonging to the deleted comment. The first matching
                // CommentItemBean starts the block; scanning backwards, the last row of that
                // comment, its replies or its footer ends it.
                val item = commentAdapter?.getItem(it) as? CommentItemBean
                item?.let { data ->
                    var cIndex = -1

                    // First position of the comment
                    for (i in commentList.indices) {
                        val it = commentList[i]
                        val match =
                            (it is CommentItemBean && it.commentId == data.commentId)
                        if (match) { cIndex = i; break }
                    }

                    // Last position belonging to the comment
                    var lastIndex = -1
                    for (i in commentList.indices.reversed()) {
                        val it = commentList[i]
                        val match =
                            (it is CommentItemBean && it.commentId == data.commentId) ||
                                    (it is ReplyItemBean    && it.commentId == data.commentId) ||
                                    (it is CommentReplyFootBean && it.parentCommentId == data.commentId)
                        if (match) { lastIndex = i; break }
                    }

                    if (cIndex != -1 && lastIndex != -1) {
                        // For example, a comment at 3 with replies at 4 and 5 and a footer at 6
                        // gives 6 - 3 + 1 = 4 removals at index 3.
                        val deleteCount = lastIndex - cIndex + 1
                        if (deleteCount > 0) {
                            repeat(deleteCount) {
                                // Always remove at cIndex, the following items move up
                                runCatching { commentAdapter?.remove(cIndex) }
                            }
                        }
                    }


                }
            }
        }
        // The reply's position comes from the view model unchanged; any failure of the adapter's
        // remove is swallowed by runCatching.
        viewModel.delReplyResult.observe(this) { pos ->
            pos?.let {
                runCatching {
                    commentAdapter?.remove(it)
                }
            }
        }

        // A successful pre-order opens settlement for the current goods. Code 130011 opens
        // InternationalShippingDialog; other failures show nothing.
        preOrderViewModel.responseLiveData.observe(this) { res ->
            if (res == null) return@observe
            if (res.isSuccess){
                SettlementActivity.start(this,   (goodsDetail as? SaleGoodsBean)?.uri)
            }else{
                if (res.code==130011){
                    InternationalShippingDialog(this, (goodsDetail as? SaleGoodsBean)?.uri.orEmpty()).show()
                }

            }
        }
        // Locates the translated row by commentId, or by replyId when there is no commentId, using
        // the first match in commentList. A missing match leaves index at -1 and nothing changes.
        viewModel.translateResult.observe(this) { res ->
            var index: Int = -1
            if (ObjectUtils.isNotEmpty((res?.data as? TranslateBean)?.commentId)) {
                run breaking@{
                    for (i in commentList.indices) {
                        if ((commentList.get(i) as? CommentItemBean)?.commentId == (res?.data as? TranslateBean)?.commentId) {
                            index = i
                            return@breaking
                        }
                    }
                    return@breaking
                }
            } else if (ObjectUtils.isNotEmpty((res?.data as? TranslateBean)?.replyId)) {
                run breaking@{
                    for (i in commentList.indices) {
                        if ((commentList.get(i) as? ReplyItemBean)?.replyId == (res?.data as? TranslateBean)?.replyId) {
                            index = i
                            return@breaking
                        }
                    }
                    return@breaking
                }
            }
            if (index >= 0) {
                val item = commentList.get(index)
                // Success requires a non-empty translation. isGenAiTranslatedType 0 gives state 1,
                // any other value 2, and failure resets the state to null so the original text
                // shows.
                if (res != null && res.isSuccess && ObjectUtils.isNotEmpty((res.data as? TranslateBean)?.translatedContent)) {
                    if (item is CommentItemBean) {
                        if ((res.data as? TranslateBean)?.isGenAiTranslatedType?.toInt() == 0) {
                            item.translateState = 1
                        } else {
                            item.translateState = 2
                        }
                        item.translatedContent = (res?.data as? TranslateBean)?.translatedContent
                        // index is a commentList index, so headerLayoutCount is added to reach the
                        // adapter position. For example, row 2 with one header is redrawn at
                        // position 3.
                        commentAdapter.run {
                            commentAdapter?.notifyItemChanged(
                                (index + (commentAdapter?.headerLayoutCount ?: 0)),
                                "\u66f4\u65b0\u7ffb\u8bd1\u72b6\u6001"
                            )
                        }
                    } else if (item is ReplyItemBean) {
                        if ((res.data as? TranslateBean)?.isGenAiTranslatedType?.toInt() == 0) {
                            item.translateState = 1
                        } else {
                            item.translateState = 2
                        }
                        item.translatedContent = (res.data as? TranslateBean)?.translatedContent
                        commentAdapter.run {
                            commentAdapter?.notifyItemChanged(
                                (index + (commentAdapter?.headerLayoutCount ?: 0)),
                                "\u66f4\u65b0\u7ffb\u8bd1\u72b6\u6001"
                            )
                        }
                    }
                } else {
                    if (item is CommentItemBean) {
                        item.translateState = null
                        commentAdapter.run {
                            commentAdapter?.notifyItemChanged(
                                (index + (commentAdapter?.headerLayoutCount ?: 0)),
                                "\u66f4\u65b0\u7ffb\u8bd1\u72b6\u6001"
                            )
                        }
                    } else if (item is ReplyItemBean) {
                        item.translateState = null
                        commentAdapter.run {
                            commentAdapter?.notifyItemChanged(
                                (index + (commentAdapter?.headerLayoutCount ?: 0)),
                                "\u66f4\u65b0\u7ffb\u8bd1\u72b6\u6001"
                            )
                        }
                    }
                }
            }

        }

    }

    /**
     * A refresh clears the cursor so the first page is requested. Every call, including load-more,
     * also reloads the goods detail.
     */
    private fun loadComments(isRefresh: Boolean) {
        if (isRefresh) lastCommentId = null
        // CommentViewModelV2.getCommentList forwards its arguments in the service's order: uri,
        // topCommentId, topReplyId, lastId.
        viewModel.getCommentList(isRefresh, goodsUri, topCommentId, topReplyId, lastCommentId)
        loadGoodsDetail(goodsUri)
    }

    /** A null uri has nothing to load. */
    private fun loadGoodsDetail(uri: String?) {
        // Null or empty uris are ignored, so neither a launch without a uri nor a Messenger event
        // without "goods_uri" sends a request.
        if (uri.isNullOrEmpty()) return
        viewModel.getGoodsDetail(uri)

    }

    override fun initStatusBar() {
        EdgeToEdgeUtil.applyToActivity(this, false)
        StatusBarUtil.makeStatusBarLight(this)
    }

    /**
     * Converts a scroll distance into a title-bar alpha clamped to 0..1. For example, 300dp of
     * movement over a 200dp range gives 1.5, clamped to 1.
     */
    private fun updateTitleAlpha(move: Int, topChange: Float) {
        var alpha = move / topChange
        if (alpha > 1f) {
            alpha = 1f
        }
        if (alpha < 0) {
            alpha = 0f
        }
        setTitleBarAlpha(alpha)
    }

    private fun setTitleBarAlpha(alpha: Float) {
        val mColor = Color.parseColor("#ffffff")
        // White title background with the given alpha
        val backgroundColor = ColorUtil.withAlpha(alpha, mColor)
        binding.clTitle.setBackgroundColor(backgroundColor)

    }

    override fun isBindEnglish(): Boolean {
        return true
    }

    /**
     * Reports the visit with its uri, sale price and duration when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Whole seconds, truncated: a stay of 65400 ms is reported as 65.
        val enterDuration = (System.currentTimeMillis() - enterTimeMillis) / 1000
        AppReportManager.appReportOther("300012", sourceId, extendParams = mutableMapOf(
            "uri" to goodsUri,
            "salePrice" to salePrice,
            "duration" to enterDuration.toString()
        ))

    }
}
