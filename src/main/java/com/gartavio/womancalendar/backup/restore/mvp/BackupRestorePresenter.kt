/*
 * Restores a backup from a Uri while a looping stage animation plays, then shows the empty state
 * or the restore error. The restore and the animation run as separate coroutines in
 * presenterScope. A third coroutine waits first on restoreFlow, which carries either success or
 * the exception it was closed with, and then on stageFlow. The result therefore appears only once
 * the animation reaches its last stage. setBackupUri must be called before any restore starts.
 */
package com.gartavio.womancalendar.backup.restore.mvp

import analytics.TrackEventUseCase
import android.net.Uri
import app.analytics.event.ErrorLogEvent
import app.notes.kind.NoteKind
import stages.view.CycleStagesView
import backup.AlertStore as BackupIOService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.MvpPresenter
import moxy.presenterScope
import app.usecase.HasProfileUseCase as ProfileCheck
import app.usecase.RestoreBackupUseCase
import app.backup.BackupSerializer as BackupFormatterService
import tracking.BackupRestoreEvent

class BackupRestorePresenter(
    private val backupIOService: BackupIOService,
    private val trackEventUseCase: TrackEventUseCase,
    private val restoreBackupUseCase: RestoreBackupUseCase,
    private val backupFormatterService: BackupFormatterService,
    private val canShowRestoreWarningUseCase: ProfileCheck
) : MvpPresenter<CycleStagesView>() {

    companion object {
        private val TAG = BackupRestorePresenter::class.java.simpleName
    }

    /**
     * It is read inside restoreBackup's try, so an unset value ends as an error message rather
     * than a crash.
     */
    private lateinit var backupUri: Uri

    // Gets one signal each time the animation reaches the first stage
    private val stageFlow = Channel<Unit>()

    // Gets one signal when the backup is restored, or is closed with the restore error
    private val restoreFlow = Channel<Unit>()

    fun setBackupUri(backupUri: Uri) {
        this.backupUri = backupUri
    }

    fun onRestoreConfirmed() {
        trackEventUseCase.trackSafely(BackupRestoreEvent(BackupRestoreEvent.Type.RESTORE))
        startRestoringProcess()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A failing check counts as false. When the check is true, the view stays hidden with a
        // loading state and the restore waits for onRestoreConfirmed.
        if (canShowRestoreWarningUseCase.executeOrDefault(null, false)) {
            viewState.setVisible(false)
            viewState.showLoading()
        } else {
            startRestoringProcess()
        }
    }

    private fun startRestoringProcess() {
        viewState.setVisible(true)
        presenterScope.launch(Dispatchers.IO) {
            restoreBackup()
            startLoadingAnimation()
            try {
                // If restoreFlow was closed, this rethrows its exception and control jumps to the
                // catch below, so stageFlow is never awaited.
                restoreFlow.receive()
                // The animation starts at TRANSFER and signals after three 1800 ms steps, so
                // showEmpty comes no sooner than about 5.4 s.
                stageFlow.receive()
                withContext(Dispatchers.Main) { viewState.showEmpty() }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) { viewState.showErrorMessage(e.message) }
            }
        }
    }

    fun onCancelClicked() {
        trackEventUseCase.trackSafely(BackupRestoreEvent(BackupRestoreEvent.Type.CANCEL))
        viewState.hideContent()
    }

    // Shows the given stage after a pause and then moves on to the next one
    private fun setStage(stage: NoteKind, isInit: Boolean = false) {
        presenterScope.launch(Dispatchers.Default) {
            delay(1800)
            val previousStage = previousStage(stage)
            val nextStage2 = nextStage(stage)
            val nextStage3 = nextStage(nextStage2)
            withContext(Dispatchers.Main) {
                viewState.showFourStages(previousStage, stage, nextStage2, nextStage3)
                // Each call schedules the next stage, so the cycle repeats every 1800 ms for as
                // long as presenterScope lives.
                setStage(nextStage2)
            }
            // Only the step centred on COPYING_NOTES has TRANSFER next. The channel has no buffer,
            // so send suspends until the waiting coroutine receives.
            if (nextStage2 == NoteKind.TRANSFER) {
                try {
                    stageFlow.send(Unit)
                } catch (e: Throwable) {
                    // Failures to signal are ignored
                }
            }
        }
    }

    private suspend fun startLoadingAnimation() {
        val stage = NoteKind.TRANSFER
        val previousStage = previousStage(stage)
        val nextStage2 = nextStage(stage)
        withContext(Dispatchers.Main) {
            viewState.showThreeStages(previousStage, stage, nextStage2)
        }
        setStage(nextStage2, true)
    }

    /**
     * The fixed cycle is TRANSFER, DRAW, SYMPTOMS, COPYING_NOTES. The when has no else, so any new
     * NoteKind value must be added here and in previousStage.
     */
    private fun nextStage(stage: NoteKind): NoteKind =
        when (stage) {
            NoteKind.TRANSFER -> NoteKind.DRAW
            NoteKind.DRAW -> NoteKind.SYMPTOMS
            NoteKind.SYMPTOMS -> NoteKind.COPYING_NOTES
            NoteKind.COPYING_NOTES -> NoteKind.TRANSFER
        }

    private fun previousStage(stage: NoteKind): NoteKind =
        when (stage) {
            NoteKind.TRANSFER -> NoteKind.COPYING_NOTES
            NoteKind.DRAW -> NoteKind.TRANSFER
            NoteKind.SYMPTOMS -> NoteKind.DRAW
            NoteKind.COPYING_NOTES -> NoteKind.SYMPTOMS
        }

    private fun restoreBackup() {
        // This runs as its own coroutine, so the caller goes on to the animation without waiting
        // for the read and decode.
        presenterScope.launch(Dispatchers.IO) {
            try {
                val bytes = backupIOService.readBackup(backupUri)
                val backup = backupFormatterService.decode(bytes)
                // getOrThrow turns a failed result into an exception, so it takes the same path as
                // read or decode errors.
                restoreBackupUseCase.executeForResult(backup).getOrThrow()
                restoreFlow.send(Unit)
            } catch (e: Throwable) {
                e.printStackTrace()
                trackEventUseCase.trackSafely(ErrorLogEvent("$TAG: ${e.javaClass.simpleName} ", e))
                // Closing with the cause makes the pending receive in startRestoringProcess throw
                // it.
                restoreFlow.close(e)
            }
        }
    }
}
