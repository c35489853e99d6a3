/*
 * Moxy view state for the guide PDF screen. Each override wraps its argument, if any, in a
 * command, runs it through the queue's strategy in beforeApply, calls every attached view and ends
 * with afterApply. With no view attached, it returns after beforeApply, so only AddToEndSingle
 * commands survive for a later view. Each tag is the method's name.
 */
package guidepdf

import android.net.Uri
import app.guide.GuideType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records GuidePdfView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class GuidePdfViewState : MvpViewState<GuidePdfView>(), GuidePdfView {

    override fun showGuideType(guideType: GuideType) {
        val command = ShowGuideTypeCommand(guideType)
        viewCommands.beforeApply(command)
        // A guide type sent with no view attached stays queued. A later call replaces it, so one
        // stays per tag.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showGuideType(guideType)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowGuideTypeCommand(val guideType: GuideType) : ViewCommand<GuidePdfView>("showGuideType", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: GuidePdfView) {
            mvpView.showGuideType(guideType)
        }
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        // showLoading and hideLoading have separate tags, so each replaces only its own kind. For
        // example, showLoading, hideLoading, showLoading leaves the queue as hideLoading then
        // showLoading, so an attaching view ends up loading.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoading()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand() : ViewCommand<GuidePdfView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: GuidePdfView) {
            mvpView.showLoading()
        }
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    inner class HideLoadingCommand() : ViewCommand<GuidePdfView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: GuidePdfView) {
            mvpView.hideLoading()
        }
    }

    override fun showPdf(guideLink: Uri) {
        val command = ShowPdfCommand(guideLink)
        viewCommands.beforeApply(command)
        // Each showPdf replaces the queued uri, so an attaching view opens only the most recent
        // guideLink.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPdf(guideLink)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowPdfCommand(val guideLink: Uri) : ViewCommand<GuidePdfView>("showPdf", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: GuidePdfView) {
            mvpView.showPdf(guideLink)
        }
    }

    override fun showError() {
        val command = ShowErrorCommand()
        viewCommands.beforeApply(command)
        // An error raised with no view attached is dropped by SkipStrategy and never shown later.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand() : ViewCommand<GuidePdfView>("showError", SkipStrategy::class.java) {
        override fun apply(mvpView: GuidePdfView) {
            mvpView.showError()
        }
    }

    override fun showExitDialog() {
        val command = ShowExitDialogCommand()
        viewCommands.beforeApply(command)
        // The exit dialog command stays queued after it is applied, so a view that attaches again
        // is shown the dialog again.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showExitDialog()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowExitDialogCommand() : ViewCommand<GuidePdfView>("showExitDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: GuidePdfView) {
            mvpView.showExitDialog()
        }
    }

    override fun sendResult(isSavingPdf: Boolean) {
        val command = SendResultCommand(isSavingPdf)
        viewCommands.beforeApply(command)
        // sendResult with no view attached is lost, so isSavingPdf reaches only the views attached
        // at call time.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.sendResult(isSavingPdf)
        }
        viewCommands.afterApply(command)
    }

    inner class SendResultCommand(val isSavingPdf: Boolean) : ViewCommand<GuidePdfView>("sendResult", SkipStrategy::class.java) {
        override fun apply(mvpView: GuidePdfView) {
            mvpView.sendResult(isSavingPdf)
        }
    }
}

