package app.ixnenex.mvi

/**
 * Result is posted after a close request. ShowPayWall is posted when the profile flag is unset.
 */
sealed interface IxneNexEffect {

    data object Result : IxneNexEffect

    data object ShowPayWall : IxneNexEffect
}
