/*
 * Describes a popup for Gson: header text, an optional sized icon, a background deeplink, a dialog
 * reference, a data list and an input. Each field's @SerializedName gives its JSON key, and
 * @Expose keeps it when Gson handles only exposed fields.
 */
package app.popup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PopupScripDto(
    @SerializedName("id")
    @Expose
    val id: String,
    @SerializedName("analytics_id")
    @Expose
    val analyticsId: String,
    @SerializedName("header")
    @Expose
    val header: HeaderDto,
    @SerializedName("icon")
    @Expose
    val icon: IconDto?,
    @SerializedName("background")
    @Expose
    val background: BackgroundDto,
    @SerializedName("dialog")
    @Expose
    val dialog: DialogDto,
    @SerializedName("data")
    @Expose
    val data: List<PopupData>,
    @SerializedName("input")
    @Expose
    val input: PopupInput,
) {

    /**
     * The subtitle is nullable, so a header may carry only a title.
     */
    data class HeaderDto(
        @SerializedName("title")
        @Expose
        val title: String,
        @SerializedName("subtitle")
        @Expose
        val subtitle: String?
    )

    data class IconDto(
        @SerializedName("url")
        @Expose
        val url: String,
        @SerializedName("width")
        @Expose
        val width: Int,
        @SerializedName("height")
        @Expose
        val height: Int,
        @SerializedName("title")
        @Expose
        val title: String?,
    )

    /**
     * Carries its own analytics_id, separate from the popup's top-level one.
     */
    data class BackgroundDto(
        @SerializedName("deeplink")
        @Expose
        val deeplink: String,
        @SerializedName("analytics_id")
        @Expose
        val analyticsId: String,
    )

    /**
     * Holds only an id and an analytics id, with no dialog text.
     */
    data class DialogDto(
        @SerializedName("id")
        @Expose
        val id: String,
        @SerializedName("analytics_id")
        @Expose
        val analyticsId: String,
    )
}
