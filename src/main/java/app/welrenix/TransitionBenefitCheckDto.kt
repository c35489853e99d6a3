/*
 * A Transition holding two non-null strings, read from the keys if_has_premium and if_no_premium.
 */
package app.welrenix

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TransitionBenefitCheckDto(
    @Expose @SerializedName("if_has_premium") val ifHasPremium: String,
    @Expose @SerializedName("if_no_premium") val ifNoPremium: String
) : Transition
