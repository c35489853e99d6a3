/*
 * Settings for one sign-in flow, parceled field by field. Enums travel as their names, booleans as
 * 1 or 0 ints, and nested parcelables behind a presence marker. The social account list travels as
 * one comma-joined string. CREATOR rebuilds the object by reading in the same sequence, so adding,
 * removing or moving a field means changing both sides together.
 */
package ru.evtatia.sdk.auth

import android.os.Parcel
import android.os.Parcelable
import app.style.parcel.ComposeStyle
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

/**
 * Settings of one sign-in flow, handed to the SDK's activities as the "config" intent extra.
 */
data class Config(
    val processType: ProcessType,
    val productType: ProductType,
    val apiHost: String,
    val accessToken: String? = null,
    val applicationUserAgent: String? = null,
    val supportEmail: String = "",
    val isDebugMode: Boolean = false,
    val confirmationHelpActionVisible: Boolean = false,
    val showServices: Boolean = false,
    val showNewAccountInformer: Boolean = false,
    val identificationAccessible: Boolean = false,
    val enableAutoEnrollment: Boolean = false,
    val emailFillingReason: EmailFillingReason? = null,
    val prefilledData: PrefilledData? = null,
    val partnerCardsSdkVersion: String? = null,
    val remoteConfig: RemoteConfig? = null,
    val qrAuthConfig: QrAuthConfig? = null,
    val style: ComposeStyle? = null,
    /** The social services the profile offers to link; none when null. */
    val availableSocialAccounts: List<OauthServiceProvider>? = null,
) : Parcelable {

    /** The flow the host app asks for. */
    enum class ProcessType {
        /**
         * Constants travel by name, so renaming one changes what is written, and valueOf throws
         * IllegalArgumentException on a name it doesn't know.
         */
        LOGIN,
        LOGIN_SBER,
        EMAIL,
    }

    /** The host product; some screens differ for it. */
    enum class ProductType {
        WEBBANKIR,
    }

    /** Why the user is asked for an email; selects the subtitle of the email screen. */
    enum class EmailFillingReason {
        FIRST,
        SECOND,
    }

    /** Values the host app already knows and prefills in the forms. */
    data class PrefilledData(
        val email: String? = null,
        val phone: PhoneIdentifier? = null,
    )

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    // CREATOR reads the fields back in this same order; a 0 marker stands for a null value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum goes as its name string, which createFromParcel turns back with valueOf.
        parcel.writeString(processType.name)
        parcel.writeString(productType.name)
        // Written even when empty; the reader maps a null string back to empty.
        parcel.writeString(apiHost)
        parcel.writeString(accessToken)
        parcel.writeString(applicationUserAgent)
        parcel.writeString(supportEmail)
        // True is written as 1 and false as 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isDebugMode) 1 else 0)
        parcel.writeInt(if (confirmationHelpActionVisible) 1 else 0)
        parcel.writeInt(if (showServices) 1 else 0)
        parcel.writeInt(if (showNewAccountInformer) 1 else 0)
        parcel.writeInt(if (identificationAccessible) 1 else 0)
        parcel.writeInt(if (enableAutoEnrollment) 1 else 0)
        // A null reason writes a null string, which the reader's ?.let turns back into null.
        parcel.writeString(emailFillingReason?.name)
        // PrefilledData isn't Parcelable, so it gets its own marker, and its fields follow inline
        // only when it is present.
        parcel.writeInt(if (prefilledData != null) 1 else 0)
        if (prefilledData != null) {
            parcel.writeString(prefilledData.email)
            // The phone carries its own marker inside the prefilled block, so an email without a
            // phone also round-trips.
            writeNullable(parcel, prefilledData.phone, flags)
        }
        parcel.writeString(partnerCardsSdkVersion)
        writeNullable(parcel, remoteConfig, flags)
        writeNullable(parcel, qrAuthConfig, flags)
        writeNullable(parcel, style, flags)
        // Two providers A and B give "A,B". An empty list gives "", which splits to one empty
        // piece that the reader filters out, so it comes back empty. Null stays null.
        parcel.writeString(availableSocialAccounts?.joinToString(",") { it.name })
    }

    /**
     * Writes 1 followed by the value's own fields, or just 0 for null.
     */
    private fun writeNullable(parcel: Parcel, value: Parcelable?, flags: Int) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Config> = object : Parcelable.Creator<Config> {
            // processType and productType use !!, so a missing name throws NullPointerException;
            // apiHost and supportEmail fall back to empty.
            override fun createFromParcel(parcel: Parcel): Config = Config(
                processType = ProcessType.valueOf(parcel.readString()!!),
                productType = ProductType.valueOf(parcel.readString()!!),
                apiHost = parcel.readString().orEmpty(),
                accessToken = parcel.readString(),
                applicationUserAgent = parcel.readString(),
                supportEmail = parcel.readString().orEmpty(),
                isDebugMode = parcel.readInt() != 0,
                confirmationHelpActionVisible = parcel.readInt() != 0,
                showServices = parcel.readInt() != 0,
                showNewAccountInformer = parcel.readInt() != 0,
                identificationAccessible = parcel.readInt() != 0,
                enableAutoEnrollment = parcel.readInt() != 0,
                emailFillingReason = parcel.readString()?.let(EmailFillingReason::valueOf),
                prefilledData = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Reads the email, then the phone's marker and fields, mirroring the prefilled
                    // block of writeToParcel.
                    PrefilledData(parcel.readString(), readNullable(parcel, PhoneIdentifier.CREATOR))
                },
                partnerCardsSdkVersion = parcel.readString(),
                remoteConfig = readNullable(parcel, RemoteConfig.CREATOR),
                qrAuthConfig = readNullable(parcel, QrAuthConfig.CREATOR),
                style = readNullable(parcel, ComposeStyle.CREATOR),
                availableSocialAccounts = parcel.readString()?.let { names ->
                    names.split(",").filter { it.isNotEmpty() }.map(OauthServiceProvider::valueOf)
                },
            )

            override fun newArray(size: Int): Array<Config?> = arrayOfNulls(size)
        }

        /**
         * Reads the marker that writeNullable wrote: 0 gives null, otherwise the creator reads the
         * value's fields from the same position.
         */
        private fun <T> readNullable(parcel: Parcel, creator: Parcelable.Creator<T>): T? =
            if (parcel.readInt() == 0) null else creator.createFromParcel(parcel)
    }
}
