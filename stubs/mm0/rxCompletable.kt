// Stand-in for kotlinx.coroutines.rx2.rxCompletable (obfuscated package)
package mm0

import io.reactivex.Completable
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun rxCompletable(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Completable = kotlinx.coroutines.rx2.rxCompletable(context, block)
