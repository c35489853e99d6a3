/*
 * Converts TypeColors to and from a Parcel as ten decimal strings of the colors' packed ULong
 * values. write and read walk the fields in one shared order, and ThemeParcelizer places this
 * block first in each Theme.
 */
package app.style.parcel

import android.os.Parcel
import androidx.compose.ui.graphics.Color
import theme3.TypeColors

internal object TextParcelizer {
    /**
     * Each readULong takes the next string in argument order, so reordering these arguments
     * without changing write would swap colors with no error.
     */
    fun read(parcel: Parcel): TypeColors {
        return TypeColors(
            primary = Color(readULong(parcel)),
            secondary = Color(readULong(parcel)),
            ghost = Color(readULong(parcel)),
            inverse = Color(readULong(parcel)),
            secondaryInverse = Color(readULong(parcel)),
            ghostInverse = Color(readULong(parcel)),
            success = Color(readULong(parcel)),
            alert = Color(readULong(parcel)),
            black = Color(readULong(parcel)),
            disable = Color(readULong(parcel))
        )
    }

    /**
     * Exactly ten strings are appended here, matching the ten reads above.
     */
    fun write(text: TypeColors, parcel: Parcel, flags: Int) {
        parcel.writeString(text.primary.value.toString())
        parcel.writeString(text.secondary.value.toString())
        parcel.writeString(text.ghost.value.toString())
        parcel.writeString(text.inverse.value.toString())
        parcel.writeString(text.secondaryInverse.value.toString())
        parcel.writeString(text.ghostInverse.value.toString())
        parcel.writeString(text.success.value.toString())
        parcel.writeString(text.alert.value.toString())
        parcel.writeString(text.black.value.toString())
        parcel.writeString(text.disable.value.toString())
    }
}
