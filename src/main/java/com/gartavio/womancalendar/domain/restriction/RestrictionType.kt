package com.gartavio.womancalendar.domain.restriction

/**
 * A rate banner restriction that a feedback request is sent for. NEGATIVE_FEEDBACK is the one the
 * rate presenter sets before it asks the view for feedback.
 */
enum class RestrictionType {
    NEGATIVE_FEEDBACK
}
