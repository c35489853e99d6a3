/*
 * Sealed marker type without members, implemented by PremiumTransition and ScoreTransition.
 */
package app.transitions

sealed interface Transition
