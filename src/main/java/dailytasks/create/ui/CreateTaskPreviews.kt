/*
 * Renders CreateTaskScreen in Compose previews for several CreateTaskState setups and defines
 * reusable icon and button-label slots styled through CloverThemeAccessor. Every preview builds
 * its state from the single PREVIEW_DATE value, so the start, instance and end dates stay
 * consistent across previews.
 */
package dailytasks.create.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.createtask.CreateTaskState
import app.createtask.WarningType
import app.theme2.CloverThemeAccessor
import com.gartavio.womancalendar.R
import dailytasks.model.RepeatType
import dailytasks.model.TaskInstanceEntity
import dailytasks.model.TaskSeriesEntity
import dailytasks.ui.DailyTaskIcon

/**
 * Evaluated once when the file's top-level properties initialize, so every preview shares this
 * date rather than calling getDefaultDate again.
 */
private val PREVIEW_DATE = getDefaultDate()

@Preview
@Composable
private fun TaskScreenPreview() {
    val date = PREVIEW_DATE
    // The only preview that passes a warning (EMPTY_NAME), while the state's name stays at its
    // default.
    CreateTaskScreen(state = CreateTaskState(date = date), warning = WarningType.EMPTY_NAME)
}

@Preview
@Composable
private fun DefaultTaskPreview() {
    val date = PREVIEW_DATE
    CreateTaskScreen(state = CreateTaskState(date = date))
}

/**
 * A null contentDescription makes accessibility services treat the icon as decorative; its size is
 * fixed at 24dp and its tint comes from the theme's iconTint.
 */
internal val closeIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_close_black),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = CloverThemeAccessor.colors.iconTint
    )
}

/**
 * Uses the same decorative, 24dp, theme-tinted setup as closeIcon with a different drawable.
 */
internal val deleteIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_delete),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = CloverThemeAccessor.colors.iconTint
    )
}

/**
 * The RowScope receiver means this can only be invoked from row-scoped content such as a button's
 * content slot; the platform android.R.string.ok follows the device locale.
 */
internal val okButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(android.R.string.ok),
        style = CloverThemeAccessor.typography.button,
        color = CloverThemeAccessor.colors.accent
    )
}

/**
 * Mirrors okButtonText but uses the platform cancel string.
 */
internal val cancelButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(android.R.string.cancel),
        style = CloverThemeAccessor.typography.button,
        color = CloverThemeAccessor.colors.accent
    )
}

@Preview
@Composable
private fun BedtimePreview() {
    val date = PREVIEW_DATE
    val state = CreateTaskState(
        date = date,
        name = "Go to bed at 23:00",
        iconKey = DailyTaskIcon.BED.key,
        colorKey = "blue"
    )

    CreateTaskScreen(state = state)
}

@Preview
@Composable
private fun BedtimeDailyPreview() {
    val date = PREVIEW_DATE
    // endDate is one calendar month after the start, and plusMonths clamps to the last valid day,
    // so Jan 31 becomes Feb 28, or Feb 29 in a leap year.
    val state = CreateTaskState(
        date = date,
        name = "Go to bed at 23:00",
        iconKey = DailyTaskIcon.BED.key,
        colorKey = "blue",
        repeatType = RepeatType.DAILY,
        isEndDateEnabled = true,
        endDate = PREVIEW_DATE.plusMonths(1)
    )
    CreateTaskScreen(state = state)
}

@Preview
@Composable
private fun FolicAcidPreview() {
    val date = PREVIEW_DATE
    // instance.seriesId and series.id are both 1, and both carry the same name, icon, color and
    // date, so they describe one consistent task.
    val state = CreateTaskState(
        date = date,
        name = "Take folic acid",
        iconKey = DailyTaskIcon.PILL.key,
        colorKey = "deep_blue",
        repeatType = RepeatType.DAILY,
        instance = TaskInstanceEntity(
            id = 1,
            seriesId = 1,
            date = PREVIEW_DATE,
            name = "Take folic acid",
            iconKey = DailyTaskIcon.PILL.key,
            colorKey = "deep_blue"
        ),
        series = TaskSeriesEntity(
            id = 1,
            name = "Take folic acid",
            iconKey = DailyTaskIcon.PILL.key,
            colorKey = "deep_blue",
            repeatType = RepeatType.DAILY,
            startDate = PREVIEW_DATE,
            analyticsKey = "custom"
        )
    )
    CreateTaskScreen(state = state)
}
