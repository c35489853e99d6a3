/*
 * Gson body that serializes productIds under the JSON key product_ids.
 */
package payment.prirotec

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PrirotecProductsRequest(
    @SerializedName("product_ids")
    @Expose val productIds: List<String>
)
