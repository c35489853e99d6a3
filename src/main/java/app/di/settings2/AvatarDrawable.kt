/*
 * Maps each avatar type to its profile drawable. The `when` has no `else` branch, so adding a new
 * avatar type breaks compilation until it gets an image here.
 */
package app.di.settings2

import app.dradario.AvatarType
import com.gartavio.womancalendar.R

fun AvatarType.toDrawableRes(): Int {
    return when (this) {
        AvatarType.CAT -> R.drawable.img_profile_avatar_cat
        AvatarType.TROPICAL -> R.drawable.img_profile_avatar_tropical
        AvatarType.WHITE_HAIR -> R.drawable.img_profile_avatar_white_hair
        AvatarType.PINK_HAIR -> R.drawable.img_profile_avatar_pink_hair
        AvatarType.CURLY_HAIR -> R.drawable.img_profile_avatar_curly_hair
        AvatarType.OVUM -> R.drawable.img_profile_avatar_ovum
        AvatarType.CHESTNUT_HAIR -> R.drawable.img_profile_avatar_chestnut_hair
        AvatarType.RED_HAIR -> R.drawable.img_profile_avatar_red_hair
    }
}
