/*
 * Renders the header of a goods detail screen from a GoodsDetailBean: a title with grade or tag
 * badges, a styled price line, an image banner, seller info, appraisal state, description and
 * translation toggles. bind is the main entry point and calls bindTitle, showProfileList,
 * bindBanner, setDescriptionText and setSellerCollectState in turn. Translation works by changing
 * the state fields on the bean itself (null or other for original, 1 for translating, 2 for
 * translated) and then rendering again. The goodsDetail field holds the bean last given to
 * setDescriptionText, and the description translate click handler reads and changes that bean.
 * Hosts receive taps through OnProductsDetailHeaderViewListener and through the callbacks passed
 * to the set...ClickListener methods.
 */
package com.meldelor.coin.client.widgets.transaction.products

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.user.SellerShopActivity
import com.meldelor.coin.client.bean.CoinRecognizePropertyInfo
import com.meldelor.coin.client.bean.transation.GoodsDetailBean
import com.meldelor.coin.lib.uikit.banner.FancyBanner
import com.meldelor.coin.lib.uikit.banner.FancyBannerImageLoader
import com.meldelor.coin.client.databinding.ViewProductsDetailHeaderBinding
import com.meldelor.coin.client.dialog.transaction.PriceComparisonDialog
import com.meldelor.coin.client.helper.fission.FissionUtil
import com.meldelor.coin.client.util.ShockUtil
import com.meldelor.coin.client.viewmodel.transaction.products.ProductsDetailViewModel
import com.meldelor.coin.extensions.applySpans
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.imageloader.loadRounded
import com.meldelor.coin.imageloader.loadUrlWithPlaceholder
import com.meldelor.coin.lib.util.route.JumpPageUtil
import com.meldelor.coin.lib.util.view.AnimationUtil
import com.meldelor.coin.lib.widgets.alt.ImageBackgroundSpan

/**
 * Custom header view that inflates its own layout. Most string lookups and badge spans go through
 * the activity field rather than the raw context.
 */
class ProductsDetailHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * onSellerCollect fires after the seller collect icon's click animation. onTitleTranslate
     * fires only when the title is tapped in its untranslated state, after the bean has been
     * marked as translating.
     */
    interface OnProductsDetailHeaderViewListener {
        fun onSellerCollect()
        fun onTitleTranslate()
    }

    private var listener: OnProductsDetailHeaderViewListener? = null
    /**
     * Null until setDescriptionText runs. If the description translate button is tapped before
     * then, the when falls to its else branch: the bean updates and setDescriptionText do nothing,
     * but the callback is still invoked.
     */
    private var goodsDetail: GoodsDetailBean? = null
    /**
     * Inflating with this as the parent attaches the layout to this view, so the binding is built
     * from the attached children.
     */
    private val binding = ViewProductsDetailHeaderBinding.bind(
        inflate(context, R.layout.view_products_detail_header, this)
    )
    /**
     * Set only by the cast in init; it is null when the context is not an AppCompatActivity.
     */
    private var activity: AppCompatActivity?

    init {
        activity = context as? AppCompatActivity
        init()
    }

    /**
     * No-op hook that is called from the init block.
     */
    private fun init() = Unit

    /**
     * Fills the property list only when data is non-empty and an activity is present. On early
     * return, the list's visibility is left exactly as it was.
     */
    private fun showProfileList(data: List<CoinRecognizePropertyInfo>?) {
        // ObjectUtils.isEmpty is true for null as well, so past this check data is non-null for
        // the !! below.
        if (ObjectUtils.isEmpty(data)) {
            return
        }
        activity ?: return

        binding.rvDesContentView.visibility = VISIBLE
        binding.rvDesContentView.setData(data!!, true)
        binding.rvDesContentView.setRvBackground(Color.parseColor("#F8F9FA"))
    }

    /**
     * Appends each tag as its own badge: white text on a rounded drawable with 4dp padding.
     * Adjacent badges get no separator between them.
     */
    private fun appendTags(bean: GoodsDetailBean, builder: SpannableStringBuilder) {
        if (ObjectUtils.isNotEmpty(bean.tagList)) {
            bean.tagList?.forEach {
                builder.append(
                    it.applySpans(
                        ImageBackgroundSpan(
                            activity!!, Color.parseColor("#ffffff"), R.drawable.bg_solid_040a23_2_radius
                        ).setPadding(4.dp(), 4.dp())
                    )
                )
            }
        }
    }

    /**
     * Rebuilds the whole title from scratch: one badge prefix, then the translate label, then the
     * title text. The translate click handlers call it again after each state change.
     */
    fun bindTitle(bean: GoodsDetailBean?) {
        if (bean == null) return
        val builder = SpannableStringBuilder()
        // The grade badge is used only for appraiseState "1" with a non-empty grade. For example,
        // state "1" with grade "" makes takeIf return null, so the elvis falls back to tag badges.
        // A null grade or any other state also falls back to tags.
        if (bean.appraiseInfo?.appraiseState == "1") {
            val information = bean.appraiseInfo?.information
            if (information?.grade != null) {
                information.grade?.takeIf { it.isNotEmpty() }?.let {
                    builder.append(
                        it.applySpans(
                            ImageBackgroundSpan(
                                activity!!, Color.parseColor("#ffffff"), R.drawable.bg_solid_c17740_2_radius
                            ).setPadding(4.dp(), 4.dp())
                        )
                    )
                } ?: appendTags(bean, builder)

            } else {
                appendTags(bean, builder)
            }
        } else {
            appendTags(bean, builder)
        }

        // An empty label hides the button. State 2 offers Original (revert), state 1 shows
        // Translating, and any other state offers Translate.
        val translateState = when {
            bean.titleShowTranslate != true -> ""
            bean.translateStateFromTitle == 2 -> activity?.getString(R.string.Original).toString()
            bean.translateStateFromTitle == 1 -> activity?.getString(R.string.Translating_).toString()
            else -> activity?.getString(R.string.Translate).toString()
        }

        if (translateState.isNotEmpty()) {
            binding.tvTranslateTitle.visibility = VISIBLE
            binding.tvTranslateTitle.text = translateState
        } else {
            binding.tvTranslateTitle.visibility = GONE
        }
        // State 2 uses the translated title as is. State 1 keeps the original title until
        // translated content is present. Any other state shows the original.
        val title = when (bean.translateStateFromTitle) {
            2 -> bean.translatedContentFromTitle
            1 -> if (ObjectUtils.isNotEmpty(bean.translatedContentFromTitle)) {
                bean.translatedContentFromTitle
            } else {
                bean.title
            }

            else -> bean.title
        }
        // The title follows the badges at 22sp bold, so the badges stay at the start of the same
        // TextView.
        builder.append(
            title.toString().applySpans(
                AbsoluteSizeSpan(22, true), StyleSpan(Typeface.BOLD)
            )
        )
        binding.tvPostTitle.text = builder
    }

    /**
     * A null list returns without touching the banner. Otherwise the indicator is disabled here
     * and turned on at the end only for more than one image.
     */
    private fun bindBanner(imageList: List<String>?) {
        if (imageList == null) {
            return
        }
        binding.fancyBanner.setIndicatorScroll(
            Color.parseColor("#CBCBCB"),
            Color.parseColor("#032E96")
        )
        binding.fancyBanner.setIndicatorSelection(0.dp(), 0.dp())
        binding.fancyBanner.setIndicatorEnable(false)
        binding.fancyBanner.setOnBannerClickListener(object : FancyBanner.OnBannerClickListener {
            // The full list and the tapped position go to the image browser, so it opens on the
            // same image.
            override fun onBannerClick(position: Int) {
                activity?.let { act ->
                    JumpPageUtil.openImageBrowser(act, imageList, position)
                }
            }
        })
        binding.fancyBanner.setImageLoader(object : FancyBannerImageLoader {
            override fun loadImage(imageView: ImageView, url: String, position: Int) {
                // Empty URLs are skipped. Load errors are caught and printed so that one bad image
                // does not crash the banner.
                if (!TextUtils.isEmpty(url)) {
                    try {
                        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                        imageView.loadRounded(
                            url,
                            6.dp(),
                            R.drawable.ic_common_loading
                        )
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                    }
                }
            }
        })
        binding.fancyBanner.setInfinityScroll(true)
        // With infinite scroll on, the banner auto-advances every 3000 ms.
        binding.fancyBanner.setAutoPlayInterval(3000)
        binding.fancyBanner.setBanners(imageList.toMutableList())
        binding.fancyBanner.setAutoPlay(true)
        binding.fancyBanner.setIndicatorEnable(imageList.size > 1)
        // The page counter is 1-based. With 3 images it starts at "1/3", and position 2 shows
        // "3/3".
        binding.pagerIndicator.text = "1/${imageList.size}"
        binding.fancyBanner.setOnBannerChangedListener(object : FancyBanner.OnBannerChangedListener {
            override fun onBannerChanged(position: Int) {
                binding.pagerIndicator.text = "${position + 1}/${imageList.size}"
            }
        })
    }

    /**
     * Passes ivHeader and the circular launcher icon to FissionUtil.setAvatarWithPendant.
     */
    fun loadHeaderImage() {
        FissionUtil.setAvatarWithPendant(
            binding.ivHeader,
            R.mipmap.util_ic_launcher_circle
        )
    }

    /**
     * A null bean is treated as not favorited with zero count, which shows the empty icon and the
     * Collection label. A count of 5 shows "5".
     */
    fun updateCollectState(bean: GoodsDetailBean?) {
        val image = if (bean?.isFavorite == 1) {
            R.drawable.ic_collect_select
        } else {
            R.drawable.ic_collect_not_select
        }
        binding.ivCollectBtn.setImageResource(image)
        val num = bean?.favoriteNums ?: 0
        if (num > 0) {
            binding.tvCollectNum.text = "$num"
        } else {
            binding.tvCollectNum.text = activity?.getString(R.string.Collection)
        }
    }

    /**
     * Description translation works in three steps. State 2 clears back to the original. State 1
     * ignores taps so a second request is not started. Any other state marks the bean as
     * translating, clears old content, re-renders to show the Translating label, and only then
     * invokes function.
     */
    fun setTranslateClickListener(function: (() -> Unit)?) {
        binding.tvTranslate.setOnSafeClick {
            when (goodsDetail?.translateState) {
                2 -> { //恢复原文
                    goodsDetail?.translateState = null //显示原文
                    setDescriptionText(goodsDetail)
                }

                1 -> { //显示翻译中
                } //什么都不干，等待执行结果

                else -> { //显示翻译初始状态，调用翻译接口
                    goodsDetail?.translateState = 1
                    goodsDetail?.translatedContent = null
                    setDescriptionText(goodsDetail)
                    function?.invoke()
                }
            }
        }
    }

    /**
     * Only swaps the icon. The seller click handler in bind does not call this, so the host must
     * call it with the new state.
     */
    fun setSellerCollectState(collected: Boolean) {
        if (collected) {
            binding.ivCollectSeller.setImageResource(R.drawable.ic_collect_select)
        } else {
            binding.ivCollectSeller.setImageResource(R.drawable.ic_collect_not_select)
        }
    }

    /**
     * The icon and the count share one callback. Vibration and the callback run inside the block
     * given to playClickAnimation, not directly in the click handler.
     */
    fun setCollectClickListener(callback: () -> Unit) {
        binding.ivCollectBtn.setOnSafeClick {
            AnimationUtil.playClickAnimation(binding.ivCollectBtn) {
                ShockUtil.vibrate(context)
                callback()
            }
        }
        binding.tvCollectNum.setOnSafeClick {
            AnimationUtil.playClickAnimation(binding.tvCollectNum) {
                ShockUtil.vibrate(context)
                callback()
            }
        }
    }

    fun setCommentClickListener(callback: () -> Unit) {
        binding.flComment.setOnSafeClick {
            callback.invoke()
        }
    }

    /**
     * Stores the bean so the tvTranslate handler changes this same instance. It applies the same
     * label and text rules as bindTitle, but to the description fields.
     */
    fun setDescriptionText(bean: GoodsDetailBean?) {
        if (bean == null) return
        goodsDetail = bean
        val translateState = when {
            bean.descShowTranslate != true -> ""
            bean.translateState == 2 -> activity?.getString(R.string.Original).toString()
            bean.translateState == 1 -> activity?.getString(R.string.Translating_).toString()
            else -> activity?.getString(R.string.Translate).toString()
        }
        if (translateState.isNotEmpty()) {
            binding.tvTranslate.visibility = VISIBLE
            binding.tvTranslate.text = translateState
        } else {
            binding.tvTranslate.visibility = GONE
        }
        // In state 1 the original description stays visible until translatedContent is non-empty.
        when (bean.translateState) {
            2 -> binding.tvDescription.setText(bean.translatedContent)
            1 -> if (ObjectUtils.isNotEmpty(bean.translatedContent)) {
                binding.tvDescription.setText(bean.translatedContent)
            } else {
                binding.tvDescription.setText(bean.description)
            }

            else -> binding.tvDescription.setText(bean.description)
        }
    }

    fun setOnProductsDetailHeaderViewListener(onProductsDetailHeaderViewListener: OnProductsDetailHeaderViewListener) {
        listener = onProductsDetailHeaderViewListener
    }

    /**
     * The price line, seller info and appraisal block are built here. The title, description and
     * seller collect state are set through their own methods, so a later call to any of those
     * alone updates just its part.
     */
    fun bind(
        goodsDetail: GoodsDetailBean,
        viewModel: ProductsDetailViewModel,
        goodsId: String?,
        function: (() -> Unit)?
    ) {
        bindTitle(goodsDetail)
        // Builds a sale price such as "$12.5", with "$" at 24sp and the amount at 34sp, bold and
        // in the same color. If originalPrice is 20, " $20" follows at 16sp gray with a
        // strikethrough.
        val priceBuilder = SpannableStringBuilder()
            .append(
                "$".applySpans(
                    ForegroundColorSpan(Color.parseColor("#C38242")),
                    AbsoluteSizeSpan(24, true),
                    StyleSpan(Typeface.BOLD)
                )
            )
            .append(
                goodsDetail.salePrice.toString().applySpans(
                    ForegroundColorSpan(Color.parseColor("#C38242")),
                    AbsoluteSizeSpan(34, true),
                    StyleSpan(Typeface.BOLD)
                )
            )
        //划线价格
        if (ObjectUtils.isNotEmpty(goodsDetail.originalPrice)) {
            priceBuilder.append(" ").append(
                ("$" + goodsDetail.originalPrice).applySpans(
                    ForegroundColorSpan(Color.parseColor("#656979")),
                    AbsoluteSizeSpan(16, true),
                    StyleSpan(Typeface.NORMAL),
                    StrikethroughSpan()
                )
            )
        }
        // The arrow is created only when a price comparison exists, so the clickable text and
        // arrow are added together or not at all.
        var arrowDrawable: Drawable? = null
        //与参考价对比
        if (ObjectUtils.isNotEmpty(goodsDetail.priceComparison)) {
            arrowDrawable = ContextCompat.getDrawable(context, R.drawable.ic_right_arrow_gray)
            arrowDrawable?.setBounds(0, 0, 14.dp(), 14.dp())
            // trendStatus 1 selects the lower-than-reference text. Every other value, including
            // null, selects the higher-than-reference text.
            val kindName = goodsDetail.priceComparison?.let {
                if (it.trendStatus == 1) {  //1 低
                    context.getString(R.string.Lower_than_ref, it.comparisonPrice)
                } else {
                    context.getString(R.string.Higher_than_ref, it.comparisonPrice)
                }
            }
            arrowDrawable?.setTint(Color.parseColor("#FF9AA0B1"))
            priceBuilder.append(" ").append(
                kindName.toString().applySpans(
                    ForegroundColorSpan(Color.parseColor("#FF9AA0B1")),
                    AbsoluteSizeSpan(14, true),
                    StyleSpan(Typeface.NORMAL),
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            (context as? AppCompatActivity)?.let { activity ->
                                PriceComparisonDialog(activity).bindData(goodsDetail.priceComparison).show()
                            }
                        }

                        // Removes the default link underline so the comparison text looks like
                        // plain gray text.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = false
                        }
                    }
                )
            )
            arrowDrawable?.let {
                // The "ARROW" placeholder characters are drawn as the 14dp tinted arrow image,
                // aligned to the text baseline.
                priceBuilder.append("ARROW".applySpans(ImageSpan(it, DynamicDrawableSpan.ALIGN_BASELINE)))
            }
            // A ClickableSpan receives taps only with LinkMovementMethod set. The transparent
            // highlight hides the tap background.
            binding.tvPrice.highlightColor = Color.TRANSPARENT // 去除高亮背景
            binding.tvPrice.isClickable = true
            binding.tvPrice.movementMethod = LinkMovementMethod.getInstance()
        }

        binding.tvPrice.text = priceBuilder
        binding.tvPriceFreight.text =
            context.getString(R.string.Shipping_, goodsDetail.postage)
        // This raw description is replaced by setDescriptionText near the end of bind, which
        // applies the translation state. Visibility is decided from the original description.
        binding.tvDescription.text = goodsDetail.description
        binding.tvDescription.setVisibleOrGone(ObjectUtils.isNotEmpty(goodsDetail.description))
        binding.tvGoodsAddress.text = goodsDetail.goodsAddress
        binding.tvGoodsAddress.setVisibleOrGone(ObjectUtils.isNotEmpty(goodsDetail.goodsAddress))
        showProfileList(goodsDetail.profileList)
        // The description heading and divider are hidden only when both the description and the
        // profile list are empty.
        if (ObjectUtils.isEmpty(goodsDetail.description)
            && ObjectUtils.isEmpty(goodsDetail.profileList)
        ) {
            binding.tvDescriptionTitle.visibility = GONE
            binding.desSpan.visibility = GONE
        } else {
            binding.tvDescriptionTitle.visibility = VISIBLE
            binding.desSpan.visibility = VISIBLE
        }

        bindBanner(goodsDetail.imageList)
        //加载卖家信息
        binding.ivSellerHeader.loadUrlWithPlaceholder(
            url = goodsDetail.sellerInfo?.headImgUrl,
            placeholderRes = R.drawable.ic_common_gray_rotundity
        )
        binding.tvSellerUserName.text = goodsDetail.sellerInfo?.nickname
        // Non-numeric or missing values parse to 0. A totalSales of 0 hides the line, and an
        // avgDeliveryTime of 0 leaves out the shipping part.
        val totalSales = goodsDetail.sellerInfo?.totalSales?.toIntOrNull() ?: 0
        val avgDeliveryTime = goodsDetail.sellerInfo?.avgDeliveryTime?.toIntOrNull() ?: 0
        binding.tvSoldOrders.setVisibleOrGone(totalSales > 0)
        val stringBuilder = StringBuilder()
        // The format gets the raw strings, not the parsed ints. With totalSales "15" and
        // avgDeliveryTime "2", the line reads as the sold text for 15, then " | ", then the
        // shipping text for 2.
        stringBuilder.append(
            activity?.getString(R.string.Sold_orders, goodsDetail.sellerInfo?.totalSales ?: "0")
        )
        if (avgDeliveryTime > 0) {
            stringBuilder.append(" | ")
            stringBuilder.append(
                activity?.getString(
                    R.string.Usually_ships_in_1_day,
                    goodsDetail.sellerInfo?.avgDeliveryTime
                )
            )
        }
        binding.tvSoldOrders.text = stringBuilder
        // The verified badge shows only for verifyType 1.
        binding.ivSellerVerify.visibility = (if (goodsDetail.sellerInfo?.verifyType == 1) {
            VISIBLE
        } else {
            GONE
        })
        // Both the other-goods link and the seller info row open the shop. Each checks shopUri
        // again at tap time before starting SellerShopActivity.
        binding.tvSellerOtherGoods.setVisibleOrGone(ObjectUtils.isNotEmpty(goodsDetail.sellerInfo?.shopUri))
        binding.tvSellerOtherGoods.setOnSafeClick {
            if (ObjectUtils.isNotEmpty(goodsDetail.sellerInfo?.shopUri)) {
                SellerShopActivity.start(activity, goodsDetail.sellerInfo?.shopUri)
            }
        }
        binding.llSellerUserInfo.setOnSafeClick {
            if (ObjectUtils.isNotEmpty(goodsDetail.sellerInfo?.shopUri)) {
                SellerShopActivity.start(activity, goodsDetail.sellerInfo?.shopUri)
            }
        }

        //卖家收藏
        binding.ivCollectSeller.setOnSafeClick {
            // Only notifies the listener. The icon changes when the host calls
            // setSellerCollectState.
            AnimationUtil.playClickAnimation(binding.ivCollectSeller) {
                listener?.onSellerCollect()
            }
        }
        //处理评鉴UI
        val appraisalUIView = binding.appraisalView
        // The appraisal block starts hidden. A null state, "3" or any unlisted value leaves it
        // hidden.
        appraisalUIView.visibility = View.GONE
        when (goodsDetail.appraiseInfo?.appraiseState) {
            "2" -> { //审核未通过
                // A rejected appraisal is shown only to the owner.
                binding.appraisalView.visibility =
                    if (goodsDetail.isOwner == true) VISIBLE else GONE
                binding.appraisalView.showAppraised(goodsDetail)
            }

            "1" -> { //审核通过
                binding.appraisalView.visibility = VISIBLE
                // An approved appraisal is shown to everyone, and its callback forwards to bind's
                // function.
                binding.appraisalView.showIdentifying(goodsDetail, viewModel, goodsId) {
                    function?.invoke()
                }
            }

            "0" -> { //审核中
                // An in-review appraisal is shown only to the owner, and not when saleState is
                // "2". showInProgress runs only in that visible case.
                binding.appraisalView.visibility =
                    if (goodsDetail.isOwner == true && goodsDetail.saleState != "2") VISIBLE else GONE
                if (binding.appraisalView.visibility == VISIBLE) {
                    binding.appraisalView.showInProgress()
                }
            }

            "3" -> { //完全没有申请过评鉴
                binding.appraisalView.visibility = View.GONE
            }
        }
        //设置描述文本
        setDescriptionText(goodsDetail)
        //设置卖家收藏状态
        val collected = goodsDetail.sellerInfo?.isFavorite == 1
        // Only a seller isFavorite of 1 counts as collected.
        setSellerCollectState(collected)

        //显示是否展示标题的翻译文本
        binding.tvTranslateTitle.setVisibleOrGone(goodsDetail.titleShowTranslate == true)
        // Title translation runs the same three-step flow as the description, but it changes the
        // title fields, re-renders with bindTitle and notifies listener.onTitleTranslate instead
        // of a passed function.
        binding.tvTranslateTitle.setOnSafeClick {
            when (goodsDetail.translateStateFromTitle) {
                2 -> { //恢复原文
                    goodsDetail.translateStateFromTitle = null //显示原文
                    bindTitle(goodsDetail)
                }

                1 -> { //显示翻译中
                } //什么都不干，等待执行结果

                else -> { //显示翻译初始状态，调用翻译接口
                    goodsDetail.translateStateFromTitle = 1
                    goodsDetail.translatedContentFromTitle = null
                    bindTitle(goodsDetail)
                    listener?.onTitleTranslate()
                }
            }
        }
    }
}
