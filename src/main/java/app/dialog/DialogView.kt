/*
 * Onboarding step view that yields a DialogResult; close is delivered once and not replayed.
 */
package app.dialog

import app.dialog.result.DialogResult
import app.onboarding.step.StepView
import moxy.viewstate.strategy.alias.OneExecution

interface DialogView : StepView<DialogResult> {

    @OneExecution
    fun close()
}
