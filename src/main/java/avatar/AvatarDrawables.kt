package avatar

import app.dradario.AvatarType
import com.gartavio.womancalendar.R

/**
 * The profile picture drawn for the avatar, the same drawables as app.profile.ui.avatarDrawable
 * gives the onboarding's avatar types.
 */
fun AvatarType.getDrawableRes(): Int {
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
