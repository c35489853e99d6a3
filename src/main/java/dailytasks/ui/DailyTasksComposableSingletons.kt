/*
 * Holds one composable lambda that renders DailyTasksContent and exposes it read-only through
 * lambda.
 */
package dailytasks.ui

import androidx.compose.runtime.Composable

object DailyTasksComposableSingletons {
    private var composableLambda: @Composable () -> Unit = {
        DailyTasksContent()
    }

    val lambda: @Composable () -> Unit
        get() = composableLambda
}
