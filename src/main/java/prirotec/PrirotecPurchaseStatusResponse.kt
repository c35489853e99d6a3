/*
 * Gson-parsed purchase status: purchase id, payment method type, a pending flag and a nullable
 * confirmation URL.
 */
package prirotec

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PrirotecPurchaseStatusResponse(

    @SerializedName(value = "confirmation_url")
    @Expose
    var confirmationUrl: String?,

    @SerializedName(value = "purchase_id")
    @Expose
    var purchaseId: String,

    @SerializedName(value = "payment_method_type")
    @Expose
    var paymentMethod: PaymentMethod,

    @SerializedName(value = "is_pending")
    @Expose
    var isPending: Boolean,
)
