/*
 * Lets the ESIA parameters travel in a Parcel, such as an intent extra: writeToParcel writes the
 * eight strings and CREATOR reads them back in the same order. A field that is added, removed or
 * moved must therefore change in both places alike.
 */
package ru.evtatia.sdk.auth.api.account.socialAccount.model

import android.os.Parcel
import android.os.Parcelable

/** Parameters of the ESIA authorization request, each sent as the query parameter of its name. */
data class EsiaOauthCodeParameters(
    val clientSecret: String,
    val clientId: String,
    val scope: String,
    val timestamp: String,
    val state: String,
    val redirectUri: String,
    val responseType: String,
    val accessType: String,
) : OauthCodeParameters() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clientSecret)
        dest.writeString(clientId)
        dest.writeString(scope)
        dest.writeString(timestamp)
        dest.writeString(state)
        dest.writeString(redirectUri)
        dest.writeString(responseType)
        dest.writeString(accessType)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EsiaOauthCodeParameters> {
            // A null read from the parcel becomes an empty string, because every constructor
            // parameter is non-null.
            override fun createFromParcel(source: Parcel) = EsiaOauthCodeParameters(
                clientSecret = source.readString().orEmpty(),
                clientId = source.readString().orEmpty(),
                scope = source.readString().orEmpty(),
                timestamp = source.readString().orEmpty(),
                state = source.readString().orEmpty(),
                redirectUri = source.readString().orEmpty(),
                responseType = source.readString().orEmpty(),
                accessType = source.readString().orEmpty(),
            )

            override fun newArray(size: Int) = arrayOfNulls<EsiaOauthCodeParameters>(size)
        }
    }
}
