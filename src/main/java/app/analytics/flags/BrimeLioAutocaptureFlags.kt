package app.analytics.flags

import semantics.e0_2

/**
 * Key marking elements that BrimeLio autocapture should not capture.
 */
val AUTOCAPTURE_NO_CAPTURE = e0_2<Boolean>("BrimeLioAutocaptureNoCapture")
