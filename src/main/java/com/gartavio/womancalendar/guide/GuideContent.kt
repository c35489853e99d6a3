package com.gartavio.womancalendar.guide

/**
 * What the guide screen is opened for: the gift guide once it is available, the countdown while
 * it is not yet, or the guide itself. Enum values are Serializable, so a value can travel in a
 * Bundle.
 */
enum class GuideContent {
    Available,
    Countdown,
    GuideKind,
}
