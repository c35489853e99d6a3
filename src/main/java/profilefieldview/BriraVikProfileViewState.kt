/*
 * Five setters use AddToEndSingle, so the queue keeps only the newest call per method name, and a
 * view that attaches later gets the screen's latest fields, data, validity and button state.
 * finishStep uses Skip and reaches only views attached at that moment. Each override hands its
 * command to the strategy before checking for views, then calls every attached view directly
 * rather than through the command.
 */
package profilefieldview

import app.onboarding3.ProfileField
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records BriraVikProfileView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class BriraVikProfileViewState : MvpViewState<BriraVikProfileView>(), BriraVikProfileView {

    override fun setFields(fields: List<ProfileField>, isRulesAvailable: Boolean) {
        val command = SetFieldsCommand(fields, isRulesAvailable)
        // beforeApply replaces any earlier setFields command in the queue, even when no view is
        // attached, so replay holds a single call.
        viewCommands.beforeApply(command)
        // Without a view the call ends here, and the queued command stands in for it until a view
        // attaches.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setFields(fields, isRulesAvailable)
        }
        // AddToEndSingle leaves the command queued after this, so views that attach later still
        // receive it.
        viewCommands.afterApply(command)
    }

    inner class SetFieldsCommand(val fields: List<ProfileField>, val isRulesAvailable: Boolean) :
        ViewCommand<BriraVikProfileView>("setFields", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BriraVikProfileView) {
            mvpView.setFields(fields, isRulesAvailable)
        }
    }

    /**
     * All four values share one command, so a later call with nulls replaces the earlier data
     * instead of merging with it.
     */
    override fun setProfileData(firstName: String?, lastName: String?, email: String?, phone: String?) {
        val command = SetProfileDataCommand(firstName, lastName, email, phone)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setProfileData(firstName, lastName, email, phone)
        }
        viewCommands.afterApply(command)
    }

    inner class SetProfileDataCommand(val firstName: String?, val lastName: String?, val email: String?, val phone: String?) :
        ViewCommand<BriraVikProfileView>("setProfileData", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BriraVikProfileView) {
            mvpView.setProfileData(firstName, lastName, email, phone)
        }
    }

    /**
     * Email and phone validity have separate tags, so replay restores both flags independently of
     * each other.
     */
    override fun setEmailValid(isValid: Boolean) {
        val command = SetEmailValidCommand(isValid)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setEmailValid(isValid)
        }
        viewCommands.afterApply(command)
    }

    inner class SetEmailValidCommand(val isValid: Boolean) :
        ViewCommand<BriraVikProfileView>("setEmailValid", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BriraVikProfileView) {
            mvpView.setEmailValid(isValid)
        }
    }

    override fun setPhoneValid(isValid: Boolean) {
        val command = SetPhoneValidCommand(isValid)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPhoneValid(isValid)
        }
        viewCommands.afterApply(command)
    }

    inner class SetPhoneValidCommand(val isValid: Boolean) :
        ViewCommand<BriraVikProfileView>("setPhoneValid", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BriraVikProfileView) {
            mvpView.setPhoneValid(isValid)
        }
    }

    override fun setNextEnabled(isEnabled: Boolean) {
        val command = SetNextEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setNextEnabled(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    inner class SetNextEnabledCommand(val isEnabled: Boolean) :
        ViewCommand<BriraVikProfileView>("setNextEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BriraVikProfileView) {
            mvpView.setNextEnabled(isEnabled)
        }
    }

    /**
     * Skip adds nothing in beforeApply, so with no view attached the result is dropped and never
     * reaches a view that attaches later.
     */
    override fun finishStep(result: StepResult) {
        val command = FinishStepCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.finishStep(result)
        }
        viewCommands.afterApply(command)
    }

    /**
     * For Skip, afterApply has nothing queued to remove, so this command object lives only for the
     * one call.
     */
    inner class FinishStepCommand(val result: StepResult) :
        ViewCommand<BriraVikProfileView>("finishStep", SkipStrategy::class.java) {
        override fun apply(mvpView: BriraVikProfileView) {
            mvpView.finishStep(result)
        }
    }
}
