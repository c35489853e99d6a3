/*
 * Collects a flow while the screen's lifecycle is at least minState. Each value is passed,
 * together with the stored Context, to the data source's handle method, and collection restarts
 * whenever the lifecycle returns to minState.
 */
package app.otp

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class ContextLifecycleCollector(
    private val owner: ContextCollectingScreen,
    private val minState: Lifecycle.State,
    private val flow: kotlinx.coroutines.flow.Flow<Any?>,
    private val dataSource: ScreenDataSource,
    private val context: Context,
) {

    suspend fun collect() {
        owner.repeatOnLifecycle(minState) {
            flow.collect { data ->
                dataSource.handle(data, context)
            }
        }
    }
}
