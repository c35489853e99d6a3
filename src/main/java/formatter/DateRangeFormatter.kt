package formatter

import android.content.Context
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

object DateRangeFormatter {
    /**
     * "1 Mar – 28 Mar"; the year is added to both dates when withYear is true.
     */
    fun format(context: Context, start: LocalDate, end: LocalDate, withYear: Boolean): String {
        val locale = context.resources.configuration.locales[0] ?: Locale.getDefault()
        val formatter = DateTimeFormatter.ofPattern(if (withYear) "d MMM yyyy" else "d MMM", locale)
        return "${start.format(formatter)} – ${end.format(formatter)}"
    }
}
