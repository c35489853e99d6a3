/*
 * Maps a sale to the notification label shown for it; only the SecondOvulation sale is supported.
 */
package holiday.notification

import android.content.Context
import app.common2.AbstractLocalizedLabel
import org.threeten.bp.LocalDate
import app.sale.BaseSale

object HolidayNotificationFactory {

    fun createHolidayNotification(
        context: Context,
        now: LocalDate,
        sale: BaseSale
    ): AbstractLocalizedLabel {
        if (sale is BaseSale.SecondOvulation) {
            return SecondOvulationDiscountNotification(context, now, sale.reminderDates)
        } else {
            // Any other BaseSale subtype throws here, so callers must pass only SecondOvulation
            // sales.
            throw RuntimeException("HolidayNotification: Unsupported holiday sale!")
        }
    }
}
