package prirotec

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Poll result; callers go on to the status request only when status is "success".
 */
data class PrirotecPurchasePollResponse(

    @SerializedName("status")
    @Expose
    var status: String,
)
