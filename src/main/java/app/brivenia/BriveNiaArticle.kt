/*
 * Gson model for one article: a required id, a meta object kept as raw JsonObject for callers to
 * read, and an optional translation.
 */
package app.brivenia

import app.remote.RemoteArticleTranslation
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BriveNiaArticle(
        @Expose
        @SerializedName("id")
        val id: String,
        @Expose
        @SerializedName("meta")
        val meta: JsonObject?,
        @Expose
        @SerializedName("translation")
        val translation: RemoteArticleTranslation?
)
