/*
 * Sealed base for main-thread coroutine dispatchers that can also schedule delays and that supply
 * an immediate variant.
 */
package app.coroutines.android

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
sealed class AbstractMainDispatcher : CoroutineDispatcher(), Delay {

    abstract fun asImmediateDispatcher(): AbstractMainDispatcher

}
