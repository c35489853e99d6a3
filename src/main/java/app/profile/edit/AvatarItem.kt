package app.profile.edit

import app.dradario.AvatarType

/**
 * One row of the avatar list: the avatar and whether it is the one chosen.
 */
data class AvatarItem(
    val avatarType: AvatarType,
    val isSelected: Boolean
)
