/*
 * Describes a preview background as a required color string with optional image and lottie
 * strings, which Gson reads from JSON.
 */
package story2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemoteStoryPreviewBackground(
    @Expose
    @SerializedName("color")
    var color: String,
    @Expose
    @SerializedName("image")
    var image: String?,
    @Expose
    @SerializedName("lottie")
    var lottie: String?,
)
