/*
 * Holds the seven string fields of an anonymous authentication request, each mapped by Gson's
 * SerializedName to a snake_case JSON key, so the wire names differ from the Kotlin property
 * names.
 */
package auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AnonymousAuthRequest(

    @Expose
    @SerializedName("device_id")
    val deviceId: String,

    @Expose
    @SerializedName("app_id")
    val appId: String,

    @Expose
    @SerializedName("user_uuid")
    val userUuid: String,

    @Expose
    @SerializedName("password")
    val password: String,

    @Expose
    @SerializedName("platform")
    val platform: String,

    @Expose
    @SerializedName("product_id")
    val productId: String,

    @Expose
    @SerializedName("project_name")
    val projectName: String
)
