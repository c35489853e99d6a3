/*
 * Fixed delays, as Long values, tied to the named steps ConfettiDrop and ShowProducts.
 */
package paywall.matchinggame.ui

sealed class StepDelay(val delay: Long) {

    data object ConfettiDrop : StepDelay(
        delay = 200L,
    )

    data object ShowProducts : StepDelay(
        delay = 1000L,
    )
}
