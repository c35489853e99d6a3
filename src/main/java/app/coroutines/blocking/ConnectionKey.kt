/*
 * Context key type for ConnectionContextElement; without its own equals, each instance is a
 * distinct key, so lookups need the same instance that stored the element.
 */
package app.coroutines.blocking

import kotlin.coroutines.CoroutineContext

internal class ConnectionKey : CoroutineContext.Key<ConnectionContextElement>
