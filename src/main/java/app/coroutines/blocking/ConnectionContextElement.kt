/*
 * Coroutine context element that carries a ConnectionWrapper under whatever key its creator passes
 * in.
 */
package app.coroutines.blocking

import kotlin.coroutines.CoroutineContext

internal class ConnectionContextElement(
    override val key: CoroutineContext.Key<ConnectionContextElement>,
    val connection: ConnectionWrapper,
) : CoroutineContext.Element
