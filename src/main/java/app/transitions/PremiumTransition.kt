/*
 * Transition holding two target strings, one for premium and one without.
 */
package app.transitions

data class PremiumTransition(
    val ifHasPremium: String,
    val ifNoPremium: String,
) : Transition
