/*
 * Carries the Sber ID parameters in a Parcel: writeToParcel writes the four strings in declaration
 * order, and CREATOR reads them back in that same order, so the two must be kept in step.
 */
package ru.evtatia.sdk.auth.api.account.socialAccount.model

import android.os.Parcel
import android.os.Parcelable

/** Parameters of the Sber ID authorization request. */
data class SberOauthCodeParameters(
    val clientId: String,
    val state: String,
    val nonce: String,
    val scope: String,
) : OauthCodeParameters() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clientId)
        dest.writeString(state)
        dest.writeString(nonce)
        dest.writeString(scope)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SberOauthCodeParameters> {
            // Reads in the order writeToParcel wrote, and a null read becomes an empty string.
            override fun createFromParcel(source: Parcel) = SberOauthCodeParameters(
                clientId = source.readString().orEmpty(),
                state = source.readString().orEmpty(),
                nonce = source.readString().orEmpty(),
                scope = source.readString().orEmpty(),
            )

            override fun newArray(size: Int) = arrayOfNulls<SberOauthCodeParameters>(size)
        }
    }
}
