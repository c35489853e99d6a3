/*
 * JvmName makes Java callers see these top-level colors as static members of a class named
 * ThemeColors.
 */
@file:JvmName("ThemeColors")

package unnamed

import graphics.toColorLong

val primaryColor = 0xFFFFDD10.toColorLong()
val secondaryColor = 0xFFFFAE10.toColorLong()
