/*
 * Converts ThemeColors, including its nested ButtonColors and IconColors, to and from a Parcel as
 * 22 decimal color strings. write flattens the structure into seven tint colors, then seven button
 * colors, then eight icon colors. read rebuilds the nested objects by taking strings in that same
 * flat order, so no count or nesting marker is stored. ThemeParcelizer places this block last in
 * each Theme.
 */
package app.style.parcel

import android.os.Parcel
import androidx.compose.ui.graphics.Color
import controls.ButtonColors
import controls.IconColors
import theme3.ThemeColors

internal object ThemeSetParcelizer {
    fun read(parcel: Parcel): ThemeColors {
        // Arguments are evaluated top to bottom, including inside the nested constructors, so the
        // button block reads strings 8 to 14 and the icon block reads strings 15 to 22.
        return ThemeColors(
            tint = Color(readULong(parcel)),
            tintFade = Color(readULong(parcel)),
            tintGhost = Color(readULong(parcel)),
            tintBg = Color(readULong(parcel)),
            tintCard = Color(readULong(parcel)),
            tintSelection = Color(readULong(parcel)),
            tintTextInput = Color(readULong(parcel)),
            button = ButtonColors(
                force = Color(readULong(parcel)),
                strong = Color(readULong(parcel)),
                fade = Color(readULong(parcel)),
                ghost = Color(readULong(parcel)),
                ring = Color(readULong(parcel)),
                ripple = Color(readULong(parcel)),
                disableFill = Color(readULong(parcel))
            ),
            icon = IconColors(
                force = Color(readULong(parcel)),
                strong = Color(readULong(parcel)),
                fade = Color(readULong(parcel)),
                ghost = Color(readULong(parcel)),
                liveForce = Color(readULong(parcel)),
                liveStrong = Color(readULong(parcel)),
                ripple = Color(readULong(parcel)),
                disable = Color(readULong(parcel))
            )
        )
    }

    /**
     * Each Color.value is a ULong whose toString gives unsigned decimal text, which readULong
     * parses back with toULong; a signed conversion would not round-trip values above
     * Long.MAX_VALUE.
     */
    fun write(themeColors: ThemeColors, parcel: Parcel, flags: Int) {
        parcel.writeString(themeColors.tint.value.toString())
        parcel.writeString(themeColors.tintFade.value.toString())
        parcel.writeString(themeColors.tintGhost.value.toString())
        parcel.writeString(themeColors.tintBg.value.toString())
        parcel.writeString(themeColors.tintCard.value.toString())
        parcel.writeString(themeColors.tintSelection.value.toString())
        parcel.writeString(themeColors.tintTextInput.value.toString())
        // Button colors start here, in the same field order as the ButtonColors arguments in read.
        parcel.writeString(themeColors.button.force.value.toString())
        parcel.writeString(themeColors.button.strong.value.toString())
        parcel.writeString(themeColors.button.fade.value.toString())
        parcel.writeString(themeColors.button.ghost.value.toString())
        parcel.writeString(themeColors.button.ring.value.toString())
        parcel.writeString(themeColors.button.ripple.value.toString())
        parcel.writeString(themeColors.button.disableFill.value.toString())
        // Icon colors follow the seven button colors.
        parcel.writeString(themeColors.icon.force.value.toString())
        parcel.writeString(themeColors.icon.strong.value.toString())
        parcel.writeString(themeColors.icon.fade.value.toString())
        parcel.writeString(themeColors.icon.ghost.value.toString())
        parcel.writeString(themeColors.icon.liveForce.value.toString())
        parcel.writeString(themeColors.icon.liveStrong.value.toString())
        parcel.writeString(themeColors.icon.ripple.value.toString())
        parcel.writeString(themeColors.icon.disable.value.toString())
    }
}
