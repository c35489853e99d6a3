/*
 * Each override first passes its command to viewCommands.beforeApply, where the command's strategy
 * updates the saved queue. It then returns early if no view is attached, or else calls every
 * attached view directly and ends with afterApply. Skip commands are not kept, so showReport,
 * openReportLink and showErrorMessage reach only views attached at the time of the call.
 * showLoading and hideLoading use AddToEndSingleStrategy, so the queue keeps only the latest call
 * of each, at its end.
 */
package report

import android.net.Uri
import app.report.model.*
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records ReportView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class ReportViewState : MvpViewState<ReportView>(), ReportView {

    override fun showReport() {
        val command = ShowReportCommand()
        viewCommands.beforeApply(command)
        // With no view attached, the command has already been through beforeApply, so the saved
        // queue alone decides whether a later view receives it.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showReport()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowReportCommand() : ViewCommand<ReportView>("showReport", SkipStrategy::class.java) {
        override fun apply(mvpView: ReportView) {
            mvpView.showReport()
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
     * Show and hide are different commands, so neither removes the other. After showLoading and
     * then hideLoading, both stay queued, and a new view replays them in that order and ends up
     * hidden.
     */
    inner class ShowLoadingCommand() : ViewCommand<ReportView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ReportView) {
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

    inner class HideLoadingCommand() : ViewCommand<ReportView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ReportView) {
            mvpView.hideLoading()
        }
    }

    override fun openReportLink(reportLink: Uri) {
        val command = OpenReportLinkCommand(reportLink)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openReportLink(reportLink)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Because it is skipped, the command is never replayed, so a view that attaches after the call
     * never opens the link.
     */
    inner class OpenReportLinkCommand(val reportLink: Uri) : ViewCommand<ReportView>("openReportLink", SkipStrategy::class.java) {
        override fun apply(mvpView: ReportView) {
            mvpView.openReportLink(reportLink)
        }
    }

    override fun showErrorMessage() {
        val command = ShowErrorMessageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorMessage()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorMessageCommand() : ViewCommand<ReportView>("showErrorMessage", SkipStrategy::class.java) {
        override fun apply(mvpView: ReportView) {
            mvpView.showErrorMessage()
        }
    }
}

