package analytics.replay

import semantics.e0_2

/**
 * Keys that mark content as excluded from session replay capture or masking.
 */
object ReplayPrivacyOptions {

    /**
     * Marks content that should not be captured.
     */
    val noCaptureTag = e0_2<Boolean>("ph-no-capture")

    /**
     * Marks content that should not be masked.
     */
    val noMaskTag = e0_2<Boolean>("ph-no-mask")
}
