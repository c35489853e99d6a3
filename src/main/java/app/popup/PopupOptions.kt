package app.popup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Multiple-choice input: each item has its own text, deeplink and analytics id.
 */
data class PopupOptions(
    @SerializedName("items")
    @Expose
    val items: List<PopupButton>,
) : PopupInput
