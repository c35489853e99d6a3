/*
 * A Transition carrying a score identifier, a list of ranges that each map min and max to a
 * target, and a default string.
 */
package app.welrenix

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TransitionScoreDto(
    @Expose @SerializedName("score_identifier") val scoreIdentifier: String,
    @Expose @SerializedName("ranges") val ranges: List<Range>,
    @Expose @SerializedName("default") val default: String,
    ) : Transition {
    /**
     * min and max are typed Number, so both integer and decimal bounds fit.
     */
    data class Range(
        @Expose @SerializedName("min") val min: Number,
        @Expose @SerializedName("max") val max: Number,
        @Expose @SerializedName("target") val target: String
    )
}
