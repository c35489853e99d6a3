package promo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One promo banner as the promo list sends it; also the shape the banner cache stores.
 * type is "native" for a banner drawn from the native fields, "simple" for an image banner.
 */
data class PromoDto(
    @Expose
    @SerializedName("name")
    val name: String,

    @Expose
    @SerializedName("slot")
    val slotName: String,

    @Expose
    @SerializedName("link")
    val link: String,

    @Expose
    @SerializedName("tag")
    val tag: String?,

    @Expose
    @SerializedName("image_url")
    val imageUrl: String,

    @Expose
    @SerializedName("type")
    val type: String,

    @Expose
    @SerializedName("native_title")
    val nativeTitle: String?,

    @Expose
    @SerializedName("native_description")
    val nativeDescription: String?,

    @Expose
    @SerializedName("native_action")
    val nativeAction: String?,

    @Expose
    @SerializedName("priority")
    val priority: Int,

    @Expose
    @SerializedName("order")
    val order: Int?,

    @Expose
    @SerializedName("analytics")
    val analytics: Map<String, Any?>?,

    @Expose
    @SerializedName("premium")
    val premium: Boolean?,
)
