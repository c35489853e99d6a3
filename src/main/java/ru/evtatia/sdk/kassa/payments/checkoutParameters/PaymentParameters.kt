package ru.evtatia.sdk.kassa.payments.checkoutParameters

import android.os.Parcel
import android.os.Parcelable

/**
 * What the checkout is asked to pay for: the sum, the texts shown to the user, the shop it is paid
 * to, and the ways of paying that are offered.
 */
data class PaymentParameters(
    val amount: Amount,
    val title: String,
    val subtitle: String,
    val clientApplicationKey: String,
    val shopId: String,
    val savePaymentMethod: SavePaymentMethod,
    val paymentMethodTypes: Set<PaymentMethodType>,
) : Parcelable {

    override fun describeContents(): Int = 0

    // CREATOR reads the fields back in this same order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        amount.writeToParcel(parcel, flags)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(clientApplicationKey)
        parcel.writeString(shopId)
        parcel.writeString(savePaymentMethod.name)
        parcel.writeStringList(paymentMethodTypes.map { it.name })
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentParameters> = object : Parcelable.Creator<PaymentParameters> {
            override fun createFromParcel(parcel: Parcel): PaymentParameters = PaymentParameters(
                amount = Amount.CREATOR.createFromParcel(parcel),
                title = parcel.readString().orEmpty(),
                subtitle = parcel.readString().orEmpty(),
                clientApplicationKey = parcel.readString().orEmpty(),
                shopId = parcel.readString().orEmpty(),
                savePaymentMethod = SavePaymentMethod.valueOf(parcel.readString()!!),
                paymentMethodTypes = parcel.createStringArrayList().orEmpty()
                    .map(PaymentMethodType::valueOf)
                    .toSet(),
            )

            override fun newArray(size: Int): Array<PaymentParameters?> = arrayOfNulls(size)
        }
    }
}
