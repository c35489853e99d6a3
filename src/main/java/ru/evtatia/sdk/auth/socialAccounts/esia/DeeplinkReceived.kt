/*
 * Action carrying a received deeplink URI; two instances are equal exactly when their URIs are
 * equal, and hashCode uses only the URI to match.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia

import android.net.Uri

internal class DeeplinkReceived(val data: Uri) : EsiaAction {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeeplinkReceived) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "DeeplinkReceived(data=$data)"
    }
}
