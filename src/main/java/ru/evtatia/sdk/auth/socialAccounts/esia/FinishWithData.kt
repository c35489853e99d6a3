/*
 * Effect carrying the URI to hand back as the result; equality and hashCode depend only on that
 * URI, so two effects with equal URIs compare equal.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia

import android.net.Uri

internal class FinishWithData(val data: Uri) : Esia.Effect {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FinishWithData) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "FinishWithData(data=$data)"
    }
}
