package ru.evtatia.sdk.auth.api.account.socialAccount.model

import android.os.Parcelable

/**
 * What the sign-in server gives for getting an oauth code from a social service. Each service has
 * its own kind; the screens hand them to the service's activity as intent extras.
 */
sealed class OauthCodeParameters : Parcelable {

    override fun describeContents(): Int = 0
}
