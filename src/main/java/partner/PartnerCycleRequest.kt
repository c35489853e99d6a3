/*
 * Carries a start date plus cycle and period lengths as a Gson request body with snake_case JSON
 * keys.
 */
package partner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PartnerCycleRequest(
    @Expose
    @SerializedName("start_date")
    val startDate: String,

    @Expose
    @SerializedName("cycle_length")
    val cycleLength: Int,

    @Expose
    @SerializedName("period_length")
    val periodLength: Int
)
