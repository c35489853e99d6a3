package dailytasks.ui

import androidx.compose.ui.graphics.Color

/**
 * Fill, border and text colors kept together, for the day cells of DailyTasksWeekDay.
 */
internal data class DayColors(val fill: Color, val border: Color, val text: Color)
