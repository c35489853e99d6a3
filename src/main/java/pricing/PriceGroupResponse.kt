package pricing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * code is the price group number; null when the server sends none, and the caller then keeps the
 * default group.
 */
data class PriceGroupResponse(
    @Expose
    @SerializedName("code")
    val code: Int?,
)
