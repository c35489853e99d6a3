/*
 * Builds the trial-cancelled label for a sale. Only FiveDaySale.FirstFiveDays is accepted, and its
 * reminder dates drive the label's final-day wording. Any other sale variant throws
 * RuntimeException.
 */
package notification

import android.content.Context
import app.common2.AbstractLocalizedLabel
import app.sale.FiveDaySale
import org.threeten.bp.LocalDate

object TrialCancelledNotificationFactory {

    fun create(
        context: Context,
        now: LocalDate,
        sale: FiveDaySale
    ): AbstractLocalizedLabel {
        if (sale is FiveDaySale.FirstFiveDays) {
            return TrialCancelledNotification(context, now, sale.reminderDates)
        }
        throw RuntimeException("TrialCancelledNotification: Unsupported sale!")
    }
}
