/*
 * Maps each avatar option to the label reported to analytics.
 */
package app.dradario

enum class AvatarType(val analyticsName: String) {
	CAT("Cat"),
	TROPICAL("Hawaiian"),
	WHITE_HAIR("Blue Woman"),
	PINK_HAIR("Pink Girl"),
	CURLY_HAIR("Afro Woman"),
	OVUM("Ovum"),
	CHESTNUT_HAIR("Chinese Woman"),
	RED_HAIR("Ginger Girl"),
}
