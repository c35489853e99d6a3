/*
 * Holds four optional contact details as a Serializable value, and reports through isFilled
 * whether none of them is null.
 */
package app.onboarding3

import java.io.Serializable

data class BriravikDataProfile(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phoneNumber: String?
) : Serializable {

    /**
     * Every contact detail is given.
     */
    val isFilled: Boolean
        get() = firstName != null && lastName != null && email != null && phoneNumber != null
}
