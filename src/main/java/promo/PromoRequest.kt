package promo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the promo list request. A null day count is left out of the JSON.
 */
data class PromoRequest(
    @Expose
    @SerializedName("params")
    val params: Params,
) {
    data class Params(
        @Expose
        @SerializedName("days_since_registration")
        val daysSinceRegistration: Int?,
    )
}
