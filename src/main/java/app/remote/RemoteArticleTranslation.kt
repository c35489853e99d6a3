/*
 * Gson model of one article translation, mapping JSON keys language_code, title, content and uuid
 * onto camel-case properties.
 */
package app.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemoteArticleTranslation (
    @Expose @SerializedName(value = "language_code") val languageCode: String,
    @Expose @SerializedName(value = "title") val title: String,
    @Expose @SerializedName(value = "content") val content: String,
    @Expose @SerializedName(value = "uuid") val uuid: String
)
