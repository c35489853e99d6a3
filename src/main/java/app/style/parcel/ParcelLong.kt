package app.style.parcel

import android.os.Parcel

// Color values are stored as unsigned decimal strings.
fun readULong(parcel: Parcel): ULong = parcel.readULongValue()

/**
 * Throws IllegalStateException on a null string and NumberFormatException on text that is not an
 * unsigned decimal.
 */
private fun Parcel.readULongValue(): ULong {
    return checkNotNull(readString()) { "Required value was null." }.toULong()
}
