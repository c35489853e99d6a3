package support.mvi

/**
 * One-off navigation events of the not-alone screen; the screen turns each into a callback.
 */
sealed interface BeldeLorSideEffect {
    data object Back : BeldeLorSideEffect
    data object Skip : BeldeLorSideEffect
    data object Continue : BeldeLorSideEffect
}
