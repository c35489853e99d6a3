/*
 * Converts a BackgroundColors set to and from a Parcel as sixteen color strings, one per field.
 * write stores each Color's packed ULong value as decimal text, and read parses the strings back
 * in the same field order, so the two methods must list the fields identically.
 */
package app.style.parcel

import android.os.Parcel
import androidx.compose.ui.graphics.Color
import theme3.BackgroundColors

internal object ColorSchemeParcelizer {
    /**
     * Named arguments are evaluated in the order written, so each readULong takes the next string;
     * a missing or non-numeric string makes readULong throw and ends the whole read.
     */
    fun read(parcel: Parcel) = BackgroundColors(
        default = Color(readULong(parcel)),
        card = Color(readULong(parcel)),
        divider = Color(readULong(parcel)),
        border = Color(readULong(parcel)),
        ghost = Color(readULong(parcel)),
        tone = Color(readULong(parcel)),
        inverse = Color(readULong(parcel)),
        success = Color(readULong(parcel)),
        alert = Color(readULong(parcel)),
        ghostAlert = Color(readULong(parcel)),
        actionRipple = Color(readULong(parcel)),
        actionRippleInverse = Color(readULong(parcel)),
        white = Color(readULong(parcel)),
        black = Color(readULong(parcel)),
        cardInverse = Color(readULong(parcel)),
        iconBar = Color(readULong(parcel))
    )

    /**
     * A field added here must also go at the same position in read, or every later color shifts by
     * one.
     */
    fun write(scheme: BackgroundColors, parcel: Parcel, flags: Int) {
        parcel.writeString(scheme.default.value.toString())
        parcel.writeString(scheme.card.value.toString())
        parcel.writeString(scheme.divider.value.toString())
        parcel.writeString(scheme.border.value.toString())
        parcel.writeString(scheme.ghost.value.toString())
        parcel.writeString(scheme.tone.value.toString())
        parcel.writeString(scheme.inverse.value.toString())
        parcel.writeString(scheme.success.value.toString())
        parcel.writeString(scheme.alert.value.toString())
        parcel.writeString(scheme.ghostAlert.value.toString())
        parcel.writeString(scheme.actionRipple.value.toString())
        parcel.writeString(scheme.actionRippleInverse.value.toString())
        parcel.writeString(scheme.white.value.toString())
        parcel.writeString(scheme.black.value.toString())
        parcel.writeString(scheme.cardInverse.value.toString())
        parcel.writeString(scheme.iconBar.value.toString())
    }
}
