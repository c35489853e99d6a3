/*
 * Carries the hint's settings across a Parcel. writeToParcel writes the fields in constructor
 * order, and the Parcel constructor, reached through CREATOR and HintConfigCreator, reads them
 * back in that same order. A field added or reordered on one side only makes every later value
 * come from the wrong bytes.
 */
package app.hint

import android.graphics.RectF
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.position.Position

/**
 * What HintDialogFragment shows: the highlight with its padding on each side, the texts, the arrow
 * and whether outside touches and back dismiss it.
 */
data class HintConfig(
    val highlightRect: RectF? = RectF(),
    val highlightPaddingStart: Float = 0f,
    val highlightPaddingTop: Float = 0f,
    val highlightPaddingEnd: Float = 0f,
    val highlightPaddingBottom: Float = 0f,
    val highlightCornersSize: Float = 0f,
    val title: CharSequence? = null,
    val subtitle: CharSequence? = null,
    val message: CharSequence? = null,
    val isCancelableOnTouchOutside: Boolean = true,
    val isCancelableOnBackPress: Boolean = true,
    val arrowGravity: Position? = null,
    val arrowToOverlayMargin: Float = 0f
) : Parcelable {

    /**
     * Fields are read in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) parcel.readParcelable(
            RectF::class.java.classLoader,
            RectF::class.java
        )
        else parcel.readParcelable(RectF::class.java.classLoader),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()?.let { Position.valueOf(it) },
        parcel.readFloat()
    )

    companion object {
        @JvmField val CREATOR = HintConfigCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // highlightRect may be null; writeParcelable then writes a null marker, which
        // readParcelable turns back into null.
        parcel.writeParcelable(highlightRect, flags)
        parcel.writeFloat(highlightPaddingStart)
        parcel.writeFloat(highlightPaddingTop)
        parcel.writeFloat(highlightPaddingEnd)
        parcel.writeFloat(highlightPaddingBottom)
        parcel.writeFloat(highlightCornersSize)
        // TextUtils.writeToParcel keeps parcelable spans, and CHAR_SEQUENCE_CREATOR reads a null
        // text back as null.
        TextUtils.writeToParcel(title, parcel, flags)
        TextUtils.writeToParcel(subtitle, parcel, flags)
        TextUtils.writeToParcel(message, parcel, flags)
        // Booleans go out as one byte each, 1 or 0; the reader treats any nonzero byte as true.
        parcel.writeByte(if (isCancelableOnTouchOutside) 1 else 0)
        parcel.writeByte(if (isCancelableOnBackPress) 1 else 0)
        // The arrow position travels as its enum name, or null when unset; the reader calls
        // Position.valueOf on it, which throws if the name no longer matches an entry.
        parcel.writeString(arrowGravity?.name)
        parcel.writeFloat(arrowToOverlayMargin)
    }

    class HintConfigCreator : Parcelable.Creator<HintConfig> {
        override fun createFromParcel(parcel: Parcel): HintConfig {
            return HintConfig(parcel)
        }

        override fun newArray(size: Int): Array<HintConfig?> {
            return arrayOfNulls(size)
        }
    }
}
