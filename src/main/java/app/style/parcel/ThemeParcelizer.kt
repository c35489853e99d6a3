/*
 * Writes a Theme as its text colors, then its background scheme, then its theme-set colors (10, 16
 * and 22 strings), and read takes the blocks in the same order.
 */
package app.style.parcel

import android.os.Parcel
import theme3.Theme

internal object ThemeParcelizer {
    fun read(parcel: Parcel): Theme {
        return Theme(
            text = TextParcelizer.read(parcel),
            scheme = ColorSchemeParcelizer.read(parcel),
            themeSet = ThemeSetParcelizer.read(parcel)
        )
    }

    fun write(theme: Theme, parcel: Parcel, flags: Int) {
        TextParcelizer.write(theme.text, parcel, flags)
        ColorSchemeParcelizer.write(theme.scheme, parcel, flags)
        ThemeSetParcelizer.write(theme.themeSet, parcel, flags)
    }
}
