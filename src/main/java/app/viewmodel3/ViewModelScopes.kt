package app.viewmodel3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Creates a [CloseableCoroutineScope] bound to the immediate [Dispatchers.Main],
 * or to [EmptyCoroutineContext] where no main dispatcher is available.
 */
internal fun createViewModelScope(): CloseableCoroutineScope {
    // Reading Dispatchers.Main throws when no main dispatcher is available. Both exception types
    // fall back to an empty context, so the scope is still created.
    val mainContextJob: CoroutineContext = try {
        Dispatchers.Main.immediate
    } catch (e: NotImplementedError) {
        EmptyCoroutineContext
    } catch (e: IllegalStateException) {
        EmptyCoroutineContext
    }
    // SupervisorJob: a failing child does not cancel its siblings or the scope itself.
    return CloseableCoroutineScope(mainContextJob + SupervisorJob());
}
