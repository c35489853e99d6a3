/*
 * Gson model of one product: price, currency, subscription flag, texts and offer lists, with JSON
 * keys mapped by SerializedName, where renew_period maps to billingPeriod. Every field has
 * @Expose, so all of them stay included when Gson is built with
 * excludeFieldsWithoutExposeAnnotation.
 */
package payment.prirotec

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PrirotecProductsResponse(
    @SerializedName("cost")
    @Expose val cost: Double,
    @SerializedName("currency")
    @Expose val currency: String,
    @SerializedName("is_subscription")
    @Expose val isSubscription: Boolean,
    @SerializedName("product_id")
    @Expose val productId: String,
    @SerializedName("renew_period")
    @Expose val billingPeriod: String,
    @SerializedName("title")
    @Expose val title: String,
    @SerializedName("subtitle")
    @Expose val subtitle: String,
    @SerializedName("offers")
    @Expose val offers: List<Offer>,
    @SerializedName("available_offers")
    @Expose val availableOffers: List<String>,
) {
    /**
     * Offer type and period are kept as raw strings and are not parsed here.
     */
    data class Offer(
        @SerializedName("type")
        @Expose val type: String,
        @SerializedName("period")
        @Expose val period: String,
        @SerializedName("cost")
        @Expose val cost: Double,
    )
}
