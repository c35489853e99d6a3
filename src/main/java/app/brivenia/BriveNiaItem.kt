/*
 * Gson model pairing a type string with an optional article, used as the element type of
 * BriveNia.list.
 */
package app.brivenia

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BriveNiaItem(
    @Expose
    @SerializedName("type")
    val type: String,

    @Expose
    @SerializedName("item")
    val item: BriveNiaArticle?
)
