/*
 * Holds a disclaimer message item read from JSON: an analytics id, a title, text, and a layout
 * taken from one of two enum values.
 */
package app.welrenix

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MessageDisclaimerDto(
    @Expose @SerializedName("analytics_id") val analyticsId: String,
    @Expose @SerializedName("title") val title: String,
    @Expose @SerializedName("text") val text: String,
    @Expose @SerializedName("layout") val layout: Layout,
) : MessageItem {

    enum class Layout {
        /**
         * SerializedName on each constant sets its JSON string, so "regular" maps to REGULAR and
         * "inverted" maps to INVERTED.
         */
        @Expose @SerializedName("regular")
        REGULAR,

        @Expose @SerializedName("inverted")
        INVERTED
    }
}
