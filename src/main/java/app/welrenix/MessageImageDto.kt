/*
 * Holds an image message item read from JSON: its URL, integer width and height, a float w_scale
 * and an analytics id.
 */
package app.welrenix

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MessageImageDto(
    @Expose @SerializedName("analytics_id") val analyticsId: String,
    @Expose @SerializedName("url") val url: String,
    @Expose @SerializedName("width") val width: Int,
    @Expose @SerializedName("height") val height: Int,
    @Expose @SerializedName("w_scale") val wScale: Float,
) : MessageItem
