package app.ixnenex

/**
 * Posted as Orbit side effects by IxneNexViewModel, not sent in as intents.
 */
sealed interface IxneNexIntent {
    data object Result : IxneNexIntent
    data object ShowPayWall : IxneNexIntent
}
