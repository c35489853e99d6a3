package ru.evtatia.sdk.auth.api.account.socialAccount.model

import android.os.Parcel
import android.os.Parcelable

/** VK ID needs no parameters of the server's: its activity gets only the config. */
class VkOauthCodeParameters : OauthCodeParameters() {

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VkOauthCodeParameters> {
            override fun createFromParcel(source: Parcel) = VkOauthCodeParameters()

            override fun newArray(size: Int) = arrayOfNulls<VkOauthCodeParameters>(size)
        }
    }
}
