package support.mvi

/**
 * One-off navigation events of the not-alone screen; the screen turns each into a callback.
 */
sealed interface NotAloneSideEffect {
    data object Back : NotAloneSideEffect
    data object Skip : NotAloneSideEffect
    data object Continue : NotAloneSideEffect
}
