/*
 * An immutable snapshot of the password screen: a progress flag, the password text and the failure
 * to display. Equality is written by hand over all three fields, and the hash is kept consistent
 * with it.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import ru.evtatia.sdk.auth.api.model.FeatureFailure

class PasswordEnterContent2(
    val isProgress: Boolean,
    val password: String,
    val error: FeatureFailure?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PasswordEnterContent2) return false

        if (this.isProgress != other.isProgress) return false
        if (this.password != other.password) return false
        if (this.error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isProgress.hashCode()
        result = 31 * result + password.hashCode()
        // A null error contributes 0, so two snapshots without errors hash the same when the other
        // fields match.
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Content(isProgress=$isProgress, password=$password, error=$error)"
    }
}
