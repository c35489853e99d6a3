/*
 * Draws one day cell of a week strip as a column: a weekday label (or an uppercased today label),
 * a 40 dp day-number circle with an optional selection ring, and a slot for an event dot. The
 * circle's fill, border and number colors come from dayColors. It starts from a neutral
 * transparent style and replaces it based on the cycle day's type, whether the date is after
 * today, and whether the cycle's start date is after today. When the cell is enabled, a tap on it
 * or on its circle reports the date through onDateSelect. When disabled, the whole cell is faded.
 */
package dailytasks.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.CloverThemeAccessor
import app.theme2.ColorPalette
import com.gartavio.womancalendar.R
import app.cycle3.CycleDay
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import app.date.DateFormatter
import java.util.Locale

@Composable
fun DailyTasksWeekDay(
    modifier: Modifier = Modifier,
    date: LocalDate,
    today: LocalDate,
    cycleDay: CycleDay? = null,
    isSelected: Boolean = false,
    isEnabled: Boolean = true,
    hasEvent: Boolean = false,
    onDateSelect: (LocalDate) -> Unit = {},
) {
    // Compares by value, so any LocalDate on the same calendar day counts as today.
    val isToday = date == today
    val isWeekendDay =
        (date.dayOfWeek == DayOfWeek.SATURDAY || date.dayOfWeek == DayOfWeek.SUNDAY)
    // Resolved once before layout so the circle's fill, border and number share one DayColors; a
    // null cycleDay gives the default transparent style.
    val colors = dayColors(date, today, cycleDay)
    // The outer clickable has its own remembered interaction source and no indication, so tapping
    // the label or the space below the circle selects the date without a ripple; isEnabled gates
    // both this click and the alpha.
    Column(
        modifier = modifier
            .defaultMinSize(minWidth = minDayHeight)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = isEnabled,
            ) { onDateSelect(date) }
            .alpha(if (isEnabled) EnabledAlpha else DisabledAlpha)
            .padding(bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The fixed 16 dp height keeps the circle row aligned across cells whether the label shows
        // the weekday or the today text.
        Box(
            modifier = Modifier.height(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = if (isToday) {
                    stringResource(id = R.string.day_info_today).uppercase(Locale.getDefault())
                } else DateFormatter.formatWeekdayShort(date),
                modifier = Modifier.requiredWidth(minDayWidth),
                color = when {
                    // Weekend coloring is skipped for today, so a Sunday that is today keeps the
                    // regular label color.
                    isWeekendDay && !isToday -> CloverThemeAccessor.colors.weekendColor
                    else -> CloverThemeAccessor.colors.c2
                },
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = when {
                    isToday -> CloverThemeAccessor.typography.captionEmphasized.copy(letterSpacing = 0.5.sp)
                    else -> CloverThemeAccessor.typography.caption
                },
            )
        }
        Box(
            modifier = Modifier.size(40.dp),
            contentAlignment = Alignment.Center,
        ) {
            // At 42 dp inside a 40 dp box, requiredSize lets the ring exceed its parent, so it
            // sits 1 dp outside the circle on each side.
            if (isSelected) {
                // Selection ring drawn slightly outside the day circle
                Box(
                    modifier = Modifier
                        .requiredSize(42.dp)
                        .border(
                            1.dp,
                            when {
                                CloverThemeAccessor.colors.isLight -> ColorPalette.selectionLight
                                else -> ColorPalette.selectionDark
                            },
                            CircleShape,
                        )
                )
            }
            // Clip comes before background and border, so the fill is round; this inner clickable
            // also calls onDateSelect, with the default indication.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(colors.fill)
                    .border(1.dp, colors.border, CircleShape)
                    .clickable(enabled = isEnabled) { onDateSelect(date) },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = date.dayOfMonth.toString(),
                    color = colors.text,
                    style = when {
                        isToday -> CloverThemeAccessor.typography.body.copy(fontWeight = FontWeight.Bold)
                        else -> CloverThemeAccessor.typography.body
                    }
                )
            }
        }
        // The 8 dp slot is laid out even without an event, so every cell keeps the same height.
        Box(
            modifier = Modifier.height(8.dp),
            contentAlignment = Alignment.Center,
        ) {
            if (hasEvent) {
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(CloverThemeAccessor.colors.indicatorColor)
                )
            }
        }
    }
}

// Background, border and text colors of the day circle for the given cycle day
@Composable
private fun dayColors(date: LocalDate, today: LocalDate, cycleDay: CycleDay?): DayColors {
    val colors = CloverThemeAccessor.colors
    // Transparent fill, c11 border and c2 text; kept for a null cycleDay and for any dayType other
    // than 1 to 4.
    var dayColors = DayColors(Color.Transparent, colors.c11, colors.c2)
    cycleDay?.let { cycleDay ->
        val isAfterToday = date.isAfter(today)
        // This checks the cycle's start date, not this cell's date. With today on the 10th and a
        // cycle starting on the 12th, it is true for every day of that cycle.
        val isAfterPredictedCycle = cycleDay.cycleInfo.cycleEntity.startDate.isAfter(today)
        val periodColor = when {
            colors.isLight -> ColorPalette.periodLight
            else -> ColorPalette.periodDark
        }
        val fertileColor = when {
            colors.isLight -> ColorPalette.fertileLight
            else -> ColorPalette.fertileDark
        }
        dayColors = when (cycleDay.dayType) {
            1 -> {
                val color = when {
                    // Secondary is used only when the cycle entity id is -1 and its start is not
                    // after today. Days after today then get an outline with a colored number;
                    // other days get a filled circle with a white number.
                    cycleDay.cycleInfo.cycleEntity.id == -1 && !isAfterPredictedCycle -> colors.cyclePhase.secondary
                    else -> colors.cyclePhase.primary
                }
                when {
                    isAfterToday -> DayColors(Color.Transparent, color, color)
                    else -> DayColors(color, color, colors.white.main)
                }
            }
            2 -> when {
                // A cycle starting after today gets a fertile-color fill with an accent border and
                // number; otherwise the circle is filled with accent and shows a white number.
                isAfterPredictedCycle -> DayColors(
                    fertileColor,
                    colors.cyclePhase.accent,
                    colors.cyclePhase.accent
                )
                else -> DayColors(
                    colors.cyclePhase.accent,
                    colors.cyclePhase.accent,
                    colors.white.main
                )
            }
            3 -> when {
                // A cycle starting after today gets only a period-color outline with an accent
                // number; otherwise the circle is filled with the period color and uses c1 text.
                isAfterPredictedCycle -> DayColors(
                    Color.Transparent,
                    periodColor,
                    colors.cyclePhase.accent
                )
                else -> DayColors(
                    periodColor,
                    periodColor,
                    colors.c1
                )
            }
            // This type ignores both date checks.
            4 -> DayColors(
                colors.c11,
                colors.c11,
                colors.c1
            )
            else -> dayColors
        }
    }
    return dayColors
}

/**
 * requiredWidth pins the label to exactly 64 dp even in a narrower cell, and maxLines = 1 keeps
 * its text on one line.
 */
private val minDayWidth = 64.dp

/**
 * Passed as the column's minimum width, so each cell is at least 48 dp wide.
 */
private val minDayHeight = 48.dp

/**
 * Applied to the whole column, so the label, circle and event dot fade together when disabled.
 */
private const val EnabledAlpha = 1.0f

private const val DisabledAlpha = 0.3f

private val previewDate = LocalDate.of(2025, 8, 25)
