package app.otp

import android.content.Context
import java.text.NumberFormat

/**
 * Formats the amounts of the pay SDK screens as money in their currency.
 */
object AmountFormatter {

    /**
     * The state's amount in the locale of the context's configuration.
     */
    @JvmStatic
    fun format(state: AmountState, context: Context): String {
        val format = NumberFormat.getCurrencyInstance(context.resources.configuration.locales[0])
        format.currency = state.amount.currency
        return format.format(state.amount.value)
    }
}
