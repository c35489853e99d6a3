/*
 * Draws a swipeable strip of weeks that covers dateRange, with one pager page per week and seven
 * day cells on each page. Page k starts k weeks after the week that contains dateRange.start. The
 * selected date chooses the page shown, and the pager scrolls when the selection moves to another
 * week. Every page change reports that week's first day through onWeekDateClick. Tapping a day
 * cell reports its date through onDateClick.
 */
package dailytasks.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cycle3.CycleDay as DailyTaskInfo
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.temporal.TemporalAdjusters
import org.threeten.bp.temporal.WeekFields

private val weekHeight = 96.dp

@Composable
fun DailyTasksWeek(
    modifier: Modifier = Modifier,
    selectedDate: LocalDate,
    today: LocalDate,
    dateRange: ClosedRange<LocalDate>,
    dayMap: Map<LocalDate, DailyTaskInfo?> = emptyMap(),
    markedDates: Set<LocalDate> = emptySet(),
    onDateClick: (LocalDate) -> Unit = {},
    onWeekDateClick: (LocalDate) -> Unit = {},
) {
    // Pager state is recreated whenever the date range changes
    key(dateRange) {
        val firstWeekDate = remember(dateRange) { startOfWeek(dateRange.start) }
        // Suppose weeks start on Monday, the range starts on a Wednesday and it ends 13 days later
        // on a Tuesday. The end's week start is 14 days after firstWeekDate, which gives 2 weeks
        // between them and 3 pages.
        val pageCount = remember(dateRange) {
            (ChronoUnit.WEEKS.between(firstWeekDate, startOfWeek(dateRange.endInclusive))).toInt() + 1
        }
        val selectedWeek = startOfWeek(selectedDate)
        // coerceIn places a selected date outside the range on the first or last page.
        val initialPage = ChronoUnit.WEEKS.between(firstWeekDate, selectedWeek).toInt()
            .coerceIn(0, pageCount - 1)
        // initialPage is read only when the state is created; later selection changes reach the
        // pager through the effect below.
        val pagerState = rememberPagerState(initialPage = initialPage, pageCount = { pageCount })
        // This restarts whenever the selected week maps to a different page. The check skips an
        // animation when the user has already swiped there.
        LaunchedEffect(initialPage) {
            if (pagerState.currentPage != initialPage) {
                pagerState.animateScrollToPage(initialPage)
            }
        }
        LaunchedEffect(pagerState) {
            // snapshotFlow emits the current page when collection starts, so onWeekDateClick fires
            // once on entry. It fires again after each swipe and after each programmatic scroll.
            snapshotFlow { pagerState.currentPage }
                .collect { page -> onWeekDateClick(firstWeekDate.plusWeeks(page.toLong())) }
        }
        HorizontalPager(
            state = pagerState,
            modifier = modifier
                .fillMaxWidth()
                .height(weekHeight)
        ) { page ->
            val weekStart = firstWeekDate.plusWeeks(page.toLong())
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp, horizontal = 12.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // All seven cells are drawn even outside dateRange; those cells are disabled. A
                // date missing from dayMap gets a null cycleDay.
                for (dayOffset in 0..6) {
                    val date = weekStart.plusDays(dayOffset.toLong())
                    DailyTasksWeekDay(
                        modifier = Modifier.weight(1f),
                        date = date,
                        today = today,
                        cycleDay = dayMap[date],
                        isSelected = date == selectedDate,
                        isEnabled = dateRange.contains(date),
                        hasEvent = markedDates.contains(date),
                        onDateSelect = onDateClick
                    )
                }
            }
        }
    }
}

/**
 * This returns the given date if it already falls on the locale's first weekday. Otherwise it
 * returns the nearest earlier such day, for example a Thursday maps to the Monday three days
 * before it when weeks start on Monday.
 */
private fun startOfWeek(date: LocalDate): LocalDate {
    val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    return date.with(TemporalAdjusters.previousOrSame(firstDayOfWeek))
}

private val anchorDate = LocalDate.of(2025, 8, 25)
