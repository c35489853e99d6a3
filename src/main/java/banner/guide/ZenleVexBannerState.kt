/*
 * Holds a banner's optional target date-time and the remaining milliseconds until it finishes.
 */
package banner.guide

import org.threeten.bp.LocalDateTime

data class ZenleVexBannerState(
    val targetDateTime: LocalDateTime?,
    val millisUntilFinish: Long?
)
