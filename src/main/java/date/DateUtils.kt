/*
 * Returns today's date from the system clock in the default time zone, callable statically from
 * Java.
 */
package date

import org.threeten.bp.LocalDate

object DateUtils {

    @JvmStatic
    fun today(): LocalDate = LocalDate.now()
}
