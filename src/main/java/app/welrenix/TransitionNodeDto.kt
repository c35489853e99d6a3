/*
 * A Node whose Transition is read from the JSON key to into the property named transition.
 */
package app.welrenix

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TransitionNodeDto(
    @Expose @SerializedName("id") override val id: String,
    @Expose @SerializedName("to") val transition: Transition,
    ) : Node
