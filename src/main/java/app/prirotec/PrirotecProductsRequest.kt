/*
 * Gson request body carrying product ids under the product_ids key.
 */
package app.prirotec

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PrirotecProductsRequest(
    @Expose
    @SerializedName("product_ids")
    val productIds: List<String>
)
