// Stand-in for the Google Play Billing library (com.android.billingclient, not served by the registry)
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import java.util.List;

public interface PurchasesResponseListener {

    void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases);
}
