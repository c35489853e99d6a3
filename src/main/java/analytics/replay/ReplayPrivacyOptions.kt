package analytics.replay

import androidx.compose.ui.semantics.SemanticsPropertyKey

/**
 * Keys that mark content as excluded from session replay capture or masking.
 */
object ReplayPrivacyOptions {

    /**
     * Marks content that should not be captured.
     */
    val noCaptureTag = SemanticsPropertyKey<Boolean>("ph-no-capture")

    /**
     * Marks content that should not be masked.
     */
    val noMaskTag = SemanticsPropertyKey<Boolean>("ph-no-mask")
}
