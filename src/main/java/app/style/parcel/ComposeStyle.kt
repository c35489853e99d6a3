/*
 * Carries a dark-theme flag, an optional palette and an optional font list across a Parcel.
 * writeToParcel writes an int for darkTheme, then a 0/1 presence int before each nullable part,
 * and the creator reads them back in that exact sequence, handing palette contents to
 * PaletteWrapper and each font to FontResource. A dark style with no palette and two fonts writes
 * the ints 1, 0, 1, 2, then each font's resId and weight.
 */
package app.style.parcel

import android.os.Parcel
import android.os.Parcelable

class ComposeStyle(
    val darkTheme: Boolean = false,
    val palette: PaletteWrapper? = null,
    val fontResources: List<FontResource>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ComposeStyle> = ComposeStyleCreator()
    }

    class ComposeStyleCreator : Parcelable.Creator<ComposeStyle> {
        override fun createFromParcel(parcel: Parcel): ComposeStyle {
            val darkTheme = parcel.readInt() != 0
            val palette: PaletteWrapper? = if (parcel.readInt() == 0) {
                null
            } else {
                PaletteWrapper.CREATOR.createFromParcel(parcel)
            }

            val fontResources: List<FontResource>? = if (parcel.readInt() == 0) {
                null
            } else {
                // The size int written before the entries decides how many FontResource records
                // are consumed.
                List(parcel.readInt()) { FontResource.CREATOR.createFromParcel(parcel) }
            }
            return ComposeStyle(darkTheme, palette, fontResources)
        }

        override fun newArray(size: Int): Array<ComposeStyle?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * palette uses PaletteWrapper's equals, which that class does not override, so palettes match
     * only by reference; fontResources compare element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ComposeStyle) {
            return false
        }

        if (darkTheme != other.darkTheme) {
            return false
        }
        if (palette != other.palette) {
            return false
        }
        if (fontResources != other.fontResources) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // On the JVM false hashes to 1237, so a style with both parts null gives 1237 * 31 * 31 =
        // 1188757.
        var result = darkTheme.hashCode()
        result = 31 * result + (palette?.hashCode() ?: 0)
        result = 31 * result + (fontResources?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ComposeStyle(darkTheme=$darkTheme, palette=$palette, fontResources=$fontResources)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (darkTheme) 1 else 0)
        if (palette == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            palette.writeToParcel(dest, flags)
        }
        if (fontResources == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fontResources.size)
            fontResources.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }
}
