/*
 * Gson request body carrying a locale and a free-form dynamic map under matching JSON keys.
 */
package briravik

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BriravikListRequest(
    @Expose @SerializedName("locale") val locale: String,
    @Expose @SerializedName("dynamic") val dynamic: Map<String, Any>,
)
