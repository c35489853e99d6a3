package app.analytics.flags

import androidx.compose.ui.semantics.SemanticsPropertyKey

/**
 * Key marking elements that BrimeLio autocapture should not capture.
 */
val AUTOCAPTURE_NO_CAPTURE = SemanticsPropertyKey<Boolean>("BrimeLioAutocaptureNoCapture")
