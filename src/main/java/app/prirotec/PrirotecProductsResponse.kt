/*
 * Gson model of one product's pricing and display data, with nested offers that carry their own
 * type, period and cost.
 */
package app.prirotec

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Expose matters only when the Gson instance excludes unannotated fields. Gson does not call the
 * Kotlin constructor, so a key missing from the JSON can leave a non-null property null.
 */
data class PrirotecProductsResponse(
    @Expose
    @SerializedName("cost")
    val cost: Double,
    @Expose
    @SerializedName("currency")
    val currency: String,
    @Expose
    @SerializedName("is_subscription")
    val isSubscription: Boolean,
    @Expose
    @SerializedName("product_id")
    val productId: String,
    @Expose
    @SerializedName("renew_period")
    val billingPeriod: String,
    @Expose
    @SerializedName("title")
    val title: String,
    @Expose
    @SerializedName("subtitle")
    val subtitle: String,
    @Expose
    @SerializedName("offers")
    val offers: List<Offer>,
    @Expose
    @SerializedName("available_offers")
    val availableOffers: List<String>
) {
    data class Offer(
        @Expose
        @SerializedName("type")
        val type: String,
        @Expose
        @SerializedName("period")
        val period: String,
        @Expose
        @SerializedName("cost")
        val cost: Double,
    )
}
