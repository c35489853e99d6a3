/*
 * Sealed set of failures for partner sharing that callers can match exhaustively.
 */
package com.gartavio.womancalendar.domain.partner.exception

sealed class PartnerException(message: String?) : Exception(message) {
    /**
     * Carries a fixed message, unlike the other two, whose message is passed in.
     */
    class NoCycles : PartnerException("No cycles to share")
    class ActiveShareExists(message: String?) : PartnerException(message)
    class Generic(message: String?) : PartnerException(message)
}
