// Stand-in for the Google Play Billing library (com.android.billingclient, not served by the registry)
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.Collections;

/**
 * A billing client for a host without Google Play: the service is never available, so nothing can
 * be queried or bought and no purchase is ever reported. The app stays unpaid.
 */
public class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;

        private BillingResponseCode() {
        }
    }

    private static final String UNAVAILABLE_MESSAGE = "Google Play billing is not available on this device";

    @Nullable
    private final PurchasesUpdatedListener purchasesUpdatedListener;

    private BillingClient(@Nullable PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    @NonNull
    public static Builder newBuilder(@NonNull Context context) {
        return new Builder();
    }

    /** Same as {@link #newBuilder(Context)}. */
    @NonNull
    public static Builder f(@NonNull Context context) {
        return newBuilder(context);
    }

    private static BillingResult unavailable() {
        return new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, UNAVAILABLE_MESSAGE);
    }

    /** The client never connects, so it is never ready. */
    public boolean isReady() {
        return false;
    }

    /** Same as {@link #isReady()}. */
    public boolean d() {
        return isReady();
    }

    /** Setup finishes at once with BILLING_UNAVAILABLE. */
    public void startConnection(@NonNull BillingClientStateListener listener) {
        listener.onBillingSetupFinished(unavailable());
    }

    /** Same as {@link #startConnection(BillingClientStateListener)}. */
    public void j(@NonNull BillingClientStateListener listener) {
        startConnection(listener);
    }

    public void endConnection() {
    }

    /** Same as {@link #endConnection()}. */
    public void b() {
        endConnection();
    }

    /** No flow is shown: the result, also given to the purchases listener, is BILLING_UNAVAILABLE. */
    @NonNull
    public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params) {
        BillingResult result = unavailable();
        if (purchasesUpdatedListener != null) {
            purchasesUpdatedListener.onPurchasesUpdated(result, null);
        }
        return result;
    }

    /** Same as {@link #launchBillingFlow(Activity, BillingFlowParams)}. */
    @NonNull
    public BillingResult e(@NonNull Activity activity, @NonNull BillingFlowParams params) {
        return launchBillingFlow(activity, params);
    }

    public void acknowledgePurchase(
            @NonNull AcknowledgePurchaseParams params,
            @NonNull AcknowledgePurchaseResponseListener listener) {
        listener.onAcknowledgePurchaseResponse(unavailable());
    }

    /** Same as {@link #acknowledgePurchase(AcknowledgePurchaseParams, AcknowledgePurchaseResponseListener)}. */
    public void a(
            @NonNull AcknowledgePurchaseParams params,
            @NonNull AcknowledgePurchaseResponseListener listener) {
        acknowledgePurchase(params, listener);
    }

    public void getBillingConfigAsync(
            @NonNull GetBillingConfigParams params,
            @NonNull BillingConfigResponseListener listener) {
        listener.onBillingConfigResponse(unavailable(), null);
    }

    /** Same as {@link #getBillingConfigAsync(GetBillingConfigParams, BillingConfigResponseListener)}. */
    public void c(
            @NonNull GetBillingConfigParams params,
            @NonNull BillingConfigResponseListener listener) {
        getBillingConfigAsync(params, listener);
    }

    /** No purchases: an empty list with BILLING_UNAVAILABLE. */
    public void queryPurchasesAsync(
            @NonNull QueryPurchasesParams params,
            @NonNull PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(unavailable(), Collections.emptyList());
    }

    /** Same as queryPurchasesAsync, by product type. */
    public void queryPurchasesAsync(@NonNull String productType, @NonNull PurchasesResponseListener listener) {
        queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build(), listener);
    }

    /** Same as {@link #queryPurchasesAsync(String, PurchasesResponseListener)}. */
    public void h(@NonNull String productType, @NonNull PurchasesResponseListener listener) {
        queryPurchasesAsync(productType, listener);
    }

    /** No products: an empty result with BILLING_UNAVAILABLE. */
    public void queryProductDetailsAsync(
            @NonNull QueryProductDetailsParams params,
            @NonNull ProductDetailsResponseListener listener) {
        listener.onProductDetailsResponse(
                unavailable(), new QueryProductDetailsResult(Collections.emptyList()));
    }

    /** No sku details: an empty list with BILLING_UNAVAILABLE. */
    public void querySkuDetailsAsync(@NonNull SkuDetailsParams params, @NonNull SkuDetailsResponseListener listener) {
        listener.onSkuDetailsResponse(unavailable(), Collections.emptyList());
    }

    /** Same as {@link #querySkuDetailsAsync(SkuDetailsParams, SkuDetailsResponseListener)}. */
    public void i(@NonNull SkuDetailsParams params, @NonNull SkuDetailsResponseListener listener) {
        querySkuDetailsAsync(params, listener);
    }

    public static final class Builder {

        @Nullable
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        @NonNull
        public Builder enablePendingPurchases(@NonNull PendingPurchasesParams params) {
            return this;
        }

        /** Enables pending one-time purchases. */
        @NonNull
        public Builder enablePendingPurchases() {
            return enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build());
        }

        /** Same as {@link #enablePendingPurchases()}. */
        @NonNull
        public Builder b() {
            return enablePendingPurchases();
        }

        @NonNull
        public Builder setListener(@NonNull PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /** Same as {@link #setListener(PurchasesUpdatedListener)}. */
        @NonNull
        public Builder d(@NonNull PurchasesUpdatedListener listener) {
            return setListener(listener);
        }

        @NonNull
        public BillingClient build() {
            return new BillingClient(listener);
        }

        /** Same as {@link #build()}. */
        @NonNull
        public BillingClient a() {
            return build();
        }
    }
}
