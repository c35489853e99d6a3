/*
 * Gson request body carrying one purchase id under the key purchase_id.
 */
package prirotec

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PrirotecPurchaseStatusRequest(

    @SerializedName("purchase_id")
    @Expose
    private val purchaseId: String
)
