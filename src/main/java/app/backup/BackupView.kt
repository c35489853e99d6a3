/*
 * Screen contract a presenter drives for backup and restore. Moxy replays AddToEndSingle calls
 * (the latest per command) to a reattached view and does not store Skip calls.
 */
package app.backup

import android.net.Uri
import backup.BackupSource
import app.feedback.FeedbackData
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import org.threeten.bp.LocalDateTime

interface BackupView : MvpView {
    @AddToEndSingle
    fun showLastBackupDate(date: LocalDateTime?)

    @AddToEndSingle
    fun showProgress()

    @AddToEndSingle
    fun hideProgress()

    /**
     * Skip commands are one-shot, so a view attached later never sees these errors, feedback,
     * sources or links.
     */
    @Skip
    fun showError()

    @Skip
    fun showFeedback(feedbackData: FeedbackData)

    @Skip
    fun showBackupSource(source: BackupSource)

    @Skip
    fun showBackupLink(backupLink: Uri)

    @Skip
    fun showRestoreLink(backupLink: Uri)
}
