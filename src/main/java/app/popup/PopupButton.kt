/*
 * A popup button, or one PopupOptions item, read by Gson from "text", "deeplink" and
 * "analytics_id".
 */
package app.popup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PopupButton(
    @SerializedName("text")
    @Expose
    val text: String,
    @SerializedName("deeplink")
    @Expose
    val deeplink: String,
    @SerializedName("analytics_id")
    @Expose
    val analyticsId: String,
) : PopupInput
