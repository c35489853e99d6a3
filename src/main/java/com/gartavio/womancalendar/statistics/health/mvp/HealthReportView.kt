package com.gartavio.womancalendar.statistics.health.mvp

import android.net.Uri
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

/**
 * The health report's view: loading, the saved report's link, an empty report or an error.
 */
interface HealthReportView : MvpView {

    @AddToEndSingle
    fun showLoading()

    @AddToEndSingle
    fun hideLoading()

    @Skip
    fun setReportLink(reportLink: Uri)

    @Skip
    fun showEmptyReport()

    @Skip
    fun showError()
}
