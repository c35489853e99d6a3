package documents

import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The documents found, one JSON object each; nothing reads their fields yet, so they stay unparsed.
 */
data class DocumentsResponse(
    @Expose
    @SerializedName("documents")
    val documents: List<JsonObject>,
)
