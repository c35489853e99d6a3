/*
 * Keeps composable lambdas as properties of one object, so each lambda is one instance for the
 * life of the process and is not rebuilt on recomposition. The private functions behind them
 * render DailyTasksContent from createPreviewState. Each varies only completedToday, the date or
 * the task list, which allows several screen states to be shown side by side.
 */
package dailytasks.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.CloverThemeAccessor
import com.gartavio.womancalendar.R

// Composable lambdas shared by the daily tasks screen and its previews.
internal object DailyTasksScreenComposables {
    /**
     * Runs in a lazy list item scope. It pushes EmptyState down by getHeaderHeight() so it starts
     * below the header area.
     */
    val itemLambda: @Composable LazyItemScope.() -> Unit = { EmptyStateItem() }
    val closeIconLambda: @Composable () -> Unit = { CloseIcon() }
    private val toolbarLambda0: @Composable () -> Unit = { ToolbarTitle0() }
    private val toolbarLambda2: @Composable () -> Unit = { ToolbarTitle2() }
    private val toolbarLambda6: @Composable () -> Unit = { ToolbarTitle6() }
    private val filterLambda: @Composable () -> Unit = { EmptyFilterPreview() }
    private val previousDayLambda: @Composable () -> Unit = { PreviousDayPreview() }
    private val nextDayLambda: @Composable () -> Unit = { NextDayPreview() }

    @Composable
    private fun EmptyStateItem() {
        EmptyState(modifier = Modifier.padding(top = getHeaderHeight()))
    }

    /**
     * These three states differ only in completedToday: 0, 2 and 6.
     */
    @Composable private fun ToolbarTitle0() { DailyTasksContent(createPreviewState(completedToday = 0)) }
    @Composable private fun ToolbarTitle2() { DailyTasksContent(createPreviewState(completedToday = 2)) }
    @Composable private fun ToolbarTitle6() { DailyTasksContent(createPreviewState(completedToday = 6)) }
    /**
     * This state moves one day forward with 0 completed. PreviousDayPreview goes one day back with
     * 2 completed, so both date directions are covered.
     */
    @Composable private fun NextDayPreview() {
        DailyTasksContent(createPreviewState(completedToday = 0, date = getPreviewDate().plusDays(1)))
    }
    @Composable private fun PreviousDayPreview() {
        DailyTasksContent(createPreviewState(completedToday = 2, date = getPreviewDate().minusDays(1)))
    }
    /**
     * A 24dp close icon tinted with textPrimary. It has no contentDescription, so screen readers
     * get no label from this icon itself.
     */
    @Composable private fun CloseIcon() {
        Icon(
            painter = painterResource(R.drawable.ic_close_black),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = CloverThemeAccessor.colors.textPrimary,
        )
    }

    // Preview state with an empty task list.
    @Composable
    private fun EmptyFilterPreview() {
        // copy keeps every other preview field and only clears tasks, so the list is empty while
        // completedToday stays 0.
        val state = createPreviewState(completedToday = 0).copy(tasks = emptyList())
        DailyTasksContent(state)
    }
}
