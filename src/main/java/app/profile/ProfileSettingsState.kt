/*
 * Immutable profile screen state; by default there is no name, a cat avatar and saving is
 * disabled.
 */
package app.profile

import onboarding7.AvatarType

data class ProfileSettingsState(
    val name: String? = null,
    val avatarType: AvatarType = AvatarType.CAT,
    val yearOfBirth: Int? = null,
    val isSaveEnabled: Boolean = false
)
