/*
 * The side effects of the mvi view model: Result when closing, or the paywall.
 */
package app.ixnenex.mvi

sealed interface CycleDecodeEffect {

    data object Result : CycleDecodeEffect

    data object ShowPayWall : CycleDecodeEffect
}
