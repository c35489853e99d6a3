/*
 * Age block of the pricing request, written by Gson as year_of_birth.
 */
package pricing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PriceGroupAgeRequest(
    @Expose
    @SerializedName("year_of_birth")
    val yearOfBirth: Int,
)
