// Stand-in for the Google Play Billing library (com.android.billingclient, not served by the registry)
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A purchase read from its JSON receipt. */
public class Purchase {

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }

    @NonNull
    private final String originalJson;
    @NonNull
    private final String signature;
    @NonNull
    private final JSONObject json;

    public Purchase(@NonNull String jsonPurchaseInfo, @NonNull String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    @NonNull
    public String getOriginalJson() {
        return originalJson;
    }

    @NonNull
    public String getSignature() {
        return signature;
    }

    @NonNull
    public String getPurchaseToken() {
        // Reads only purchaseToken; the library reads token first and falls back to purchaseToken.
        return json.optString("purchaseToken");
    }

    @NonNull
    public List<String> getProducts() {
        JSONArray ids = json.optJSONArray("productIds");
        if (ids == null) {
            String id = json.optString("productId");
            return id.isEmpty() ? Collections.emptyList() : Collections.singletonList(id);
        }
        List<String> products = new ArrayList<>(ids.length());
        for (int i = 0; i < ids.length(); i++) {
            products.add(ids.optString(i));
        }
        return products;
    }

    public int getPurchaseState() {
        // Gives the raw JSON number, 0 if absent; the library maps 4 to PENDING and all else to
        // PURCHASED.
        return json.optInt("purchaseState", PurchaseState.UNSPECIFIED_STATE);
    }

    public boolean isAcknowledged() {
        // An absent key gives false here; the library defaults to true.
        return json.optBoolean("acknowledged", false);
    }

    /** Same as {@link #getOriginalJson()}. */
    @NonNull
    public String a() {
        return getOriginalJson();
    }

    /** Same as {@link #getProducts()}. */
    @NonNull
    public List<String> b() {
        return getProducts();
    }

    /** Same as {@link #getPurchaseState()}. */
    public int c() {
        return getPurchaseState();
    }

    /** Same as {@link #getPurchaseToken()}. */
    @NonNull
    public String d() {
        return getPurchaseToken();
    }

    /** Same as {@link #getSignature()}. */
    @NonNull
    public String e() {
        return getSignature();
    }

    /** Same as {@link #isAcknowledged()}. */
    public boolean f() {
        return isAcknowledged();
    }
}
