package purchase

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer to completing an alternative-store purchase: the user's entitlements afterwards.
 */
data class CompletePurchaseResponse(
    @Expose
    @SerializedName("entitlements")
    val entitlements: List<PurchaseResponse.EntitlementResponse>,
)
