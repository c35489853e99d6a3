/*
 * Parcels a country code and a phone number as two strings, the country code first. Both always
 * come back non-null, because a null string read back turns into an empty one.
 */
package ru.evtatia.sdk.auth

import android.os.Parcel
import android.os.Parcelable

/**
 * A phone number that the host app prefills, with the country code it belongs to.
 */
data class PhoneIdentifier(
    val countryCode: String,
    val phone: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * createFromParcel reads in this order, so swapping these two writes alone would exchange the
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCode)
        parcel.writeString(phone)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneIdentifier> = object : Parcelable.Creator<PhoneIdentifier> {
            // orEmpty keeps both properties non-null even when the parcel holds a null string.
            override fun createFromParcel(parcel: Parcel): PhoneIdentifier =
                PhoneIdentifier(parcel.readString().orEmpty(), parcel.readString().orEmpty())

            override fun newArray(size: Int): Array<PhoneIdentifier?> = arrayOfNulls(size)
        }
    }
}
