package app.popup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A text entry of the popup content.
 */
data class PopupText(
    @SerializedName("text")
    @Expose
    val text: String,
) : PopupData
