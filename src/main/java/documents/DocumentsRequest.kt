package documents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Asks for the documents with these uuids.
 */
data class DocumentsRequest(
    @Expose
    @SerializedName("uuids")
    val uuids: List<String>,
)
