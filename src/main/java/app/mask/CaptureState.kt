package app.mask

import android.graphics.Rect

/**
 * State of one armed capture: its token and the draw count when it was armed, plus the mutable
 * baseline rects, invalid flag and number of draw samples in progress.
 */
@Suppress("unused")
private class CaptureState(
    val token: MaskCaptureToken,
    val armedDrawCount: Long,
    var baselineRects: List<Rect>? = null,
    var invalid: Boolean = false,
    var drawSamplesInProgress: Int = 0,
)
