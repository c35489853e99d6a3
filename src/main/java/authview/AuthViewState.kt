/*
 * Each AuthView call is recorded in viewCommands and forwarded to every attached view. The three
 * AddToEndSingle methods keep their latest command per tag for views that attach later. The Skip
 * methods queue nothing, so a call made while no view is attached returns at the early exit and is
 * lost. The inner command classes replay a call by invoking the same method on the given view.
 */
package authview

import app.feedback.FeedbackData
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records AuthView calls for Moxy and replays them to views that attach later, as each method's
 * strategy says.
 */
class AuthViewState : MvpViewState<AuthView>(), AuthView {

    /**
     * Calling setBiometricState(2, true) and then setBiometricState(0, false) before a view
     * attaches replays only (0, false).
     */
    override fun setBiometricState(biometricType: Int, isBiometricEnabled: Boolean) {
        val command = SetBiometricStateCommand(biometricType, isBiometricEnabled)
        viewCommands.beforeApply(command)
        // With no view attached, the early exit leaves a queued AddToEndSingle command for the
        // next view; afterApply changes nothing for these strategies.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setBiometricState(biometricType, isBiometricEnabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The constructor stores both arguments, so a replay repeats the call exactly.
     */
    inner class SetBiometricStateCommand(val biometricType: Int, val isBiometricEnabled: Boolean) : ViewCommand<AuthView>("setBiometricState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AuthView) {
            mvpView.setBiometricState(biometricType, isBiometricEnabled)
        }
    }

    /**
     * Its tag differs from showEnterPinTitle's, so both title commands can be queued, and the one
     * called later is replayed last.
     */
    override fun showOldPinTitle() {
        val command = ShowOldPinTitleCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showOldPinTitle()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowOldPinTitleCommand() : ViewCommand<AuthView>("showOldPinTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AuthView) {
            mvpView.showOldPinTitle()
        }
    }

    /**
     * Calling showEnterPinTitle twice keeps one command, moved to the end of the queue.
     */
    override fun showEnterPinTitle() {
        val command = ShowEnterPinTitleCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showEnterPinTitle()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowEnterPinTitleCommand() : ViewCommand<AuthView>("showEnterPinTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AuthView) {
            mvpView.showEnterPinTitle()
        }
    }

    /**
     * Skipped: a restore dialog requested while no view is attached is never shown.
     */
    override fun showRestoreDialog() {
        val command = ShowRestoreDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showRestoreDialog()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowRestoreDialogCommand() : ViewCommand<AuthView>("showRestoreDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: AuthView) {
            mvpView.showRestoreDialog()
        }
    }

    /**
     * finishAuthorized reaches only the views attached now, so a view recreated later is not
     * finished by a replay.
     */
    override fun finishAuthorized() {
        val command = FinishAuthorizedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.finishAuthorized()
        }
        viewCommands.afterApply(command)
    }

    inner class FinishAuthorizedCommand() : ViewCommand<AuthView>("finishAuthorized", SkipStrategy::class.java) {
        override fun apply(mvpView: AuthView) {
            mvpView.finishAuthorized()
        }
    }

    /**
     * Like finishAuthorized, cancel is never replayed.
     */
    override fun cancel() {
        val command = CancelCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.cancel()
        }
        viewCommands.afterApply(command)
    }

    inner class CancelCommand() : ViewCommand<AuthView>("cancel", SkipStrategy::class.java) {
        override fun apply(mvpView: AuthView) {
            mvpView.cancel()
        }
    }

    /**
     * The mismatch animation plays only on the views attached at the time of the call, never again
     * on re-attach.
     */
    override fun animatePinMismatch() {
        val command = AnimatePinMismatchCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.animatePinMismatch()
        }
        viewCommands.afterApply(command)
    }

    inner class AnimatePinMismatchCommand() : ViewCommand<AuthView>("animatePinMismatch", SkipStrategy::class.java) {
        override fun apply(mvpView: AuthView) {
            mvpView.animatePinMismatch()
        }
    }

    /**
     * The invalid PIN notice is not stored, so it cannot reappear on a recreated view.
     */
    override fun showPinInvalid() {
        val command = ShowPinInvalidCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPinInvalid()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowPinInvalidCommand() : ViewCommand<AuthView>("showPinInvalid", SkipStrategy::class.java) {
        override fun apply(mvpView: AuthView) {
            mvpView.showPinInvalid()
        }
    }

    /**
     * With SkipStrategy this command is not kept, so the feedbackData reaches only the views
     * attached at the time of the call.
     */
    override fun showFeedback(feedbackData: FeedbackData) {
        val command = ShowFeedbackCommand(feedbackData)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showFeedback(feedbackData)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowFeedbackCommand(val feedbackData: FeedbackData) : ViewCommand<AuthView>("showFeedback", SkipStrategy::class.java) {
        override fun apply(mvpView: AuthView) {
            mvpView.showFeedback(feedbackData)
        }
    }

    /**
     * A null message is passed on to the views unchanged.
     */
    override fun showFingerprintError(message: String?) {
        val command = ShowFingerprintErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showFingerprintError(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowFingerprintErrorCommand(val message: String?) : ViewCommand<AuthView>("showFingerprintError", SkipStrategy::class.java) {
        override fun apply(mvpView: AuthView) {
            mvpView.showFingerprintError(message)
        }
    }

    /**
     * exitApp goes to attached views only; with none attached, the call has no effect.
     */
    override fun exitApp() {
        val command = ExitAppCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.exitApp()
        }
        viewCommands.afterApply(command)
    }

    /**
     * apply is invoked only on replay, which this Skip command never receives.
     */
    inner class ExitAppCommand() : ViewCommand<AuthView>("exitApp", SkipStrategy::class.java) {
        override fun apply(mvpView: AuthView) {
            mvpView.exitApp()
        }
    }
}
