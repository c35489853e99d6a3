/*
 * A suspending function object that takes a coroutine scope. Each time it is invoked, it builds a
 * new AuxTokenIssueAction from its title, scopes and subtitle, in that order, and hands the action
 * to its ActionHandler.
 */
package ru.evtatia.sdk.auth.auxToken.presentation

import actions.ActionHandler
import kotlinx.coroutines.CoroutineScope
import ru.evtatia.sdk.auth.api.model.Scope
import ru.evtatia.sdk.auth.auxToken.AuxTokenIssueAction

internal class EmitStateLambda(
    private val channel: ActionHandler,
    private val title: String,
    private val scopes: List<Scope>,
    private val subtitle: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        channel.handle(
            AuxTokenIssueAction(
                title,
                scopes,
                subtitle
            )
        )
    }
}
