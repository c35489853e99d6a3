/*
 * Holds a plain text message item read from JSON, with an analytics id and a nullable reference
 * URL.
 */
package app.welrenix

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MessageTextDto(
    @Expose @SerializedName("analytics_id") val analyticsId: String,
    @Expose @SerializedName("text") val text: String,
    @Expose @SerializedName("reference_url") val referenceUrl: String?,
) : MessageItem
