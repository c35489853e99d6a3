/*
 * Holds a foldable text message item read from JSON: title and body text, labels for collapsing
 * and expanding, an initial folded flag, and a nullable reference URL.
 */
package app.welrenix

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MessageFoldableTextDto(
    @Expose @SerializedName("analytics_id") val analyticsId: String,
    @Expose @SerializedName("collapse_text") val collapseText: String,
    @Expose @SerializedName("expand_text") val expandText: String,
    @Expose @SerializedName("folded") val folded: Boolean,
    @Expose @SerializedName("title") val title: String,
    @Expose @SerializedName("text") val text: String,
    @Expose @SerializedName("reference_url") val referenceUrl: String?,
) : MessageItem
