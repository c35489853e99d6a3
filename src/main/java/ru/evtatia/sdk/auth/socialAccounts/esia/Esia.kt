package ru.evtatia.sdk.auth.socialAccounts.esia

/**
 * Sign-in through the public services portal: what the screen shows, what it is told to do and
 * the one-off effects it answers with.
 */
interface Esia {

    /** A one-off effect of the flow. */
    interface Effect
}

/** The effects as the controller names them. */
typealias EsiaEffect = Esia.Effect

/** State of the flow: the content screen, or waiting for the answer from the portal. */
sealed interface EsiaState

object ContentState : EsiaState

object LoadingState : EsiaState

/** Actions the flow reduces. */
interface EsiaAction

/** The screen was shown and the flow starts. */
object InitAction : EsiaAction

/** The screen was opened without a deeplink from the portal. */
object NoDeeplinkAction : EsiaAction

/** The user leaves the flow. */
object ExitAction : EsiaAction

/** Opens the authorization page of the portal. */
object EsiaStartEffect : Esia.Effect

/** The flow is over and the screen can close. */
object ReadyAction : Esia.Effect
