package purchase

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The user's entitlements after a purchase is registered, or the active ones; the caller maps
 * each entry to a subscription.Entitlement.
 */
data class PurchaseResponse(
    @Expose
    @SerializedName("entitlements")
    val entitlements: List<EntitlementResponse>,
) {
    /**
     * store, payment_type and detailed_status carry the names of the Entitlement enums.
     */
    data class EntitlementResponse(
        @Expose
        @SerializedName("product_id")
        val productId: String,

        @Expose
        @SerializedName("store")
        val store: String,

        @Expose
        @SerializedName("payment_type")
        val paymentType: String,

        @Expose
        @SerializedName("detailed_status")
        val detailedStatus: String,

        @Expose
        @SerializedName("base_plan")
        val basePlan: String?,

        @Expose
        @SerializedName("offer_id")
        val offerId: String?,
    )
}
