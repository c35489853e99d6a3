/*
 * Pairs a resource id with a weight and moves both through a Parcel as two ints, resId first; the
 * creator reads them in that order, and equality and hashing both use the two values.
 */
package app.style.parcel

import android.os.Parcel
import android.os.Parcelable

class FontResource(
    val resId: Int,
    val weight: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FontResource> = FontResourceCreator()
    }

    class FontResourceCreator : Parcelable.Creator<FontResource> {
        override fun createFromParcel(source: Parcel): FontResource {
            val resId = source.readInt()
            val weight = source.readInt()
            return FontResource(resId, weight)
        }

        override fun newArray(size: Int): Array<FontResource?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FontResource) {
            return false
        }
        if (resId != other.resId) {
            return false
        }
        if (weight != other.weight) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Example: resId 1 and weight 400 give 31 * 1 + 400 = 431; equal objects hash alike
        // because both methods use the same two fields.
        var result = resId.hashCode()
        result = 31 * result + weight.hashCode()
        return result
    }

    override fun toString(): String {
        return "FontResource(resId=$resId, weight=$weight)"
    }

    /**
     * The order must match createFromParcel: resId, then weight.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resId)
        dest.writeInt(weight)
    }
}
