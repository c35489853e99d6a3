/*
 * Lets an implementer receive a PeriodLastDayNotifier delegate, which may be null.
 */
package app.providers.model

import app.lordaza.PeriodLastDayNotifier

interface DelegateBinder {
    fun bindDelegate(delegate: PeriodLastDayNotifier?)
}
