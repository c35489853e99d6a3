/*
 * Moxy view for a report screen. Loading calls are stored and replayed on reattach, while report,
 * link and error calls are dropped when no view is attached.
 */
package app.report.model

import android.net.Uri
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface ReportView : MvpView {

    @Skip
    fun showReport()

    @AddToEndSingle
    fun showLoading()

    @AddToEndSingle
    fun hideLoading()

    @Skip
    fun openReportLink(reportLink: Uri)

    @Skip
    fun showErrorMessage()
}
