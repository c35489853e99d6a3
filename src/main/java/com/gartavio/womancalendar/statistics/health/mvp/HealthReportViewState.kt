/*
 * Every view method follows one pattern. It builds its command, records it with beforeApply, and
 * returns if no view is attached. Otherwise it calls each attached view and then afterApply. Each
 * command is an inner class holding its tag, strategy and any argument, and its apply repeats the
 * same call on a view when the queue replays it.
 */
package com.gartavio.womancalendar.statistics.health.mvp

import android.net.Uri
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records HealthReportView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class HealthReportViewState : MvpViewState<HealthReportView>(), HealthReportView {

    /**
     * AddToEndSingle drops an earlier command of the same kind. After showLoading, hideLoading,
     * showLoading, the queue holds hideLoading then showLoading, so a new view ends up loading.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        // With no view attached, the command is already recorded and the calls below are skipped.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoading()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand() : ViewCommand<HealthReportView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HealthReportView) {
            mvpView.showLoading()
        }
    }

    /**
     * Uses the same strategy as showLoading, but it is a separate command kind, so neither removes
     * the other.
     */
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

    inner class HideLoadingCommand() : ViewCommand<HealthReportView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HealthReportView) {
            mvpView.hideLoading()
        }
    }

    /**
     * Skip strategy: the link reaches only views attached now, and a view that attaches later
     * never gets it.
     */
    override fun setReportLink(reportLink: Uri) {
        val command = SetReportLinkCommand(reportLink)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setReportLink(reportLink)
        }
        viewCommands.afterApply(command)
    }

    inner class SetReportLinkCommand(val reportLink: Uri) : ViewCommand<HealthReportView>("setReportLink", SkipStrategy::class.java) {
        override fun apply(mvpView: HealthReportView) {
            mvpView.setReportLink(reportLink)
        }
    }

    /**
     * Skip strategy: the empty-report notice is not replayed to later views.
     */
    override fun showEmptyReport() {
        val command = ShowEmptyReportCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showEmptyReport()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowEmptyReportCommand() : ViewCommand<HealthReportView>("showEmptyReport", SkipStrategy::class.java) {
        override fun apply(mvpView: HealthReportView) {
            mvpView.showEmptyReport()
        }
    }

    /**
     * Skip strategy: an error reaches only views attached at the time.
     */
    override fun showError() {
        val command = ShowErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand() : ViewCommand<HealthReportView>("showError", SkipStrategy::class.java) {
        override fun apply(mvpView: HealthReportView) {
            mvpView.showError()
        }
    }
}
