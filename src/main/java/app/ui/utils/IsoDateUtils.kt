package app.ui.utils

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

object IsoDateUtils {
  // Falls back to today when the string is not an ISO local date.
  internal fun parseLocalDate(value: String): LocalDate =
      try {
        DateTimeFormatter.ISO_LOCAL_DATE.parse(value, LocalDate.FROM)
      } catch (e: Exception) {
        LocalDate.now()
      }

  internal fun formatLocalDate(date: LocalDate): String =
      date.format(DateTimeFormatter.ISO_LOCAL_DATE)
}
