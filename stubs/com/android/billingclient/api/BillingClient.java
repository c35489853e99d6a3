// Stand-in for the Google Play Billing library (com.android.billingclient, not served by the registry)
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A billing client for a host without Google Play: it connects to a local store whose products and
 * prices come from a catalogue file (stubs/com/android/billingclient/catalog.json, or the file the
 * system property {@code play.catalog} names). No payment can be made here, so a purchase flow ends
 * unpaid and no purchase is ever reported. The app stays unpaid.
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

    private static final String UNAVAILABLE_MESSAGE = "No payment can be made on this device";

    /** The catalogue's path, read on first use. */
    private static final String CATALOG_PROPERTY = "play.catalog";

    @Nullable
    private static JSONArray catalog;

    @Nullable
    private final PurchasesUpdatedListener purchasesUpdatedListener;

    private boolean connected;

    private BillingClient(@Nullable PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    private static synchronized JSONArray catalog() {
        if (catalog == null) {
            String path = System.getProperty(CATALOG_PROPERTY, "stubs/com/android/billingclient/catalog.json");
            try {
                String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
                catalog = new JSONObject(text).getJSONArray("products");
            } catch (IOException e) {
                throw new UncheckedIOException("Cannot read the Play catalogue " + path, e);
            } catch (JSONException e) {
                throw new IllegalStateException("Malformed Play catalogue " + path, e);
            }
        }
        return catalog;
    }

    /** The catalogue's entries of the given type whose ids are asked for, in catalogue order. */
    private static List<JSONObject> find(List<String> productIds, String productType) {
        List<JSONObject> found = new ArrayList<>();
        JSONArray products = catalog();
        for (int i = 0; i < products.length(); i++) {
            JSONObject product = products.optJSONObject(i);
            if (productIds.contains(product.optString("product_id")) && productType.equals(product.optString("type"))) {
                found.add(product);
            }
        }
        return found;
    }

    private static long micros(JSONObject product) {
        return new BigDecimal(product.optString("price")).movePointRight(6).longValueExact();
    }

    /** The price as Play shows it: in the product's currency, formatted for the device's locale. */
    private static String formatPrice(long micros, String currencyCode) {
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
        format.setCurrency(Currency.getInstance(currencyCode));
        return format.format(BigDecimal.valueOf(micros, 6));
    }

    /**
     * A subscription has one offer on its base plan: a free trial phase first where the catalogue
     * gives one, then the price renewing every period; any other product is bought once.
     */
    private static ProductDetails toProductDetails(JSONObject product) {
        String productId = product.optString("product_id");
        String currency = product.optString("currency");
        long micros = micros(product);
        String price = formatPrice(micros, currency);
        String title = product.optString("title");
        String description = product.optString("description");
        if (!"subs".equals(product.optString("type"))) {
            return new ProductDetails(productId, title, title, description,
                    new ProductDetails.OneTimePurchaseOfferDetails(price, micros, currency), null);
        }
        List<ProductDetails.PricingPhase> phases = new ArrayList<>();
        String trial = product.optString("free_trial", null);
        if (trial != null) {
            phases.add(new ProductDetails.PricingPhase(formatPrice(0, currency), 0, currency, trial, 1,
                    ProductDetails.RecurrenceMode.FINITE_RECURRING));
        }
        phases.add(new ProductDetails.PricingPhase(price, micros, currency, product.optString("period"), 0,
                ProductDetails.RecurrenceMode.INFINITE_RECURRING));
        String offerId = trial != null ? "free-trial" : null;
        ProductDetails.SubscriptionOfferDetails offer = new ProductDetails.SubscriptionOfferDetails(
                "base", offerId, productId + ":base:" + offerId, new ProductDetails.PricingPhases(phases));
        return new ProductDetails(productId, title, title, description, null, Collections.singletonList(offer));
    }

    private static SkuDetails toSkuDetails(JSONObject product) {
        long micros = micros(product);
        try {
            return new SkuDetails(new JSONObject()
                    .put("productId", product.optString("product_id"))
                    .put("type", product.optString("type"))
                    .put("price", formatPrice(micros, product.optString("currency")))
                    .put("price_amount_micros", micros)
                    .put("price_currency_code", product.optString("currency"))
                    .put("title", product.optString("title"))
                    .put("description", product.optString("description"))
                    .toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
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

    /** Ready from a finished connection until it is ended. */
    public boolean isReady() {
        return connected;
    }

    /** Same as {@link #isReady()}. */
    public boolean d() {
        return isReady();
    }

    /** Setup finishes at once: the local store is always there. */
    public void startConnection(@NonNull BillingClientStateListener listener) {
        connected = true;
        listener.onBillingSetupFinished(ok());
    }

    /** Same as {@link #startConnection(BillingClientStateListener)}. */
    public void j(@NonNull BillingClientStateListener listener) {
        startConnection(listener);
    }

    public void endConnection() {
        connected = false;
    }

    /** Same as {@link #endConnection()}. */
    public void b() {
        endConnection();
    }

    /** No payment can be made: the result, also given to the purchases listener, is BILLING_UNAVAILABLE. */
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
        // The Play account's country is taken to be the device's.
        listener.onBillingConfigResponse(ok(), new BillingConfig(Locale.getDefault().getCountry()));
    }

    /** Same as {@link #getBillingConfigAsync(GetBillingConfigParams, BillingConfigResponseListener)}. */
    public void c(
            @NonNull GetBillingConfigParams params,
            @NonNull BillingConfigResponseListener listener) {
        getBillingConfigAsync(params, listener);
    }

    /** Nothing can be bought here, so the user owns nothing: an empty list. */
    public void queryPurchasesAsync(
            @NonNull QueryPurchasesParams params,
            @NonNull PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(ok(), Collections.emptyList());
    }

    /** Same as queryPurchasesAsync, by product type. */
    public void queryPurchasesAsync(@NonNull String productType, @NonNull PurchasesResponseListener listener) {
        queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build(), listener);
    }

    /** Same as {@link #queryPurchasesAsync(String, PurchasesResponseListener)}. */
    public void h(@NonNull String productType, @NonNull PurchasesResponseListener listener) {
        queryPurchasesAsync(productType, listener);
    }

    /** The catalogue's products of each asked id and type; ids it lacks are left out. */
    public void queryProductDetailsAsync(
            @NonNull QueryProductDetailsParams params,
            @NonNull ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product asked : params.getProductList()) {
            for (JSONObject product : find(Collections.singletonList(asked.getProductId()), asked.getProductType())) {
                details.add(toProductDetails(product));
            }
        }
        listener.onProductDetailsResponse(ok(), new QueryProductDetailsResult(details));
    }

    /** The catalogue's products of the asked ids and type, as sku details. */
    public void querySkuDetailsAsync(@NonNull SkuDetailsParams params, @NonNull SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        for (JSONObject product : find(params.getSkusList(), params.getSkuType())) {
            details.add(toSkuDetails(product));
        }
        listener.onSkuDetailsResponse(ok(), details);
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
