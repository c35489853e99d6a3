/*
 * Gson model of an article image, mapping JSON keys image_url, image_width and image_height onto
 * these properties.
 */
package app.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemoteArticleIllustration(
    @Expose @SerializedName("image_url") val imageUrl: String,
    @Expose @SerializedName("image_width") val imageWidth: Int,
    @Expose @SerializedName("image_height") val imageHeight: Int
)
