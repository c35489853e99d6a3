/*
 * Gson model of an error body; both fields stay null when absent from the JSON.
 */
package partner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PartnerErrorResponse(
    @Expose
    @SerializedName("code")
    var code: String? = null,

    @Expose
    @SerializedName("message")
    var message: String? = null
)
