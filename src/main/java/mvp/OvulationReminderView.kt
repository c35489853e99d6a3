package mvp

/**
 * The older ovulation reminder dialog's view API over the view that its presenter
 * (onboarding/step/goal/ovulation/mvp/OvulationReminderPresenter) drives: each presenter command is passed
 * to the dialog's method of the same meaning.
 */
interface OvulationReminderView : view.OvulationReminderView {

    fun onCloseRequested()

    fun onNextClick()

    fun setDaysInterval(interval: Int)

    fun setPermissionState(allowed: Boolean)

    /**
     * The presenter's answer to the next button while notification access is still needed: the
     * dialog hands completion to the activity's permission delegate.
     */
    override fun hideProgress() = onNextClick()

    override fun setReminderDay(day: Int) = setDaysInterval(day)

    /**
     * While access is still needed, the next button offers to allow it.
     */
    override fun setNotificationPermissionsRequired(required: Boolean) = setPermissionState(required)

    /**
     * The step is over (saved or skipped): the dialog closes.
     */
    override fun finishStep() = onCloseRequested()
}
