package prirotec

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One purchase the user already owns, as listed by the purchases endpoint.
 */
data class RestoreResponse(

    @SerializedName(value = "purchase_id")
    @Expose
    var purchaseId: String,

    @SerializedName(value = "product_id")
    @Expose
    var productId: String,

    @SerializedName(value = "payment_method_type")
    @Expose
    var paymentMethod: PaymentMethod,
)
