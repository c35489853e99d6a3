/*
 * Describes the JSON request body as nested data classes, one per object: identity, meta with its
 * device, person and app. Each property's @SerializedName sets its JSON key. @Expose marks the
 * property for a Gson instance that serializes only exposed fields.
 */
package app.share

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the partner data registration: who the user is to the partners, the device, and the
 * person data the user agreed to share. Null person fields are left out of the JSON.
 */
data class ShareRequest(
    @Expose @SerializedName("identity") val identity: Identity,
    @Expose @SerializedName("meta") val meta: Meta,
    @Expose @SerializedName("person") val person: Person,
    @Expose @SerializedName("app") val app: App,
) {
    /**
     * adjust_uuid and google_ad_id are nullable, unlike the app token and the partner map, which
     * must always be present.
     */
    data class Identity(
        @Expose @SerializedName("adjust_app_token") val adjustAppToken: String,
        @Expose @SerializedName("partners") val partners: Map<String, String>,
        @Expose @SerializedName("adjust_uuid") val adjustUUID: String?,
        @Expose @SerializedName("google_ad_id") val googleAdId: String?,
    )

    data class Meta(
        @Expose @SerializedName("timestamp") val timestamp: String,
        @Expose @SerializedName("partner_names") val partnerNames: List<String>,
        @Expose @SerializedName("device") val device: Device,
    )

    /**
     * All seven fields are non-null strings, so each of them always appears in the device object.
     */
    data class Device(
        @Expose @SerializedName("app_version") val appVersion: String,
        @Expose @SerializedName("os") val os: String,
        @Expose @SerializedName("model") val model: String,
        @Expose @SerializedName("brand") val brand: String,
        @Expose @SerializedName("country") val country: String,
        @Expose @SerializedName("locale") val locale: String,
        @Expose @SerializedName("timezone") val timezone: String,
    )

    /**
     * Every field is a nullable String, age included, so an age is sent as text rather than as a
     * number.
     */
    data class Person(
        @Expose @SerializedName("first_name") val firstName: String?,
        @Expose @SerializedName("last_name") val lastName: String?,
        @Expose @SerializedName("email") val email: String?,
        @Expose @SerializedName("phone") val phone: String?,
        @Expose @SerializedName("age") val age: String?,
    )

    /**
     * Both identifiers are required, non-null strings.
     */
    data class App(
        @Expose @SerializedName("package_id") val packageId: String,
        @Expose @SerializedName("owner_id") val ownerId: String,
    )
}
