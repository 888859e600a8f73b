/*
 * Wraps one Google Play BillingClient for the app. It connects to the service, fetches in-app and
 * subscription product details into shared price and offer caches, starts a purchase flow, and
 * routes purchases to a single weakly held listener. Most public calls first pass ensureClient and
 * an isReady check, and return early when the client is missing or disconnected. Prices land in
 * priceMap and offer ids in offerIdMap, which callers read later through getPriceMap and
 * getOfferIds. The listener supplies the product type, activity, account id and offer choice, so
 * setListener must be called before startPurchase.
 */
package com.meldelor.coin.client.util.pay;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.blankj.utilcode.util.ObjectUtils;
import com.meldelor.coin.lib.logger.WPTLogger;
import com.meldelor.coin.lib.uikit.toast.FancyToast;
import com.meldelor.coin.lib.util.ContextHolder;
import com.meldelor.coin.lib.util.GsonUtil;
import com.meldelor.coin.lib.util.store.UserInfoStore;
import com.meldelor.coin.messenger.Messenger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Google 付款工具
 * <p>
 * 用来查询/支付产品, 并通过回调通知调用者
 */
public class GoogleBillingUtil {

    public static String PRODUCT_ID = "hc_goods_times_10";

    private static GoogleBillingUtil instance;
    private BillingClient billingClient; // Google 支付库提供的客户端

    private String logTag = "pay";
    /**
     * Bound to the main looper. queryPurchases and the acknowledge callback post through it, so
     * their listener calls run on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until setListener runs, and its target may be collected at any time, so most readers
     * check both before use.
     */
    private WeakReference listenerRef;

    // 商品Id和价格的缓存（订阅商品的key特殊结构由  GooglePriceFormatUtil.subscriptionKey 生成）
    private ConcurrentHashMap priceMap = new ConcurrentHashMap();

    // 订阅商品的所有offerId集合，key是basePlanId
    private ConcurrentHashMap offerIdMap = new ConcurrentHashMap();

    // 供同包的回调类访问
    static String getLogTag(GoogleBillingUtil util) {
        return util.logTag;
    }

    static Handler getMainHandler(GoogleBillingUtil util) {
        return util.mainHandler;
    }

    /**
     * Returns null if setListener has never been called.
     */
    static WeakReference getListenerRef(GoogleBillingUtil util) {
        return util.listenerRef;
    }

    public static GoogleBillingUtil getInstance() {
        // The instance is created on the first call without synchronization; later calls return
        // the same object.
        if (instance == null) {
            instance = new GoogleBillingUtil();
        }
        return instance;
    }

    // ====================================================================================================================================================================
    // client setup section
    // ====================================================================================================================================================================

    /**
     * 初始化支付库客户端
     */
    public void initBillingClient() {

        // Returning early keeps one client and one purchases-updated listener for the whole
        // process. Repeated calls never rebuild the client; they also never reconnect it.
        if (billingClient != null) {
            return;
        }
        // This listener receives every result of launchBillingFlow. It reads listenerRef when it
        // fires, so a later setListener still takes effect for flows already in progress.
        billingClient = BillingClient.newBuilder(ContextHolder.getContext()).setListener((billingResult, list) -> {

            WPTLogger.error(logTag, "支付回调--PurchasesUpdatedListener--");

            // Code 0 is the library's OK. Each returned purchase is dispatched before its state is
            // checked, so purchases in any state reach onSubscriptionPurchased or
            // onInAppPurchased.
            if (billingResult.getResponseCode() == 0) {

                // 支付成功
                WPTLogger.error(logTag, "支付回调--PurchasesUpdatedListener--支付成功,购买商品列表 list = " + GsonUtil.toJson(list));
                if (ObjectUtils.isNotEmpty(list)) {
                    for (Purchase item : list) {

                        dispatchPurchase(item);

                        String sign = item.getSignature();
                        String signData = item.getOriginalJson();

                        int purchaseState = item.getPurchaseState();
                        // State 1 means purchased. Other states are only logged, after the
                        // listener has already been called with them.
                        if (purchaseState == 1) {
                            // 已购买
                        } else {
                            WPTLogger.error(logTag, "payment failed, purchaseState = " + purchaseState);
                        }
                    }
                }

            } else if (billingResult.getResponseCode() == 1) {

                // Code 1 is the user closing the purchase sheet. Nothing else happens, and the
                // listener is not told.
                WPTLogger.error(logTag, "支付回调--PurchasesUpdatedListener-- 用户取消支付");

            } else {

                WPTLogger.error(logTag, "支付回调--PurchasesUpdatedListener--支付失败 需要去消耗 " + billingResult.getResponseCode());

                // 需要去消耗
                if (listenerRef != null && listenerRef.get() != null) {
                    // For any other code, purchases of the listener's current product type are
                    // queried again with no callback. This dispatches any purchased but
                    // unacknowledged items through queryPurchases.
                    queryPurchases(((OnOnGoogleBillingListener) listenerRef.get()).getProductType(), null);
                }
            }
        }).enablePendingPurchases().build();

        // A newly built client starts disconnected, so the connection is normally started here.
        if (!billingClient.isReady()) {
            connectBillingService();
        } else {
            WPTLogger.error(logTag, "谷歌服务已经连接就绪了，不需要连接了");
        }
    }

    /**
     * 客户端是否可用
     *
     * @return true 可用, false 不可用
     */
    public boolean isReady() {

        if (billingClient != null && billingClient.isReady()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns false when no client existed, after building one. The caller then abandons its
     * current request, because the connection completes asynchronously and the client is not
     * usable yet.
     */
    private boolean ensureClient() {

        if (billingClient == null) {
            initBillingClient();
            return false;
        }

        return true;
    }

    /**
     * 连接谷歌支付服务
     */
    private void connectBillingService() {

        // 连接 - 谷歌服务
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();
                // On success, message 10000 with an empty Bundle is dispatched through Messenger.
                // A failed setup is only logged and not retried here.
                if (responseCode == 0) {
                    WPTLogger.error(logTag, "连接谷歌服务成功");
                    Messenger.getInstance().dispatch(10000, new Bundle());
                } else {
                    WPTLogger.error(logTag, "连接谷歌服务失败 code = " + responseCode);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

                // 会在连接断开的时候进入
                WPTLogger.error(logTag, "谷歌服务断开了");
            }
        });
    }

    // ====================================================================================================================================================================
    // query prices
    // ====================================================================================================================================================================

    public ConcurrentHashMap getPriceMap() {
        // Returns the live map itself, so a reader sees entries added by later queries.
        return priceMap;
    }

    public List getOfferIds(String priceKey) {
        // Keys are base plan ids. Returns null for a plan that has no stored offer, or before
        // querySubscriptionPrices has succeeded.
        return (List) offerIdMap.get(priceKey);
    }

    public void setListener(OnOnGoogleBillingListener listener) {
        // Replaces any earlier listener. Only a weak reference is kept, so the caller must hold
        // the listener strongly, or callbacks stop once it is collected.
        this.listenerRef = new WeakReference(listener);
    }

    /**
     * 查询价格回调
     */
    public interface OnQueryPriceListener {

        /**
         * 价格查询完成
         */
        void onQueryFinished();
    }

    /**
     * 查询价格
     *
     * @param productIds 价格查询列表 (必须是内购商品 productId)
     * @param listener   查询回调
     */
    public void queryInAppPrices(List<String> productIds, OnQueryPriceListener listener) {

        // onQueryFinished is called on every path, including a missing or disconnected client. A
        // caller therefore cannot tell from the callback whether prices were added and must look
        // in priceMap.
        if (!ensureClient()) {
            listener.onQueryFinished();
            return;
        }

        if (!billingClient.isReady()) {
            listener.onQueryFinished();
            return;
        }
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();

        for (String item : productIds) { // 内购商品ID集合

            // Null or empty ids are left out of the query.
            if (ObjectUtils.isNotEmpty(item)) {
                productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(item) // 商品ID
                        .setProductType("inapp") // 商品类型：inapp代表内购商品
                        .build());
            }
        }

        // ProductId 和商品类型  ---- 放在这里查询价格
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList) // 商品列表
                .build();

        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {

                // Only products with one-time offer details are cached, under
                // GooglePriceFormatUtil.productIdOf, mapped to the formatted price string. A
                // non-OK code leaves priceMap untouched, and old entries are never removed.
                if (billingResult.getResponseCode() == 0) {
                    for (ProductDetails productDetails : productDetailsList) {
                        ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetails.getOneTimePurchaseOfferDetails();
                        if (offerDetails != null) {
                            WPTLogger.error("tag", "内购价格 = " + offerDetails.getFormattedPrice() + ", id = " + productDetails.getProductId());
                            WPTLogger.error("tag", "价格数据 = " + GsonUtil.toJson(offerDetails));
                            priceMap.put(GooglePriceFormatUtil.productIdOf(productDetails), offerDetails.getFormattedPrice());
                        }
                    }
                }
                // Runs on both the OK and the failed path, after any caching.
                listener.onQueryFinished();
            }
        });
    }

    /**
     * 查询价格
     *
     * @param productId 价格查询列表 (必须是订阅商品 productId)
     * @param listener  查询回调
     */
    public void querySubscriptionPrices(String productId, OnQueryPriceListener listener) {

        // Follows the same early-finish rule as queryInAppPrices: the listener is told the query
        // finished even though nothing was queried.
        if (!ensureClient()) {
            listener.onQueryFinished();
            return;
        }

        if (!billingClient.isReady()) {
            listener.onQueryFinished();
            return;
        }
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();

        // Exactly one subscription product is queried per call.
        productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId) // 商品ID
                .setProductType("subs") // 商品类型：subs 代表订阅商品
                .build());

        // ProductId 和商品类型  ---- 放在这里查询价格
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList) // 商品列表
                .build();

        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {

                if (billingResult.getResponseCode() == 0) {
                    // Process the result
                    for (ProductDetails productDetails : productDetailsList) {
                        List<ProductDetails.SubscriptionOfferDetails> offerDetailsList = productDetails.getSubscriptionOfferDetails();
                        if (ObjectUtils.isNotEmpty(offerDetailsList)) {
                            // The map is cleared for each product that has offers. After the loop
                            // it holds only the offer ids of the last such product in the
                            // response.
                            offerIdMap.clear();

                            for (ProductDetails.SubscriptionOfferDetails offerDetails : offerDetailsList) {

                                WPTLogger.error("tag", "getOfferId = " + offerDetails.getOfferId());
                                WPTLogger.error("tag", "getBasePlanId = " + offerDetails.getBasePlanId());

                                // 缓存offerId
                                if (ObjectUtils.isNotEmpty(offerDetails.getOfferId())) {
                                    // Offer ids are grouped by base plan id. For example, offers A
                                    // and B under plan P give P -> [A, B]. Offer details with an
                                    // empty offer id add nothing here, but their prices are still
                                    // cached below.
                                    List<String> offerIds = (List<String>) offerIdMap.get(offerDetails.getBasePlanId());
                                    if (offerIds == null) {
                                        offerIds = new ArrayList<>();
                                    }
                                    offerIds.add(offerDetails.getOfferId());
                                    offerIdMap.put(offerDetails.getBasePlanId(), offerIds);
                                }

                                // 缓存价格信息
                                ProductDetails.PricingPhases pricingPhases = offerDetails.getPricingPhases();
                                List<ProductDetails.PricingPhase> pricingPhaseList = pricingPhases.getPricingPhaseList();
                                for (ProductDetails.PricingPhase pricing : pricingPhaseList) {
                                    WPTLogger.error("tag", "订阅价格 = " + pricing.getFormattedPrice());
                                    // Every pricing phase of an offer writes the same key, so the
                                    // last phase in the list wins. For example, an offer with a
                                    // trial phase followed by a recurring phase leaves the
                                    // recurring price in priceMap.
                                    priceMap.put(GooglePriceFormatUtil.subscriptionKey(productDetails, offerDetails), pricing.getFormattedPrice());
                                    WPTLogger.error("tag", "订阅价格数据 = " + GsonUtil.toJson(pricing));
                                }
                            }
                        }
                    }
                }
                // Called whether or not the response was OK.
                listener.onQueryFinished();
            }
        });
    }

    // ====================================================================================================================================================================
    // create order
    // ====================================================================================================================================================================

    /**
     * 开始支付
     *
     * @param productId 订阅产品时: 订阅的订阅商品ID; 内购时: 当前内购的内购商品Id;
     */
    public void startPurchase(String productId) {

        // If no client existed, one is started and this purchase request is dropped. The caller
        // must start the purchase again once connected.
        if (!ensureClient()) {
            return;
        }

        // A disconnected client is reconnected, but the request is dropped rather than queued.
        if (!billingClient.isReady()) {
            connectBillingService();
            return;
        }

        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        // The product type is read from the current listener without a null check. setListener
        // must therefore have been called, and the listener must still be reachable.
        productList.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId) // 商品ID
                .setProductType(((OnOnGoogleBillingListener) listenerRef.get()).getProductType()) // 商品类型
                .build());

        // 查询商品详情
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList) // 商品列表
                .build();

        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult,
                          List<ProductDetails> productDetailsList) {

                int responseCode = billingResult.getResponseCode();
                // Process the result.
                if (responseCode == 0) {

                    WPTLogger.error(logTag, "通过产品ID 查询产品详情成功 - list = " + GsonUtil.toJson(productDetailsList));

                    // 发起支付
                    if (ObjectUtils.isNotEmpty(productDetailsList)) {

                        for (int i = 0; i < productDetailsList.size(); i++) {

                            ProductDetails productDetails = productDetailsList.get(i);
                            String mProductId = productDetails.getProductId();

                            // Only details whose product id equals the requested id start a flow.
                            // A response without that id ends with nothing launched and no
                            // message.
                            if (productId.equals(mProductId)) {
                                WPTLogger.error(logTag, "开始调用google支付弹窗");
                                launchPurchaseFlow(productDetails);
                            }
                        }
                    }
                } else {

                    WPTLogger.error(logTag, "通过产品ID 查询产品详情失败" + billingResult.getDebugMessage() + ",code = " + responseCode);
                    // Any non-OK detail query is shown to the user as a toast with the response
                    // code.
                    FancyToast.show(ContextHolder.getContext(), "An internal error occurred, code:" + responseCode);
                }
            }
        });
    }

    /**
     * 启动支付流程
     *
     * @param productDetails 商品详情
     */
    private void launchPurchaseFlow(ProductDetails productDetails) {

        // 可在setOfferToken中传递不同的token，切换到不同类型的计划上；
        // 没有可传token，例如内购，没有计划；
        if (!billingClient.isReady()) {
            // 未连接上谷歌服务，无法进行支付，先去连接
            connectBillingService();
            // The connection can drop while the detail query runs. Reconnecting here does not
            // resume the purchase; it has to be started again.
            return;
        }
        startBillingFlow(productDetails);
    }

    private void startBillingFlow(ProductDetails productDetails) {

        // Without a live listener there is no activity or account id to launch with, so the flow
        // is silently skipped.
        if (listenerRef == null || listenerRef.get() == null) {
            return;
        }

        // inapp 内购没有订阅 offerToken
        String offerToken = "";
        // Subscription products carry offer details and in-app products do not. For in-app
        // products, offerToken keeps its initial value.
        List<ProductDetails.SubscriptionOfferDetails> offerDetailsList = productDetails.getSubscriptionOfferDetails();

        // 判断是内购还是订阅
        if (ObjectUtils.isNotEmpty(offerDetailsList)) {

            for (ProductDetails.SubscriptionOfferDetails offerDetails : offerDetailsList) {
                WPTLogger.error("tag", "subscriptionOfferDetail = " + offerDetails.getOfferId());
                WPTLogger.error("tag", "subscriptionOfferDetail = " + offerDetails.getBasePlanId());
            }

            // 通过外部来获取选择哪一个offer, 获取不到时使用第一个
            offerToken = ((OnOnGoogleBillingListener) listenerRef.get()).getOfferToken(offerDetailsList);

            // When the listener returns null or an empty token, the first listed offer's token is
            // used instead.
            if (!ObjectUtils.isNotEmpty(offerToken)) {
                WPTLogger.error("tag", "获取token有问题");
                offerToken = offerDetailsList.get(0).getOfferToken(); // 订阅方式
            }
        }

        // A flow always holds exactly one product.
        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        productDetailsParamsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails) // 商品信息
                        .setOfferToken(offerToken) // token
                        .build());

        // 构建支付参数
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .setObfuscatedAccountId(UserInfoStore.getAnonymousUaidUri())
                .setObfuscatedProfileId(((OnOnGoogleBillingListener) listenerRef.get()).getAccountId()) // 设置用户 ID
                .build();

        // 调起Google Pay面板
        BillingResult billingResult =
                billingClient.launchBillingFlow(((OnOnGoogleBillingListener) listenerRef.get()).getActivity(), billingFlowParams);
        // The response code only says whether the purchase sheet opened. The purchase result
        // arrives later in the purchases-updated listener built in initBillingClient.
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0) {

            WPTLogger.error(logTag, "启动支付窗口成功");
        } else {

            WPTLogger.error(logTag, "启动支付窗口失败 " + billingResult.getDebugMessage());
        }
    }

    // ====================================================================================================================================================================
    // pay result callback
    // ====================================================================================================================================================================

    /**
     * 按商品类型通知监听者购买结果
     */
    private void dispatchPurchase(Purchase purchase) {
        if (listenerRef == null || listenerRef.get() == null) {
            return;
        }
        // The callback is chosen by the listener's current getProductType, not by the purchase. A
        // type other than subs or inapp calls neither method.
        if (((OnOnGoogleBillingListener) listenerRef.get()).getProductType().equals("subs")) { // 订阅
            ((OnOnGoogleBillingListener) listenerRef.get()).onSubscriptionPurchased(purchase);
        } else if (((OnOnGoogleBillingListener) listenerRef.get()).getProductType().equals("inapp")) { // 内购
            ((OnOnGoogleBillingListener) listenerRef.get()).onInAppPurchased(purchase);
        }
    }

    /**
     * Supplies what a purchase flow needs from the caller: the activity that hosts the sheet, the
     * product type, the account id sent as the profile id, and the offer choice. It also receives
     * completed purchases.
     */
    public interface OnOnGoogleBillingListener {

        AppCompatActivity getActivity();

        /**
         * 订阅商品购买完成
         */
        void onSubscriptionPurchased(Purchase purchase);

        /**
         * 内购商品购买完成
         */
        void onInAppPurchased(Purchase purchase);

        /**
         * 要区分订阅或者内购的类型
         * subs : 订阅
         * inapp : 内购
         */
        String getProductType();

        /**
         * 生成订阅的唯一标识 accountId
         */
        String getAccountId();

        /**
         * 选择offer
         */
        String getOfferToken(List offerDetails);
    }

    /**
     * Adds no methods, so an implementer must still provide every method of
     * OnOnGoogleBillingListener.
     */
    public interface SimpleOnOnGoogleBillingListener extends OnOnGoogleBillingListener {

    }

    // ====================================================================================================================================================================
    // query purchases section
    // ====================================================================================================================================================================

    public interface OnQueryPurchasesListener {

        /**
         * purchases is null when the query returned a non-OK code.
         */
        void onResult(List<Purchase> purchases);

        /**
         * Called only when a client exists but is disconnected. If no client exists, neither
         * method is called; a finished query reports through onResult instead.
         */
        void onComplete();
    }

    /**
     * @param callback 只用来提供一些回调通知，该callback可能为空
     */
    public void queryPurchases(String productType, OnQueryPurchasesListener callback) {

        // 查询购买记录 - 订阅 或者 内购
        // 先判断client是否可用

        if (!ensureClient()) {
            return;
        }

        if (!billingClient.isReady()) {
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }

        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build(), new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                // Callback and listener calls are posted through mainHandler, so they run on the
                // main thread after this response handler returns.
                WPTLogger.error(logTag, "queryPurchasesAsync -> " + billingResult.getResponseCode() + "," + billingResult.getDebugMessage() + ", list = " + GsonUtil.toJson(list));
                if (billingResult.getResponseCode() == 0) {

                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {

                            if (callback != null) {
                                callback.onResult(list);
                            }
                        }
                    });

                    for (Purchase purchase : list) {

                        // Only purchased items that are not yet acknowledged are dispatched, each
                        // in its own post. For example, one acknowledged and one new purchase give
                        // onResult with both but a single dispatchPurchase for the new one.
                        if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) { // PURCHASED状态代表支付成功

                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    dispatchPurchase(purchase);
                                }
                            });
                        }
                    }
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {

                            if (callback != null) {
                                // A failed query hands the callback null, not an empty list.
                                callback.onResult(null);
                            }
                        }
                    });
                }
            }
        });
    }
}
