/*
 * Holds optional replacement texts for the sign-in screens and one switch. It parcels them as one
 * int followed by twenty-one strings in declaration order. The no-argument instance that
 * AuthEntryActivity falls back to has password restore on and every text null, so each screen
 * shows its bundled wording.
 */
package ru.evtatia.sdk.auth

import android.os.Parcel
import android.os.Parcelable

/**
 * Texts and switches that the host app supplies to replace the bundled ones. A null text means the
 * bundled string is shown.
 */
data class RemoteConfig(
    val restorePasswordEnabled: Boolean = true,
    val openSberIdDialogText: String? = null,
    val sberIdBoundSuccessText: String? = null,
    val sberIdUnboundDialogText: String? = null,
    val acceptTermsScreenTitle: String? = null,
    val acceptTermsScreenDescription: String? = null,
    val acceptTermsScreenActionText: String? = null,
    val emailEnterScreenTitle: String? = null,
    val emailEnterScreenSubtitle: String? = null,
    val emailEnterActionText: String? = null,
    val passwordEnterScreenTitle: String? = null,
    val passwordEnterScreenWarning: String? = null,
    val passwordEnterScreenForceLoginWarning: String? = null,
    val selectAccountEnrollmentScreenTitle: String? = null,
    val selectAccountEnrollmentScreenSubtitle: String? = null,
    val selectAccountEnrollmentScreenAgreementTitle: String? = null,
    val userAgreementTitle: String? = null,
    val userWithEmailAgreementTitle: String? = null,
    val oauthNotFoundTitle: String? = null,
    val oauthNotFoundText: String? = null,
    val oauthNotFoundEnrollmentTitle: String? = null,
    val oauthNotFoundLoginTitle: String? = null,
) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    // createFromParcel reads the fields back in this same order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Defaults to true; written as 1 or 0 and read back as true for any non-zero int.
        parcel.writeInt(if (restorePasswordEnabled) 1 else 0)
        // writeString keeps null apart from an empty string, so an empty replacement text stays
        // empty instead of falling back to the bundled one.
        parcel.writeString(openSberIdDialogText)
        parcel.writeString(sberIdBoundSuccessText)
        parcel.writeString(sberIdUnboundDialogText)
        parcel.writeString(acceptTermsScreenTitle)
        parcel.writeString(acceptTermsScreenDescription)
        parcel.writeString(acceptTermsScreenActionText)
        // The three email screen texts follow one another; the reader expects them in exactly this
        // order.
        parcel.writeString(emailEnterScreenTitle)
        parcel.writeString(emailEnterScreenSubtitle)
        parcel.writeString(emailEnterActionText)
        parcel.writeString(passwordEnterScreenTitle)
        parcel.writeString(passwordEnterScreenWarning)
        parcel.writeString(passwordEnterScreenForceLoginWarning)
        parcel.writeString(selectAccountEnrollmentScreenTitle)
        parcel.writeString(selectAccountEnrollmentScreenSubtitle)
        parcel.writeString(selectAccountEnrollmentScreenAgreementTitle)
        parcel.writeString(userAgreementTitle)
        parcel.writeString(userWithEmailAgreementTitle)
        // The last four strings belong to the social account not found screen and end the parcel.
        parcel.writeString(oauthNotFoundTitle)
        parcel.writeString(oauthNotFoundText)
        parcel.writeString(oauthNotFoundEnrollmentTitle)
        parcel.writeString(oauthNotFoundLoginTitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteConfig> = object : Parcelable.Creator<RemoteConfig> {
            // Values are read by position only. All texts are String?, so a swapped pair of lines
            // here or in writeToParcel compiles and quietly exchanges two texts.
            override fun createFromParcel(parcel: Parcel): RemoteConfig = RemoteConfig(
                restorePasswordEnabled = parcel.readInt() != 0,
                openSberIdDialogText = parcel.readString(),
                sberIdBoundSuccessText = parcel.readString(),
                sberIdUnboundDialogText = parcel.readString(),
                acceptTermsScreenTitle = parcel.readString(),
                acceptTermsScreenDescription = parcel.readString(),
                acceptTermsScreenActionText = parcel.readString(),
                emailEnterScreenTitle = parcel.readString(),
                emailEnterScreenSubtitle = parcel.readString(),
                emailEnterActionText = parcel.readString(),
                passwordEnterScreenTitle = parcel.readString(),
                passwordEnterScreenWarning = parcel.readString(),
                passwordEnterScreenForceLoginWarning = parcel.readString(),
                selectAccountEnrollmentScreenTitle = parcel.readString(),
                selectAccountEnrollmentScreenSubtitle = parcel.readString(),
                selectAccountEnrollmentScreenAgreementTitle = parcel.readString(),
                userAgreementTitle = parcel.readString(),
                userWithEmailAgreementTitle = parcel.readString(),
                oauthNotFoundTitle = parcel.readString(),
                oauthNotFoundText = parcel.readString(),
                oauthNotFoundEnrollmentTitle = parcel.readString(),
                oauthNotFoundLoginTitle = parcel.readString(),
            )

            // Returns an array of nulls with the requested size.
            override fun newArray(size: Int): Array<RemoteConfig?> = arrayOfNulls(size)
        }
    }
}
