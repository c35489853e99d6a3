/*
 * ISO local date parsing and formatting as member extensions, usable inside
 * with(IsoDateConverter); any parse failure quietly yields today's date.
 */
package app.ui.helpers

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

object IsoDateConverter {

    fun String.parseIsoDate(): LocalDate =
        try {
            LocalDate.parse(this, DateTimeFormatter.ISO_LOCAL_DATE)
        } catch (e: Exception) {
            LocalDate.now()
        }

    fun LocalDate.formatIsoDate(): String = format(DateTimeFormatter.ISO_LOCAL_DATE)
}
