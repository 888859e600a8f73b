/*
 * Wraps one Play Billing client for the app. It builds and connects the client, caches one-time
 * and subscription prices, starts purchase flows, and sends again any purchases not yet
 * acknowledged. Callers share one instance from getInstance and must call setListener before
 * buying, because the product type, activity, offer token and account id are all read from that
 * listener. Purchases from the client's update callback and from queryPurchases both end in
 * dispatchPurchase, which routes them by the listener's product type. queryPurchases delivers its
 * results through a main-looper Handler.
 */
package com.meldelor.coin.lib.google.pay;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.blankj.utilcode.util.ObjectUtils;
import com.meldelor.coin.lib.google.login.AnonymousLoginUtil;
import com.meldelor.coin.lib.google.pay.bean.LocalFormatPriceBean;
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

public class GoogleBillingUtil {
    /**
     * Creates the instance on the first call; later calls return that same object.
     */
    public static GoogleBillingUtil getInstance() {
        if (instance == null) {
            instance = new GoogleBillingUtil();
        }
        return instance;
    }

    private static GoogleBillingUtil instance;

    /**
     * Held through a WeakReference, so get() may return null once the listener is gone, even after
     * setListener.
     */
    private WeakReference<OnOnGoogleBillingListener> listenerRef;
    /**
     * Null until initBillingClient runs; ensureClient treats that null as the signal to
     * initialize.
     */
    private BillingClient billingClient;

    /**
     * Log tag that GoogleBillingUtil$4 and GoogleBillingUtil$5 also use, reading it through
     * readTag.
     */
    private String tag = "pay";


    /**
     * 主线程 Handler
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Price cache keyed by GooglePriceFormatUtil.buildProductKey. One-time products use a null
     * offer; subscriptions get one entry per offer. It is written from the price-query callbacks
     * and returned as-is by getPriceCache.
     */
    private ConcurrentHashMap<String, LocalFormatPriceBean> priceCache = new ConcurrentHashMap<>();

    /**
     * These static accessors let GoogleBillingUtil$4 and GoogleBillingUtil$5 read private fields
     * of this instance.
     */
    static String readTag(GoogleBillingUtil util) {
        return util.tag;
    }

    /**
     * Exposes the main-looper Handler so GoogleBillingUtil$5 can post its confirmation onto the UI
     * thread.
     */
    static Handler readHandler(GoogleBillingUtil util) {
        return util.handler;
    }

    static WeakReference<OnOnGoogleBillingListener> readListenerRef(GoogleBillingUtil util) {
        return util.listenerRef;
    }

    /**
     * Returns the live map, not a copy. queryInAppPrices and querySubscriptionPrices fill it
     * before they call onPriceQueryDone.
     */
    public ConcurrentHashMap<String, LocalFormatPriceBean> getPriceCache() {
        return priceCache;
    }

    /**
     * 初始化谷歌服务
     */
    public void initBillingClient() {
        // Once a client exists, later calls neither rebuild it nor reconnect it, even if it has
        // since disconnected. Reconnecting happens in launchPurchaseById and connectAndLaunchFlow
        // instead.
        if (billingClient != null) {
            return;
        }
        // 1.创建支付客户端
        billingClient = BillingClient
                .newBuilder(ContextHolder.getApplication())
                //设置监听
                .setListener(new PurchasesUpdatedListener() {
                    // Receives the outcome of every purchase flow. OK dispatches each purchase,
                    // and USER_CANCELED notifies the listener. Every other code, as long as a
                    // listener is set, starts a purchase query for the listener's product type, so
                    // owned or pending items are handled again.
                    @Override
                    public void onPurchasesUpdated(BillingResult result, List<Purchase> list) {
                        WPTLogger.error(tag, "支付回调--PurchasesUpdatedListener--");
                        // Pending purchases are enabled for one-time products, so this list can
                        // hold purchases that are still PENDING.
                        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            WPTLogger.error(tag, "支付回调--PurchasesUpdatedListener--支付成功,购买商品列表 list = " + GsonUtil.toJson(list));
                            if (ObjectUtils.isNotEmpty(list)) {
                                // Each purchase is dispatched before its state is checked, so a
                                // PENDING purchase also reaches the listener; the check below only
                                // logs it.
                                for (Purchase purchase : list) {
                                    //内购 直接到这
                                    dispatchPurchase(purchase);
                                    purchase.getSignature();
                                    purchase.getOriginalJson();
                                    int purchaseState = purchase.getPurchaseState();
                                    if (purchaseState != Purchase.PurchaseState.PURCHASED) {
                                        WPTLogger.error(tag, "payment failed, purchaseState = " + purchaseState);
                                    }

                                }
                            }


                        } else if (result.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                            // 在支付或确认之前的秒退时， Results 为 USER CANCELED
                            WPTLogger.error(tag, "支付回调--PurchasesUpdatedListener-- 用户取消支付");
                            if (listenerRef != null && listenerRef.get() != null) {
                                listenerRef.get().onUserCancel();
                            }
                        } else {
                            // ITEM_ALREADY_OWNED gets its own listener callback and then continues
                            // into the same recovery query as other failures.
                            if (result.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                                // 已经拥有了，但是属于未确认支付的
                                WPTLogger.error(tag, "支付回调--PurchasesUpdatedListener-- 已经拥有该项目(包含未确认消耗的)");
                                if (listenerRef != null && listenerRef.get() != null) {
                                    listenerRef.get().onAlreadyOwned();
                                }
                            }
                            WPTLogger.error(tag, "支付回调--PurchasesUpdatedListener--支付失败 可能需要去消耗 " + result.getResponseCode());
                            if (listenerRef != null && listenerRef.get() != null) {
                                // With a null listener no one receives the list, but the query
                                // still dispatches again any purchase that is PURCHASED and not
                                // yet acknowledged.
                                queryPurchases(listenerRef.get().getProductType(), null);
                            }

                        }
                    }
                })
                //允许一次性购买
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        // 2.连接
        boolean ready = billingClient.isReady();
        // A newly built client is not ready, so this path normally starts the connection.
        if (!ready) {
            connectBillingClient();
        } else {
            WPTLogger.error(tag, "谷歌服务已经连接就绪了，不需要连接了");
        }
    }

    /**
     * True only when a client exists and reports a live connection. Unlike ensureClient, it never
     * starts initialization.
     */
    public boolean isReady() {
        return billingClient != null && billingClient.isReady();
    }

    public void queryInAppPrices(List<String> productIds, OnQueryPriceListener listener) {
        // The listener is called on every path: at once when the client is missing or not
        // connected, otherwise at the end of the async callback whatever the code. On the first
        // call this only starts initialization and reports done with nothing cached, so callers
        // may need to query again later.
        if (!ensureClient()) {
            listener.onPriceQueryDone();
            return;
        }
        if (!billingClient.isReady()) {
            listener.onPriceQueryDone();
            return;
        }

        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        for (String productId : productIds) {
            // Null or blank ids are skipped rather than sent.
            if (ObjectUtils.isNotEmpty(productId)) {
                productList.add(
                        QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(productId)
                                .setProductType(BillingClient.ProductType.INAPP)
                                .build()
                );
            }
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build();
        billingClient.queryProductDetailsAsync(params, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult result, List<ProductDetails> list) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    for (ProductDetails productDetails : list) {
                        ProductDetails.OneTimePurchaseOfferDetails priceDetail =
                                productDetails.getOneTimePurchaseOfferDetails();
                        // Only one-time offer details are priced. A product returned without them
                        // gets no cache entry.
                        if (priceDetail == null) {
                            continue;
                        }
                        WPTLogger.error("tag", "内购价格 = " + priceDetail.getFormattedPrice() + ", id = " + productDetails.getProductId());
                        WPTLogger.error("tag", "价格数据 = " + GsonUtil.toJson(priceDetail));
                        // The null offer is the key form used for one-time products; subscription
                        // entries pass their offer instead.
                        String key = GooglePriceFormatUtil.buildProductKey(productDetails, null);

                        priceCache.put(key, GooglePriceFormatUtil.fromOneTimePurchase(priceDetail));
                    }
                }
                // This runs after failures too, so the only way to tell a failed query from an
                // empty one is to look at the cache.
                listener.onPriceQueryDone();
            }
        });
    }

    /**
     * Three guards each return without buying anything. With no client, initialization begins.
     * With no anonymous user id, AnonymousLoginUtil starts fetching it. With a disconnected
     * client, a connection begins. Nothing here resumes the purchase afterwards, so the caller has
     * to call again.
     */
    public void launchPurchaseById(String productId) {
        if (!ensureClient()) {
            return;
        }
        // The anonymous id is sent later as the flow's account id, so no purchase starts without
        // it.
        if (ObjectUtils.isEmpty(UserInfoStore.getAnonymousUaidUri())) {
            //防止为空
            AnonymousLoginUtil.getUserInfo();
            return;
        }

        if (!billingClient.isReady()) {
            connectBillingClient();
            return;
        }
        // 获取产品数据
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        // The product type comes from the registered listener, so setListener must already have
        // been called; the same id is queried as INAPP or SUBS depending on that listener.
        productList.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(listenerRef.get().getProductType())
                .build());
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(productList).build();
        billingClient.queryProductDetailsAsync(params, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult result, List<ProductDetails> list) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    WPTLogger.error(tag, "通过产品ID 查询产品详情成功 - list = " + GsonUtil.toJson(list));
                    if (ObjectUtils.isNotEmpty(list)) {
                        for (int i = 0; i < list.size(); i++) {
                            ProductDetails productDetails = list.get(i);
                            String idService = productDetails.getProductId();
                            // Only the detail whose id matches the request starts a flow. If the
                            // response lacks it, the list is logged and nothing else happens.
                            if (productId.equals(idService)) {
                                WPTLogger.error(tag, "开始调用google支付弹窗");
                                connectAndLaunchFlow(productDetails);
                            }
                        }
                    }
                } else {
                    WPTLogger.error(tag, "通过产品ID 查询产品详情失败" + result.getDebugMessage()
                            + ",code = " + (result.getResponseCode()));
                    // The user sees the raw billing response code.
                    FancyToast.show(ContextHolder.getApplication(), "An internal error occurred, code:" + result.getResponseCode());

                }
            }
        });
    }

    /**
     * Supplies no-op or null defaults for every method except getActivity and getProductType,
     * which implementers must still provide. A null from getSubscriptionToken makes
     * launchBillingFlow fall back to the first offer.
     */
    public interface SimpleOnOnGoogleBillingListener extends OnOnGoogleBillingListener {
        @Override
        default void onAlreadyOwned() {

        }

        @Override
        default void onUserCancel() {

        }


        @Override
        default String getSubscriptionToken(List<ProductDetails.SubscriptionOfferDetails> list) {
            return null;
        }

        @Override
        default void onSubscriptionPurchased(Purchase purchase) {

        }

        @Override
        default void onInAppPurchased(Purchase purchase) {

        }

        @Override
        default String getAccountId() {
            return null;
        }
    }

    /**
     * If the client dropped between the details query and now, it reconnects instead of launching,
     * and the user has to start the purchase again.
     */
    private void connectAndLaunchFlow(ProductDetails productDetails) {
        boolean ready = billingClient.isReady();
        if (!ready) {
            connectBillingClient();
        } else {
            launchBillingFlow(productDetails);
        }
    }

    /**
     * Builds one product entry, adds an offer token only when subscription offers exist, and opens
     * the flow on the listener's activity. Example: for a subscription with offers A and B, a null
     * or empty getSubscriptionToken result uses A's token. A one-time product has no subscription
     * offers, so the token stays empty and is never set.
     */
    private void launchBillingFlow(ProductDetails productDetails) {
        if (listenerRef == null || listenerRef.get() == null) {
            return;
        }
        List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = productDetails.getSubscriptionOfferDetails();
        String offerToken = "";
        /*订阅商品，需要传入可用状态的 offerToken */
        if (ObjectUtils.isNotEmpty(subscriptionOfferDetails)) {
            for (ProductDetails.SubscriptionOfferDetails subscriptionOfferDetail : subscriptionOfferDetails) {
                WPTLogger.error("tag", "subscriptionOfferDetail 优惠ID = " + subscriptionOfferDetail.getOfferId());
                WPTLogger.error("tag", "subscriptionOfferDetail 基础ID = " + subscriptionOfferDetail.getBasePlanId());
            }
            offerToken = listenerRef.get().getSubscriptionToken(subscriptionOfferDetails);
            if (!ObjectUtils.isNotEmpty(offerToken)) {
                WPTLogger.error("tag", "获取token有问题");
                offerToken = subscriptionOfferDetails.get(0).getOfferToken();
            }
        }
        // 3. 构建 productDetailsParamsList 对象
        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();

        BillingFlowParams.ProductDetailsParams.Builder productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails);
        if (ObjectUtils.isNotEmpty(offerToken)) {
            productDetailsParams.setOfferToken(offerToken);
        }
        productDetailsParamsList.add(productDetailsParams.build());
        // The anonymous user id and the listener's getAccountId value go with the purchase as its
        // account and profile identifiers.
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .setObfuscatedAccountId(UserInfoStore.getAnonymousUaidUri())
                .setObfuscatedProfileId(listenerRef.get().getAccountId())
                .build();
        //查询不到商品 不会走这里，需要去看看日志 才知道
        try {
            // launchBillingFlow needs an activity, which getActivity provides. OK only means the
            // purchase sheet opened; the outcome arrives later in onPurchasesUpdated. Exceptions
            // are printed and not rethrown.
            BillingResult billingResult = billingClient.launchBillingFlow(listenerRef.get().getActivity(), billingFlowParams);
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                WPTLogger.error(tag, "启动支付窗口成功, 透传 = " + UserInfoStore.getAnonymousUaidUri());
            } else {
                WPTLogger.error(tag, "启动支付窗口失败 " + billingResult.getDebugMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 恢复购买的内购商品
     */
    public void queryPurchases(String productType, OnQueryPurchasesListener queryPurchasesListener) {
        // With no client yet, initialization starts and neither listener method is called. The
        // not-ready case below calls onNotReady instead. queryPurchasesListener may be null.
        if (!ensureClient()) {
            return;
        }
        if (!billingClient.isReady()) {
            if (queryPurchasesListener != null) {
                queryPurchasesListener.onNotReady();
            }
            return;
        }
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                .setProductType(productType)
                .build(), new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult result, List<Purchase> list) {
                WPTLogger.error(tag, "queryPurchasesAsync -> " + result.getResponseCode() + "," + result.getDebugMessage() + ", list = " + GsonUtil.toJson(list));
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Results are posted to the main-looper Handler, so listener callbacks run on
                    // the UI thread after this callback returns.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (queryPurchasesListener != null) {
                                queryPurchasesListener.onPurchasesResult(list);
                            }
                        }
                    });
                    for (Purchase purchase : list) {
                        // Pending purchases are skipped. Because this list callback was posted
                        // first and the Handler runs posts in order, onPurchasesResult runs before
                        // any of these dispatches.
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            // Only purchased items not yet acknowledged are dispatched again.
                            if (!purchase.isAcknowledged()) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        dispatchPurchase(purchase);
                                    }
                                });
                                // 订阅恢复支付
                            }
                        }
                    }
                } else {
                    // Failure codes reach the listener as a null list, while success with no
                    // purchases gives an empty list.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (queryPurchasesListener != null) {
                                queryPurchasesListener.onPurchasesResult(null);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * onPurchasesResult runs on the main thread through the Handler. onNotReady is called directly
     * on the caller's thread.
     */
    public interface OnQueryPurchasesListener {
        void onPurchasesResult(List<Purchase> purchases);

        void onNotReady();
    }

    /**
     * 回调
     */
    private void dispatchPurchase(Purchase purchase) {
        // Routes by the listener's product type at the moment of dispatch. With SUBS or INAPP the
        // matching callback runs; with any other value, or no listener, the purchase is dropped.
        if (listenerRef == null || listenerRef.get() == null) {
            return;
        }
        if (listenerRef.get().getProductType().equals(BillingClient.ProductType.SUBS)) {
            listenerRef.get().onSubscriptionPurchased(purchase);
        } else if (listenerRef.get().getProductType().equals(BillingClient.ProductType.INAPP)) {
            listenerRef.get().onInAppPurchased(purchase);
        }
    }

    /**
     * 价格查询结束后的回调
     */
    public interface OnQueryPriceListener {
        void onPriceQueryDone();
    }

    /**
     * Returns false when it had to create the client, even though initBillingClient has just
     * started connecting. Every caller therefore treats that first call as a no-op.
     */
    private boolean ensureClient() {
        if (billingClient == null) {
            initBillingClient();
            return false;
        }
        return true;
    }

    /**
     * Same listener contract as queryInAppPrices, but for a single SUBS product, caching one price
     * per offer.
     */
    public void querySubscriptionPrices(String productId, OnQueryPriceListener listener) {
        if (!ensureClient()) {
            listener.onPriceQueryDone();
            return;
        }

        if (!billingClient.isReady()) {
            listener.onPriceQueryDone();
            return;
        }

        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.SUBS)
                .build());
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build();
        billingClient.queryProductDetailsAsync(params, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult result, List<ProductDetails> list) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    for (ProductDetails productDetails : list) {
                        List<ProductDetails.SubscriptionOfferDetails> offerDetails = productDetails.getSubscriptionOfferDetails();
                        if (ObjectUtils.isNotEmpty(offerDetails)) {
                            for (ProductDetails.SubscriptionOfferDetails offerDetail : offerDetails) {
                                // Reset for each offer, so each offer's entry uses only its own
                                // phases.
                                ProductDetails.PricingPhase subscribePhase = null;
                                ProductDetails.PricingPhase freePhase = null;
                                WPTLogger.error("tag", "getOfferId = " + offerDetail.getOfferId());
                                WPTLogger.error("tag", "getBasePlanId = " + offerDetail.getBasePlanId());
                                List<ProductDetails.PricingPhase> pricingPhases = offerDetail.getPricingPhases().getPricingPhaseList();
                                //订阅阶段价格信息
                                for (ProductDetails.PricingPhase phase : pricingPhases) {
                                    // Sorts the phases by recurrence. The last infinite phase
                                    // becomes the regular price, the last finite phase becomes the
                                    // trial or intro price, and non-recurring phases are only
                                    // logged. Example: a free week followed by monthly billing
                                    // gives freePhase at 0 micros and subscribePhase as the
                                    // monthly phase.
                                    if (phase.getRecurrenceMode() == ProductDetails.RecurrenceMode.INFINITE_RECURRING) {
                                        // 需要订阅
                                        subscribePhase = phase;
                                    } else if (phase.getRecurrenceMode() == ProductDetails.RecurrenceMode.FINITE_RECURRING) {
                                        if (phase.getPriceAmountMicros() == 0) {
                                            WPTLogger.error("tag", "价格为0，免费试用");
                                        }
                                        freePhase = phase;
                                    } else {//NON_RECURRING  非循环性
                                        phase.getRecurrenceMode();
                                    }
                                    WPTLogger.error("tag", "订阅价格 = " + phase.getFormattedPrice() + ",phase.getRecurrenceMode() = " + phase.getRecurrenceMode());
                                    WPTLogger.error("tag", "订阅价格数据 = " + GsonUtil.toJson(phase));
                                }

                                // When the builder returns null, this offer is left out of the
                                // cache.
                                LocalFormatPriceBean priceBean = GooglePriceFormatUtil.buildSubscriptionPriceBean(subscribePhase, freePhase);
                                if (priceBean != null) {
                                    // The key includes the offer, so each offer of a product gets
                                    // its own entry.
                                    String key = GooglePriceFormatUtil.buildProductKey(productDetails, offerDetail);
                                    priceCache.put(key, priceBean);
                                }
                            }
                        }
                    }
                }
                // Called once every offer has been processed, and also when the response code is a
                // failure.
                listener.onPriceQueryDone();
            }
        });

    }


    /**
     * The contract a caller supplies for purchases. getProductType chooses INAPP or SUBS for
     * launches, for dispatch and for the recovery query after failed flows, and getActivity hosts
     * the purchase sheet.
     */
    public interface OnOnGoogleBillingListener {

        /**
         * Context不能是Application
         */
        AppCompatActivity getActivity();

        /**
         * Must equal BillingClient.ProductType.SUBS or INAPP for dispatchPurchase to deliver
         * anything.
         */
        String getProductType();

        void onAlreadyOwned();

        void onUserCancel();

        /**
         * Chooses which subscription offer to buy. A null or empty result makes launchBillingFlow
         * use the first offer's token.
         */
        String getSubscriptionToken(List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails);

        //给订阅的用户触发的购买接口进行触发使用
        void onSubscriptionPurchased(Purchase purchase);

        //内购的购买回调
        void onInAppPurchased(Purchase purchase);

        /**
         * Sent with the flow as the profile identifier and may be null.
         */
        String getAccountId();
    }

    /**
     * Replaces any earlier listener. Only a weak reference is kept, so the caller must hold the
     * listener itself for callbacks to keep arriving.
     */
    public void setListener(OnOnGoogleBillingListener listener) {
        listenerRef = new WeakReference<>(listener);
    }


    /**
     * Starts an async connection, and callers return right away, so nothing they wanted runs once
     * it succeeds. On a disconnect it only logs; the next launchPurchaseById or
     * connectAndLaunchFlow call reconnects.
     */
    private void connectBillingClient() {
        //连接商店
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult code) {
                if (code.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    WPTLogger.error(tag, "连接谷歌服务成功");
                    // Success is broadcast through Messenger with id 10000 and an empty Bundle.
                    Messenger.getInstance().dispatch(10000, new Bundle());
                } else {
                    WPTLogger.error(tag, "连接谷歌服务失败 code = " + code.getResponseCode());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                WPTLogger.error(tag, "谷歌服务断开了");
            }
        });
    }
}
