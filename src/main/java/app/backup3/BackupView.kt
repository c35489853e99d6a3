/*
 * Moxy view contract for a backup and restore screen. Skip commands reach only an attached view
 * and are never replayed. AddToEndSingle keeps each method's latest call, so the loading state and
 * the date survive reattachment.
 */
package app.backup3

import android.net.Uri
import app.analytics.events3.HelpSource
import app.feedback.FeedbackData
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import org.threeten.bp.LocalDateTime

interface BackupView : MvpView {

    @Skip
    fun showBackupLink(backupLink: Uri)

    @Skip
    fun showRestoreLink(backupLink: Uri)

    @AddToEndSingle
    fun showLoading()

    @AddToEndSingle
    fun hideLoading()

    @Skip
    fun showFeedback(feedbackData: FeedbackData)

    @Skip
    fun showErrorMessage()

    @AddToEndSingle
    fun showDate(date: LocalDateTime)

    @Skip
    fun showSource(source: HelpSource)
}
