/*
 * Gson model for a top-level payload: a required id plus an optional list of items.
 */
package app.brivenia

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BriveNia(
    @Expose
    @SerializedName("id")
    val id: String,

    @Expose
    @SerializedName("list")
    val list: List<BriveNiaItem>?
)
