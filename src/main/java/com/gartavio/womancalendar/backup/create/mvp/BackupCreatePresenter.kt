/*
 * Presenter that creates a backup file and reports the result to the view. downloadBackup and
 * shareBackup each log an analytics event with the stored source and then call createBackup.
 * createBackup loads the backup data on the IO dispatcher, encodes it to a string, saves it to get
 * a Uri and records the current time. It then switches to the main dispatcher to pass the view
 * either the link or an error. setSource must be called before those methods or showBackupSource,
 * since source is lateinit. The last backup date is shown when the view first attaches and after
 * each successful backup.
 */
package com.gartavio.womancalendar.backup.create.mvp

import app.content2.TrackEventUseCase
import android.net.Uri
import app.analytics.events3.SaveSource as BackupCreateSource
import backup.BackupSource
import app.analytics.events3.SaveDataEvent as BackupTrackEvent
import app.backup.BackupSerializer as BackupFormatterService
import backup.AlertStore as BackupIOService
import backup3.GetBackupDataUseCase
import backup3.GetLastBackupCreatedAtUseCase as GetLastBackupCreatedDateUseCase
import backup3.SaveLastBackupCreatedAtUseCase as SetBackupCreatedUseCase
import app.backup.BackupView
import com.gartavio.womancalendar.domain.common.exception.UseCaseException
import errorevent.ErrorEvent
import app.feedback.FeedbackUtils.FeedbackType
import feedback.toFeedbackData
import java.io.PrintWriter
import java.io.StringWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.analytics.event.ErrorLogEvent
import moxy.MvpPresenter
import moxy.presenterScope
import org.threeten.bp.LocalDateTime
import app.onboarding4.GetProfileUseCase

class BackupCreatePresenter(
    private val backupIOService: BackupIOService,
    private val getProfileUseCase: GetProfileUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getBackupDataUseCase: GetBackupDataUseCase,
    private val backupFormatterService: BackupFormatterService,
    private val setBackupCreatedUseCase: SetBackupCreatedUseCase,
    private val getLastBackupCreatedDateUseCase: GetLastBackupCreatedDateUseCase
) : MvpPresenter<BackupView>() {

    companion object {
        private val TAG: String = BackupCreatePresenter::class.java.simpleName
    }

    /**
     * Unset until setSource; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var source: BackupCreateSource

    fun setSource(source: BackupCreateSource) {
        this.source = source
    }

    private fun createBackup(onCreated: (Uri) -> Unit) {
        viewState.hideProgress()
        presenterScope.launch(Dispatchers.IO) {
            try {
                // getOrThrow turns a failed result into an exception, so failures in loading,
                // encoding or saving all take the catch path below.
                val backupEntity = getBackupDataUseCase.executeForResult(null).getOrThrow()
                val backupString = backupFormatterService.encode(backupEntity)
                val uri = backupIOService.saveBackup(backupString)
                val date = LocalDateTime.now()
                // Saved before switching to Main, so the showLastBackupDate call below runs only
                // after this step.
                setBackupCreatedUseCase.executeOrDefault(date, null)
                // View calls are made on the main thread; withContext suspends this IO coroutine
                // until the block returns.
                withContext(Dispatchers.Main) {
                    viewState.showProgress()
                    showLastBackupDate()
                    onCreated(uri)
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    e.printStackTrace()
                    viewState.showProgress()
                    trackEventUseCase.execute(ErrorEvent(ErrorEvent.Type.SHOW, buildErrorMessage(e)))
                    viewState.showError()
                    // Tagged with the presenter name and the exception's simple class name.
                    trackEventUseCase.execute(ErrorLogEvent("$TAG: ${e::class.java.simpleName} ", e))
                }
            }
        }
    }

    // Full stack trace, or the wrapped error's message for use case failures
    private fun buildErrorMessage(e: Throwable): String {
        val stringWriter = StringWriter()
        e.printStackTrace(PrintWriter(stringWriter))
        var message = stringWriter.toString()
        // A UseCaseException whose wrappedThrowable is null keeps the full stack trace; a wrapped
        // error with no message yields the placeholder text.
        if (e is UseCaseException) {
            val error = e.wrappedThrowable
            if (error != null)
                message = error.message ?: "message is null"
        }

        return message
    }

    fun downloadBackup() {
        // Logged before the backup is attempted, so the event is recorded even when creation
        // fails.
        trackEventUseCase.execute(BackupTrackEvent(source, BackupTrackEvent.SaveAction.DOWNLOAD))
        createBackup { uri -> viewState.showRestoreLink(uri) }
    }

    fun shareBackup() {
        trackEventUseCase.execute(BackupTrackEvent(source, BackupTrackEvent.SaveAction.SEND))
        createBackup { uri -> viewState.showBackupLink(uri) }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showLastBackupDate()
    }

    fun showBackupSource() {
        // Exhaustive mapping of the two analytics sources onto BackupSource values.
        val source = when (source) {
            BackupCreateSource.SETTINGS -> BackupSource.SETTINGS
            BackupCreateSource.PROMO -> BackupSource.PROMO
        }
        viewState.showBackupSource(source)
    }

    fun reportProfileNotFound() {
        // Throws RuntimeException before tracking anything when no profile is returned.
        val profileEntity = getProfileUseCase.execute(null, null)
        val profile = profileEntity
            ?: throw RuntimeException("Profile not found")

        trackEventUseCase.execute(ErrorEvent(ErrorEvent.Type.FEEDBACK))
        viewState.showFeedback(toFeedbackData(profile, FeedbackType.BACKUP_CREATE_FAILED))
    }

    private fun showLastBackupDate() {
        // Both arguments are null, and the use case's result goes to the view unchanged.
        viewState.showLastBackupDate(getLastBackupCreatedDateUseCase.executeOrDefault(null, null))
    }
}
