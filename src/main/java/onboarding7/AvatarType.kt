/*
 * Avatar choices, each paired with the label reported to analytics when that avatar is picked.
 */
package onboarding7

enum class AvatarType(val analyticsName: String) {
    CAT("Cat"),
    TROPICAL("Hawaiian"),
    WHITE_HAIR("Blue Woman"),
    PINK_HAIR("Pink Girl"),
    CURLY_HAIR("Afro Woman"),
    OVUM("Ovum"),
    CHESTNUT_HAIR("Chinese Woman"),
    RED_HAIR("Ginger Girl")
}
