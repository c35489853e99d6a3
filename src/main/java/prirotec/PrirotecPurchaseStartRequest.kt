/*
 * Gson request body for starting a purchase, sending product, shop, payment token and user email
 * under snake_case keys.
 */
package prirotec

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The paymentToken property is written under the plain key token.
 */
data class PrirotecPurchaseStartRequest(

    @SerializedName("product_id")
    @Expose
    private val productId: String,

    @SerializedName("shop_id")
    @Expose
    private val shopId: String,

    @SerializedName("token")
    @Expose
    private val paymentToken: String,

    @SerializedName("user_email")
    @Expose
    private val userEmail: String
)
