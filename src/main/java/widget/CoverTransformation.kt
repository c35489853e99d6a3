/*
 * Glide bitmap transformation that centre-crops each decoded cover to the requested size.
 */
package widget

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Fits an article cover to the cover view, cropping what overflows around the centre.
 */
class CoverTransformation : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The fixed ID alone forms the disk cache key, so covers cached by this transformation are
        // found again whichever instance loaded them.
        messageDigest.update(ID.toByteArray())
    }

    /**
     * All instances are equal and share one hash, which matches the cache key.
     */
    override fun equals(other: Any?) = other is CoverTransformation

    override fun hashCode() = ID.hashCode()

    private companion object {
        const val ID = "widget.CoverTransformation"
    }
}
