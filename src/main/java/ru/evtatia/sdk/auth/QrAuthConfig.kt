package ru.evtatia.sdk.auth

import android.os.Parcel
import android.os.Parcelable

/**
 * Texts of the QR sign-in screens that the host app supplies; null shows the bundled string.
 */
data class QrAuthConfig(
    val authQrSuccessSubtitle: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authQrSuccessSubtitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QrAuthConfig> = object : Parcelable.Creator<QrAuthConfig> {
            override fun createFromParcel(parcel: Parcel): QrAuthConfig =
                QrAuthConfig(authQrSuccessSubtitle = parcel.readString())

            override fun newArray(size: Int): Array<QrAuthConfig?> = arrayOfNulls(size)
        }
    }
}
