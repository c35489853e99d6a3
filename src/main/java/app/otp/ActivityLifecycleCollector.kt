/*
 * Collects a flow only while the activity's lifecycle is at least minState and hands each event to
 * the RedirectActivity. It can also be launched directly as a suspend block on a coroutine scope,
 * where it does the same thing.
 */
package app.otp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import spay.sdk.RedirectActivity

internal class ActivityLifecycleCollector(
    private val owner: androidx.appcompat.app.AppCompatActivity,
    private val minState: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val activity: RedirectActivity,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Run as a launched block (RedirectActivityInitializer): collects as collect() does.
     */
    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        // Suspends until the owner is destroyed. Collection is cancelled below minState and
        // restarts each time the lifecycle reaches minState again.
        owner.repeatOnLifecycle(minState) {
            flow.collect { event ->
                activity.invoke(event)
            }
        }
    }
}
