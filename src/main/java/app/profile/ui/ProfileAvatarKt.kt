/*
 * Maps every AvatarType to the drawable resource id of its profile avatar image.
 */
package app.profile.ui

import com.gartavio.womancalendar.R
import onboarding7.AvatarType

fun AvatarType.avatarDrawable(): Int {
    // Used as an expression with no else branch, so a new AvatarType fails to compile until it is
    // mapped here.
    return when (this) {
        AvatarType.CURLY_HAIR -> R.drawable.img_profile_avatar_curly_hair
        AvatarType.WHITE_HAIR -> R.drawable.img_profile_avatar_white_hair
        AvatarType.RED_HAIR -> R.drawable.img_profile_avatar_red_hair
        AvatarType.PINK_HAIR -> R.drawable.img_profile_avatar_pink_hair
        AvatarType.CAT -> R.drawable.img_profile_avatar_cat
        AvatarType.TROPICAL -> R.drawable.img_profile_avatar_tropical
        AvatarType.OVUM -> R.drawable.img_profile_avatar_ovum
        AvatarType.CHESTNUT_HAIR -> R.drawable.img_profile_avatar_chestnut_hair
    }
}
