// Stand-in for kotlinx.coroutines.rx2.rxMaybe (obfuscated package)
package mm0

import io.reactivex.Maybe
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun <T> rxMaybe(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> T?
): Maybe<T> = kotlinx.coroutines.rx2.rxMaybe(context, block)
