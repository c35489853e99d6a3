/*
 * Holds a sum of money with its currency and parcels both as strings: the plain decimal text, then
 * the currency code.
 */
package ru.evtatia.sdk.kassa.payments.checkoutParameters

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Currency

/**
 * A sum of money in the given currency.
 */
data class Amount(
    val value: BigDecimal,
    val currency: Currency,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value.toPlainString())
        parcel.writeString(currency.currencyCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Amount> = object : Parcelable.Creator<Amount> {
            // Reads the value first and the code second, the order writeToParcel writes them in. A
            // code that Currency doesn't know makes getInstance throw.
            override fun createFromParcel(parcel: Parcel): Amount =
                Amount(BigDecimal(parcel.readString()), Currency.getInstance(parcel.readString()))

            override fun newArray(size: Int): Array<Amount?> = arrayOfNulls(size)
        }
    }
}
