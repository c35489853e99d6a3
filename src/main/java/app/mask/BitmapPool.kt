package app.mask

import android.graphics.Bitmap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Pool of PixelCopy destination bitmaps that keeps at most one spare bitmap and hands bitmaps out
 * as leases.
 */
internal class BitmapPool {
    /** A leased bitmap with the generation and id it was handed out under; it is returned at most once. */
    class BitmapLease(
        private val owner: BitmapPool,
        val bitmap: Bitmap,
        val generation: Long,
        val id: Long,
    ) {
        /**
         * compareAndSet makes release take effect once, even across threads, so a bitmap is never
         * returned twice.
         */
        private val released = AtomicBoolean(false)

        fun release() {
            if (released.compareAndSet(false, true)) {
                owner.returnLease(this)
            }
        }
    }

    private var active = false
    private var generation = 0L
    private var nextId = 0L
    private var pendingId: Long? = null
    private var spareBitmap: Bitmap? = null
    private var rgb565Disabled = false

    /** Activates the pool and starts a new generation. */
    @Synchronized
    fun activate() {
        if (!active) {
            // A new generation makes leases from before deactivation unowned, so they are recycled
            // when returned.
            generation++
            active = true
        }
    }

    /** Deactivates the pool and recycles the spare bitmap. */
    @Synchronized
    fun deactivate() {
        if (!active && spareBitmap == null && pendingId == null) return
        active = false
        // Clearing pendingId means any outstanding lease is recycled on return rather than kept.
        pendingId = null
        spareBitmap?.recycle()
        spareBitmap = null
    }

    /**
     * Stops handing out RGB_565 bitmaps and recycles a spare RGB_565 bitmap. Returns false if this
     * was already done.
     */
    fun disableRgb565(): Boolean {
        synchronized(this) {
            if (rgb565Disabled) return false
            rgb565Disabled = true
            if (spareBitmap?.config == Bitmap.Config.RGB_565) {
                spareBitmap?.recycle()
                spareBitmap = null
            }
            return true
        }
    }

    /**
     * Leases a destination bitmap, or returns null while the pool is inactive. Only the first
     * outstanding lease draws from the spare bitmap and may give its bitmap back to the pool.
     */
    fun acquire(
        width: Int,
        height: Int,
        requestedConfig: Bitmap.Config,
    ): BitmapLease? {
        synchronized(this) {
            if (!active) return null
            // Once RGB_565 is disabled, those requests get ARGB_8888.
            val config = if (rgb565Disabled && requestedConfig == Bitmap.Config.RGB_565) {
                Bitmap.Config.ARGB_8888
            } else {
                requestedConfig
            }
            // Only a lease made with no pending lease may take the spare. Later ones get fresh
            // bitmaps, so the spare is never handed out twice.
            val bitmap = if (pendingId == null) {
                obtainBitmap(width, height, config)
            } else {
                Bitmap.createBitmap(width, height, config)
            }
            // Ids start at 1 and never repeat within a pool.
            val id = ++nextId
            if (pendingId == null) {
                pendingId = id
            }
            return BitmapLease(this, bitmap, generation, id)
        }
    }

    /** Reuses the spare bitmap when its config matches, otherwise recycles it and creates a new one. */
    private fun obtainBitmap(
        width: Int,
        height: Int,
        bitmapConfig: Bitmap.Config,
    ): Bitmap {
        // Zero or negative sizes throw IllegalArgumentException.
        require(width > 0 && height > 0) { "PixelCopy bitmap dimensions must be positive" }
        val previousSpare =
            spareBitmap
                .also { spareBitmap = null }
        val reusableCandidate = previousSpare?.takeIf { !it.isRecycled && it.config == bitmapConfig }
        if (reusableCandidate != null) {
            return if (reusableCandidate.width == width && reusableCandidate.height == height) {
                reusableCandidate
            } else {
                try {
                    // reconfigure throws IllegalArgumentException when the new size needs more
                    // memory than the bitmap holds, so a new bitmap is created instead.
                    reusableCandidate.reconfigure(width, height, bitmapConfig)
                    reusableCandidate
                } catch (e: IllegalArgumentException) {
                    reusableCandidate.recycle()
                    Bitmap.createBitmap(width, height, bitmapConfig)
                }
            }
        }

        // A spare with a different config, or one already recycled, is dropped.
        previousSpare?.recycle()
        return Bitmap.createBitmap(width, height, bitmapConfig)
    }

    /**
     * Takes back a released lease: the pending lease of the current generation becomes the spare
     * bitmap while the pool is active, any other bitmap is recycled.
     */
    @Synchronized
    private fun returnLease(lease: BitmapLease) {
        // Owned only if the lease is from the current generation and is the pending lease.
        val owned = lease.generation == generation && pendingId != null && lease.id == pendingId
        if (owned) pendingId = null
        // An RGB_565 bitmap is not kept once RGB_565 is disabled.
        if (active && owned && (!rgb565Disabled || lease.bitmap.config != Bitmap.Config.RGB_565)) {
            spareBitmap = lease.bitmap
        } else {
            lease.bitmap.recycle()
        }
    }
}
