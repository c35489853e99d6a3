/*
 * Makes a Palette Parcelable by wrapping it and handing both directions to PaletteParcelizer;
 * ComposeStyle reads it right after its presence flag.
 */
package app.style.parcel

import android.os.Parcel
import android.os.Parcelable
import theme3.Palette

class PaletteWrapper(val palette: Palette) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaletteWrapper> = PaletteWrapperCreator()
    }

    class PaletteWrapperCreator : Parcelable.Creator<PaletteWrapper> {
        override fun createFromParcel(parcel: Parcel): PaletteWrapper {
            return PaletteWrapper(PaletteParcelizer.read(parcel))
        }

        override fun newArray(size: Int) = arrayOfNulls<PaletteWrapper>(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Only the palette strings are written, with no marker or length of their own.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaletteParcelizer.write(palette, dest, flags)
    }
}
