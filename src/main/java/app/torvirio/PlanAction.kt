/*
 * A closed set of two stateless plan actions: showing the paywall, and a result.
 */
package app.torvirio

sealed interface PlanAction {

    data object ShowPaywall : PlanAction
    data object Result : PlanAction

}
