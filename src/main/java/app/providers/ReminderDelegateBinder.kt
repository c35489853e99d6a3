/*
 * Declares a single hook through which an implementer receives an OvulationNotifier delegate.
 */
package app.providers

import app.ovulation.notification.OvulationNotifier

interface ReminderDelegateBinder {

    fun bindDelegate(delegate: OvulationNotifier)
}
