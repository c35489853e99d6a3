/*
 * Pairs a capture token with the baseline rects it should be compared against.
 */
package app.mask

import android.graphics.Rect

internal class CompareRequest(
    val token: MaskCaptureToken,
    val compareBaseline: List<Rect>,
)
