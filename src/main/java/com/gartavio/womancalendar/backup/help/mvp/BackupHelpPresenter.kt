/*
 * Presenter for the backup help screen whose only job is to report, as an analytics event, which
 * BackupSource opened the screen.
 */
package com.gartavio.womancalendar.backup.help.mvp

import analytics.TrackEventUseCase
import backup.BackupSource
import backup.BackupSourceEvent
import moxy.MvpPresenter
import moxy.MvpView

class BackupHelpPresenter(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<MvpView>() {

    fun trackSource(source: BackupSource) {
        trackEventUseCase.trackWithDefault(BackupSourceEvent(source), null)
    }
}
