/*
 * Renders a monthly productivity calendar in Compose, stacked top to bottom as a centered month
 * title with an optional info button, three cards counting each block type, a row of weekday
 * letters, and a grid of day cells showing each day's block image or an empty badge above a
 * colored day number. ShareCalendarImage puts that content at a fixed width and adds a footer with
 * the app logo, name, tagline and a QR image. StoryCalendarImage shrinks the share image to three
 * quarters of its size, both in the space it takes and in how it is drawn. The first day of the
 * week is read once and passed to both the weekday row and the grid so their columns line up.
 * sampleCalendar builds one fixed month of data in which every day gets a type and most days get a
 * block.
 */
package lannozo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.gartavio.womancalendar.R
import app.date.DateFormatter
import org.threeten.bp.DayOfWeek
import org.threeten.bp.YearMonth
import org.threeten.bp.temporal.WeekFields
import app.productivity.ProductivityBlock
import app.productivity.ProductivityCalendar
import app.productivity.ProductivityDay
import lannozo.ui.ui
import theme.AppTheme
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Size shared by day-cell block images and the empty badge, so cells with and without data are
 * equally tall and grid rows stay even.
 */
private val CellIconSize = 36.dp
private val CountIconSize = 32.dp

@Composable
fun ProductivityCalendarContent(
    modifier: Modifier = Modifier,
    calendar: ProductivityCalendar,
    onOverviewClick: (() -> Unit)? = null
) {
    // The same value must go to both WeekdayHeader and CalendarGrid; if they differed, day numbers
    // would sit under the wrong weekday letters.
    val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background.main)
            .padding(horizontal = 4.dp)
    ) {
        MonthHeader(
            month = calendar.month,
            onOverviewClick = onOverviewClick
        )

        BlockCountsRow(calendar = calendar)

        WeekdayHeader(week = firstDayOfWeek)

        CalendarGrid(calendar = calendar, week = firstDayOfWeek)
    }
}

@Composable
fun ShareCalendarImage(
    modifier: Modifier = Modifier,
    calendar: ProductivityCalendar
) {
    // A fixed 360dp width makes the shared image the same size on every screen; the inner
    // content's fillMaxWidth fills this width minus the padding.
    Column(
        modifier = modifier
            .width(360.dp)
            .background(AppTheme.colors.background.main)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        ProductivityCalendarContent(calendar = calendar)
        ShareFooter()
    }
}

@Composable
private fun ShareFooter() {
    // SpaceBetween pushes the logo group to the left edge and the QR box to the right, inside a
    // fixed 64dp height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(AppTheme.colors.surfaces.container)
                    .border(
                        width = 1.dp,
                        color = AppTheme.colors.border.primary,
                        shape = RoundedCornerShape(10.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_logo_heart),
                    contentDescription = null,
                    modifier = Modifier.size(26.dp)
                )
            }
            Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(
                    text = stringResource(id = R.string.app_name),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.subtitle
                )
                Text(
                    text = stringResource(id = R.string.productivity_calendar_share_tagline),
                    color = AppTheme.colors.textSecondary,
                    fontSize = 10.sp,
                    style = AppTheme.typography.caption
                )
            }
        }
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(AppTheme.colors.surfaces.container)
                .padding(4.dp)
        ) {
            Image(
                painter = painterResource(id = R.drawable.img_clover_share_qr),
                contentDescription = null,
                modifier = Modifier.size(40.dp)
            )
        }
    }
}

@Composable
fun StoryCalendarImage(
    modifier: Modifier = Modifier,
    calendar: ProductivityCalendar
) {
    Box(
        modifier = modifier
            .layout { measurable, constraints ->
                // Measure content at natural size with no constraints
                val placeable = measurable.measure(Constraints())
                // Example: content measured at 1080 by 1500 px reports a layout of 810 by 1125 px.
                // Because it is measured with unbounded constraints, the limits passed in by the
                // parent do not shrink the content before scaling.
                val scale = 0.75f
                // Layout container is scaled size — this is the actual layout size
                val scaledWidth = (placeable.width * scale).roundToInt()
                val scaledHeight = (placeable.height * scale).roundToInt()
                layout(scaledWidth, scaledHeight) {
                    // graphicsLayer visually scales content from top-left corner
                    placeable.placeWithLayer(0, 0) {
                        scaleX = scale
                        scaleY = scale
                        // With the origin at the top-left, the scaled drawing starts at (0, 0) and
                        // exactly fills the reported bounds. With the default center origin, a
                        // 1080 px wide drawing would shrink toward its middle and start 135 px in,
                        // outside the 810 px box.
                        transformOrigin = TransformOrigin(0f, 0f)
                    }
                }
            }
    ) {
        ShareCalendarImage(calendar = calendar)
    }
}

@Composable
private fun WeekdayHeader(week: DayOfWeek) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, end = 8.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // DayOfWeek.plus wraps around the week, so for a Monday start i = 6 gives Sunday, and
            // for a Sunday start i = 1 gives Monday.
            for (i in 0 until 7) {
                val day = week.plus(i.toLong())
                // Weekend is fixed as Saturday and Sunday whatever the locale, and those letters
                // are drawn in the dimmer tertiary color.
                val isWeekend = day == DayOfWeek.SATURDAY || day == DayOfWeek.SUNDAY
                Text(
                    text = DateFormatter.formatWeekdayNarrow(day).uppercase(Locale.getDefault()),
                    color = if (isWeekend)
                        AppTheme.colors.textTertiary
                    else
                        AppTheme.colors.textPrimary,
                    fontSize = 10.sp,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.caption,
                    modifier = Modifier.weight(1f)
                )
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(AppTheme.colors.divider)
        )
    }
}

@Composable
private fun BlockCountsRow(calendar: ProductivityCalendar) {
    // IntrinsicSize.Min makes the row as tall as the tallest card's content, and each card's
    // fillMaxHeight then stretches every card to that height, even when one name wraps to more
    // lines.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(start = 8.dp, end = 8.dp, top = 4.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Equal weights split the row into three equal widths in a fixed order, each with its own
        // count from the calendar.
        BlockCountCard(
            block = ProductivityBlock.LEAVE_ME_ALONE,
            count = calendar.countLeaveMeAlone(),
            modifier = Modifier.weight(1f)
        )
        BlockCountCard(
            block = ProductivityBlock.LOW_PATIENCE,
            count = calendar.countLowPatience(),
            modifier = Modifier.weight(1f)
        )
        BlockCountCard(
            block = ProductivityBlock.UNSTOPPABLE,
            count = calendar.countUnstoppable(),
            modifier = Modifier.weight(1f)
        )
    }
}

@Composable
private fun BlockCountCard(
    block: ProductivityBlock,
    count: Int,
    modifier: Modifier = Modifier
) {
    // ui() supplies the name and image resource ids used below for this block.
    val ui = block.ui()
    Column(
        modifier = modifier
            .fillMaxHeight()
            .border(
                width = 1.dp,
                color = AppTheme.colors.divider,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(start = 12.dp, end = 12.dp, top = 8.dp, bottom = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = ui.nameRes).uppercase(Locale.getDefault()),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textTertiary,
            fontSize = 10.sp,
            letterSpacing = 0.5.em,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.label
        )
        // The weighted spacer takes all leftover height, so in cards stretched to equal height the
        // count row sits at the bottom and lines up across cards; the fixed 8dp spacer keeps a
        // minimum gap when there is no leftover height.
        Spacer(modifier = Modifier.weight(1f))
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = ui.imageRes),
                contentDescription = null,
                modifier = Modifier.size(CountIconSize)
            )
            // The count goes through a string resource as a format argument, not a plain toString.
            Text(
                text = stringResource(id = R.string.productivity_calendar_count, count),
                fontSize = 20.sp,
                color = AppTheme.colors.textPrimary,
                letterSpacing = 0.15.em,
                style = AppTheme.typography.display
            )
        }
    }
}

@Composable
private fun CalendarGrid(calendar: ProductivityCalendar, week: DayOfWeek) {
    // Empty cells before the first day so it lands under its weekday column
    val leading = calendar.month.atDay(1).dayOfWeek.value - week.value
    // DayOfWeek.value runs from 1 for Monday to 7 for Sunday, so the difference can be negative
    // and floorMod brings it into 0..6. For a month starting on Sunday with a Monday week start, 7
    // - 1 = 6 blanks; for a month starting on Monday with a Sunday week start, 1 - 7 = -6, which
    // floorMod turns into 1 blank.
    val firstOffset = Math.floorMod(leading, 7)

    val cells = mutableListOf<ProductivityDay?>()
    repeat(firstOffset) { cells.add(null) }
    // Days are placed by their position in the list, not by their dates, so the grid is only right
    // when calendar.days starts at day 1 and runs in date order.
    cells.addAll(calendar.days)

    // The last row may be short: 6 blanks plus 31 days make 37 cells, which is five full rows and
    // a last row of 2.
    val rows = cells.chunked(7)

    Column(
        modifier = Modifier
            .padding(start = 4.dp, end = 4.dp, top = 4.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        for (row in rows) {
            Row(modifier = Modifier.fillMaxWidth()) {
                for (day in row) {
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        // Null entries are the leading blanks; their weighted Box is still placed
                        // so later cells keep their columns.
                        if (day != null) {
                            DayCell(day = day)
                        }
                    }
                }
                // Weighted spacers fill out a short final row so its cells keep the same width and
                // columns as full rows.
                repeat(7 - row.size) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

@Composable
private fun DayCell(day: ProductivityDay) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A day without a block shows the empty badge instead, at the same size.
        if (day.block != null) {
            val ui = day.block.ui()
            Image(
                painter = painterResource(id = ui.imageRes),
                contentDescription = null,
                modifier = Modifier.size(CellIconSize)
            )
        } else {
            NoDataBadge()
        }
        Text(
            text = day.date.dayOfMonth.toString(),
            color = dayNumberColor(day.dayType),
            fontSize = 12.sp,
            style = AppTheme.typography.body
        )
    }
}

@Composable
private fun NoDataBadge() {
    // The badge image follows the theme's light or dark mode.
    val drawableRes = if (AppTheme.colors.isLight)
        R.drawable.img_productivity_calendar_empty_light
    else
        R.drawable.img_productivity_calendar_empty_dark
    Image(
        painter = painterResource(id = drawableRes),
        contentDescription = null,
        modifier = Modifier.size(CellIconSize)
    )
}

@Composable
private fun dayNumberColor(dayType: Int): Color = when (dayType) {
    1 -> AppTheme.colors.cycle.period
    2,
    3 -> AppTheme.colors.cycle.fertile
    else -> AppTheme.colors.textPrimary
}

@Composable
private fun MonthHeader(
    month: YearMonth,
    onOverviewClick: (() -> Unit)?
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This 24dp spacer matches the 24dp slot at the other end, either the info button or the
        // spacer in the else branch, so the weighted title stays centered whether or not a click
        // handler is given.
        Spacer(modifier = Modifier.size(24.dp))
        Text(
            text = DateFormatter.formatMonthWithYear(month.atDay(1)),
            modifier = Modifier.weight(1f),
            style = AppTheme.typography.title,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            color = AppTheme.colors.textTitle,
            letterSpacing = 0.5.em,
            textAlign = TextAlign.Center
        )
        if (onOverviewClick != null) {
            IconButton(
                onClick = onOverviewClick,
                modifier = Modifier.size(24.dp)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = null
                )
            }
        } else {
            Spacer(modifier = Modifier.size(24.dp))
        }
    }
}

fun sampleCalendar(): ProductivityCalendar {
    val month = YearMonth.of(2026, 3)
    val blockTypes = listOf(
        ProductivityBlock.LEAVE_ME_ALONE,
        ProductivityBlock.UNSTOPPABLE,
        ProductivityBlock.LOW_PATIENCE
    )
    // Example: day 5 gets type 1, day 15 gets type 3, and day 10 gets type 0; type 2 is never
    // produced here.
    val days = (1..month.lengthOfMonth()).map { dayOfMonth ->
        val isPeriod = dayOfMonth in 4..8
        val isFertile = dayOfMonth in 13..19
        val dayType = when {
            isPeriod -> 1
            isFertile -> 3
            else -> 0
        }
        val date = month.atDay(dayOfMonth)
        // Days 1 to 3 have no block. Otherwise the index changes every ten days: days 4 to 10 give
        // (d-1)/10 = 0, LEAVE_ME_ALONE; days 11 to 20 give 1, UNSTOPPABLE; days 21 to 30 give 2,
        // LOW_PATIENCE; and day 31 gives 3 % 3 = 0, which wraps back to LEAVE_ME_ALONE.
        val block = if (dayOfMonth <= 3) null else blockTypes[((dayOfMonth - 1) / 10) % blockTypes.size]
        ProductivityDay(date = date, block = block, dayType = dayType)
    }
    return ProductivityCalendar(month = month, days = days)
}
