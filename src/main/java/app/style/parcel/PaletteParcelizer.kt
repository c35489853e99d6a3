/*
 * Writes a Palette as its light Theme followed by its dark Theme, and read rebuilds them in that
 * order, 48 strings each.
 */
package app.style.parcel

import android.os.Parcel
import theme3.Palette

internal object PaletteParcelizer {
    fun read(parcel: Parcel): Palette {
        return Palette(
            light = ThemeParcelizer.read(parcel),
            dark = ThemeParcelizer.read(parcel)
        )
    }

    fun write(palette: Palette, parcel: Parcel, flags: Int) {
        ThemeParcelizer.write(palette.light, parcel, flags)
        ThemeParcelizer.write(palette.dark, parcel, flags)
    }
}
