/*
 * Handles the two buttons of the backup promo screen and records that the promo was shown. Each
 * button press first sends a BackupPromoEvent with its action through trackEventUseCase, then
 * issues one command to the SourceView view state: save opens the source with ContentBlock.PROMO,
 * later closes the view.
 */
package com.gartavio.womancalendar.backup.promo.mvp

import analytics.TrackEventUseCase
import backupanalytics.BackupPromoEvent
import app.analytics.events3.SaveSource as ContentBlock
import app.solritia.MarkBackupPromoShownUseCase
import moxy.MvpPresenter
import ui.source.SourceView

class BackupPromoPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val markBackupPromoShownUseCase: MarkBackupPromoShownUseCase
) : MvpPresenter<SourceView>() {

    fun onSavePressed() {
        trackEventUseCase.trackWithDefault(BackupPromoEvent(BackupPromoEvent.Action.SAVE), null)
        viewState.showSource(ContentBlock.PROMO)
    }

    fun onLaterPressed() {
        trackEventUseCase.trackWithDefault(BackupPromoEvent(BackupPromoEvent.Action.LATER), null)
        viewState.close()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Moxy calls onFirstViewAttach only on the first attach of this presenter, not on later
        // reattaches, so the promo is marked shown once per presenter instance.
        markBackupPromoShownUseCase.execute(null, null)
    }
}
