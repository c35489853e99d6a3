/*
 * Moxy view contract for step screens. OneExecution commands are delivered once and are not
 * replayed when a view reattaches.
 */
package app.onboarding.step

import app.onboarding.toolbar.ToolbarConfigProvider
import app.presentation.BaseView
import moxy.viewstate.strategy.alias.OneExecution

interface StepView<Step : ToolbarConfigProvider> : BaseView {

    @OneExecution
    fun showStep(step: Step)

    @OneExecution
    fun showLoader()
}
