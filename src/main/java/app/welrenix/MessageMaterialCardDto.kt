/*
 * Holds a card message item read from JSON with a title, a nullable subtitle and content, a
 * required author, and a nullable disclaimer whose link is nullable too.
 */
package app.welrenix

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MessageMaterialCardDto(

    @Expose @SerializedName("analytics_id") val analyticsId: String,

    @Expose @SerializedName("title") val title: String,

    @Expose @SerializedName("subtitle") val subtitle: String?,

    @Expose @SerializedName("author") val author: Author,

    @Expose @SerializedName("content") val content: String?,

    @Expose @SerializedName("disclaimer") val disclaimer: Disclaimer?

) : MessageItem {

    /**
     * Author of the card; the JSON key photo is read into photoUrl, and all three fields are
     * non-null.
     */
    data class Author(
        @Expose @SerializedName("photo") val photoUrl: String,
        @Expose @SerializedName("name") val name: String,
        @Expose @SerializedName("description") val description: String
    )

    data class Disclaimer(
        @Expose @SerializedName("message") val message: String,
        @Expose @SerializedName("link") val link: Link?
    ) {
        /**
         * Link inside a disclaimer, pairing a target URL with the text shown for it.
         */
        data class Link(
            @Expose @SerializedName("url") val url: String,
            @Expose @SerializedName("text") val text: String
        )
    }
}
