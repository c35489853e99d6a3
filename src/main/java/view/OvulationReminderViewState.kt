/*
 * Each method wraps its call in an anonymous ViewCommand and hands it to run, which queues it in
 * viewCommands and delivers it to the attached views. The day, time, text and permission flag are
 * kept for a view that attaches later, and the newest call of each replaces the one before. Hiding
 * the progress and finishing the step go only to the views attached at that moment and are lost
 * otherwise.
 */
package view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records OvulationReminderView calls for Moxy and replays them to views that attach later, as
 * each method's strategy says. Each method's command is a class of its own, since
 * AddToEndSingleStrategy keeps the latest command of each class.
 */
class OvulationReminderViewState : MvpViewState<OvulationReminderView>(), OvulationReminderView {

    /**
     * beforeApply runs before the view check so that the state kept for replay stays current while
     * no view is attached.
     */
    private fun run(command: ViewCommand<OvulationReminderView>) {
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            command.apply(view)
        }
        viewCommands.afterApply(command)
    }

    override fun hideProgress() =
        run(object : ViewCommand<OvulationReminderView>("hideProgress", SkipStrategy::class.java) {
            override fun apply(mvpView: OvulationReminderView) = mvpView.hideProgress()
        })

    /**
     * For example, setReminderDay(1) then setReminderDay(3) with no view attached leaves only day
     * 3 to replay.
     */
    override fun setReminderDay(day: Int) =
        run(object : ViewCommand<OvulationReminderView>("setReminderDay", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: OvulationReminderView) = mvpView.setReminderDay(day)
        })

    override fun setReminderTime(hour: Int, minute: Int) =
        run(object : ViewCommand<OvulationReminderView>("setReminderTime", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: OvulationReminderView) = mvpView.setReminderTime(hour, minute)
        })

    /**
     * A null text is queued and replayed like any other value.
     */
    override fun setNotificationText(text: String?) =
        run(object : ViewCommand<OvulationReminderView>("setNotificationText", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: OvulationReminderView) = mvpView.setNotificationText(text)
        })

    override fun setNotificationPermissionsRequired(required: Boolean) =
        run(object : ViewCommand<OvulationReminderView>("setNotificationPermissionsRequired", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: OvulationReminderView) = mvpView.setNotificationPermissionsRequired(required)
        })

    override fun finishStep() =
        run(object : ViewCommand<OvulationReminderView>("finishStep", SkipStrategy::class.java) {
            override fun apply(mvpView: OvulationReminderView) = mvpView.finishStep()
        })
}
