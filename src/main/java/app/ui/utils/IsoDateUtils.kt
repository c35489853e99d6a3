package app.ui.utils

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

object IsoDateUtils {
  // Falls back to today when the string is not an ISO local date.
  internal fun String.parseLocalDate(): LocalDate =
      try {
        DateTimeFormatter.ISO_LOCAL_DATE.parse(this, LocalDate.FROM)
      } catch (e: Exception) {
        LocalDate.now()
      }

  internal fun LocalDate.formatLocalDate(): String =
      this.format(DateTimeFormatter.ISO_LOCAL_DATE)
}
