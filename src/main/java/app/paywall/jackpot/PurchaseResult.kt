package app.paywall.jackpot

/**
 * Sealed: a when over results needs no else branch.
 */
sealed interface PurchaseResult {

    /**
     * Result from a failed purchase request.
     *
     * @param th exception that caused the failure
     */
    data class ErrorResult(private val th: Throwable) : PurchaseResult {

        /**
         * Replaces the generated toString, so text shows this label and the throwable, not
         * ErrorResult.
         */
        override fun toString(): String {
            return "DefaultErrorMessage(" + "th=" + this.th + ")"
        }

    }

    /**
     * Outcome of a purchase request.
     * @param purchased indicates whether the purchase went through
     */
    data class PurchaseOutcome(val purchased: Boolean) : PurchaseResult {

        override fun toString(): String {
            return "Result(" + "purchased=" + this.purchased + ")"
        }
    }

}
