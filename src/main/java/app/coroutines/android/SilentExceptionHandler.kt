package app.coroutines.android

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * This coroutine exception handler never throws exceptions.
 * @see CoroutineExceptionHandler
 */
class SilentExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    @Volatile
    private var _preHandler: Any? = this

    // Every exception is ignored.
    override fun handleException(context: CoroutineContext, exception: Throwable) {}
}
