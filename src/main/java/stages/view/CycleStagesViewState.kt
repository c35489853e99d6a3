/*
 * Each CycleStagesView call becomes a command that passes through Moxy's queue before it is
 * applied to the attached views. setVisible, showFourStages and showThreeStages are kept for later
 * views, each holding only its newest call. Loading, hiding, empty and error calls reach only the
 * views attached when they are made. Commands are matched by their tag string, so the two stage
 * layouts do not replace each other in the queue.
 */
package stages.view

import app.notes.kind.NoteKind
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records CycleStagesView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class CycleStagesViewState : MvpViewState<CycleStagesView>(), CycleStagesView {

    override fun setVisible(isVisible: Boolean) {
        val command = SetVisibleCommand(isVisible)
        // beforeApply lets the strategy record the command before the view check, so it is kept
        // even when no view is attached.
        viewCommands.beforeApply(command)
        // With no view attached, delivery is skipped; only what the strategy queued will reach a
        // view that attaches later.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setVisible(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle drops the previous setVisible, so replay applies only the latest visibility
     * flag.
     */
    inner class SetVisibleCommand(val isVisible: Boolean) : ViewCommand<CycleStagesView>("setVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleStagesView) {
            mvpView.setVisible(isVisible)
        }
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Skip means a loading call made while no view is attached is never shown.
     */
    inner class ShowLoadingCommand() : ViewCommand<CycleStagesView>("showLoading", SkipStrategy::class.java) {
        override fun apply(mvpView: CycleStagesView) {
            mvpView.showLoading()
        }
    }

    override fun hideContent() {
        val command = HideContentCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideContent()
        }
        viewCommands.afterApply(command)
    }

    /**
     * A hideContent call is not queued, so it does not cancel a stage layout already waiting for
     * replay.
     */
    inner class HideContentCommand() : ViewCommand<CycleStagesView>("hideContent", SkipStrategy::class.java) {
        override fun apply(mvpView: CycleStagesView) {
            mvpView.hideContent()
        }
    }

    override fun showFourStages(prevStage: NoteKind, currentStage: NoteKind, nextStage: NoteKind, nextOfNextStage: NoteKind) {
        val command = ShowFourStagesCommand(prevStage, currentStage, nextStage, nextOfNextStage)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showFourStages(prevStage, currentStage, nextStage, nextOfNextStage)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The tag "showFourStages" differs from "showThreeStages", so a queued three-stage call
     * survives this one; after showThreeStages and then showFourStages, a new view gets both,
     * three first and then four.
     */
    inner class ShowFourStagesCommand(val prevStage: NoteKind, val currentStage: NoteKind, val nextStage: NoteKind, val nextOfNextStage: NoteKind) : ViewCommand<CycleStagesView>("showFourStages", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleStagesView) {
            mvpView.showFourStages(prevStage, currentStage, nextStage, nextOfNextStage)
        }
    }

    override fun showThreeStages(prevStage: NoteKind, currentStage: NoteKind, nextStage: NoteKind) {
        val command = ShowThreeStagesCommand(prevStage, currentStage, nextStage)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showThreeStages(prevStage, currentStage, nextStage)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replaces only an earlier showThreeStages; any queued four-stage command stays in the queue.
     */
    inner class ShowThreeStagesCommand(val prevStage: NoteKind, val currentStage: NoteKind, val nextStage: NoteKind) : ViewCommand<CycleStagesView>("showThreeStages", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleStagesView) {
            mvpView.showThreeStages(prevStage, currentStage, nextStage)
        }
    }

    override fun showEmpty() {
        val command = ShowEmptyCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showEmpty()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Not queued: a view attaching after showEmpty still gets any stage layout recorded earlier.
     */
    inner class ShowEmptyCommand() : ViewCommand<CycleStagesView>("showEmpty", SkipStrategy::class.java) {
        override fun apply(mvpView: CycleStagesView) {
            mvpView.showEmpty()
        }
    }

    override fun showErrorMessage(reason: String?) {
        val command = ShowErrorMessageCommand(reason)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorMessage(reason)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The nullable reason is passed through unchanged, and like the other Skip commands it is lost
     * if no view is attached.
     */
    inner class ShowErrorMessageCommand(val reason: String?) : ViewCommand<CycleStagesView>("showErrorMessage", SkipStrategy::class.java) {
        override fun apply(mvpView: CycleStagesView) {
            mvpView.showErrorMessage(reason)
        }
    }
}

