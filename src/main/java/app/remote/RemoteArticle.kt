/*
 * Gson model of one remote article: its id, one translation and an optional illustration, which
 * may be null.
 */
package app.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemoteArticle(
    @Expose @SerializedName(value = "id") val id: String,
    @Expose @SerializedName(value = "translation") val translation: RemoteArticleTranslation,
    @Expose @SerializedName(value = "illustration") val illustration: RemoteArticleIllustration?
)
