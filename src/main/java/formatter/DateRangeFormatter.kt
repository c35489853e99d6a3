package formatter

import android.content.Context
import app.date.DateFormatter
import org.threeten.bp.LocalDate

object DateRangeFormatter {
    /** The app's date range, with the year on both dates when withYear is true. */
    fun format(context: Context, start: LocalDate, end: LocalDate, withYear: Boolean): String =
        DateFormatter.formatDateRangeOptionalYear(context, start, end, withYear)
}
