/*
 * The side effects CycleDecodeViewModel posts: Result when closing, or the paywall.
 */
package app.ixnenex

sealed interface CycleDecodeIntent {
    data object Result : CycleDecodeIntent
    data object ShowPayWall : CycleDecodeIntent
}
