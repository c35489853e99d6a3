/*
 * Carries the settings of one two-factor confirmation across an Intent as a hand-written
 * Parcelable. writeToParcel and CREATOR must keep one field order: three strings, an int for the
 * help flag, then a 0 or 1 marker followed by the style's own data when present. Adding a field
 * means changing both in step.
 */
package ru.evtatia.sdk.two_fa

import android.os.Parcel
import android.os.Parcelable
import app.style.parcel.ComposeStyle

/**
 * Settings of one two-factor confirmation, handed to [EntryPointActivity] as the "config" intent
 * extra.
 */
data class Config(
    val processId: String,
    val apiHost: String,
    val accessToken: String?,
    val confirmationHelpActionVisible: Boolean,
    val style: ComposeStyle?,
) : Parcelable {

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    // CREATOR reads the fields back in this same order; a 0 marker stands for a null style.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(processId)
        parcel.writeString(apiHost)
        parcel.writeString(accessToken)
        parcel.writeInt(if (confirmationHelpActionVisible) 1 else 0)
        if (style == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            style.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Config> = object : Parcelable.Creator<Config> {
            // A null processId or apiHost read from the parcel comes back as an empty string,
            // while accessToken keeps its null.
            override fun createFromParcel(parcel: Parcel): Config = Config(
                processId = parcel.readString().orEmpty(),
                apiHost = parcel.readString().orEmpty(),
                accessToken = parcel.readString(),
                confirmationHelpActionVisible = parcel.readInt() != 0,
                style = if (parcel.readInt() == 0) null else ComposeStyle.CREATOR.createFromParcel(parcel),
            )

            // Used for Parcelable arrays; every slot starts as null.
            override fun newArray(size: Int): Array<Config?> = arrayOfNulls(size)
        }
    }
}
