/*
 * Builds the two alerts shown after a restore: a failure alert with feedback and retry buttons,
 * and a success alert with a single button. Its text comes from string resources read through the
 * given context, and the caller posts the returned Alert itself.
 */
package backup

import app.renvator.Alert
import android.app.PendingIntent
import android.content.Context
import app.feedback.FeedbackData
import app.feedback.FeedbackUtils
import com.gartavio.womancalendar.R
import pendingintent.PendingIntentFlags

object BackupAlertFactory {
    fun createFailedAlert(
        context: Context,
        feedbackData: FeedbackData,
        onRetryAction: () -> Unit,
        onFeedbackAction: () -> Unit,
    ): Alert {
        val title = context.getString(R.string.backup_alert_error_title)
        val message = context.getString(R.string.backup_alert_error_message)
        val feedbackButton = context.getString(R.string.backup_alert_error_feedback)
        val retryButton = context.getString(R.string.backup_alert_error_retry)
        // The feedback button opens the feedback screen through an activity PendingIntent with
        // request code 0, wrapping an intent built from feedbackData.
        val feedbackDestination = PendingIntent.getActivity(
            context, 0,
            FeedbackUtils.buildFeedbackIntent(context, feedbackData),
            PendingIntentFlags.flags()
        )

        // Feedback is the positive button and retry the negative one; retry gets no PendingIntent,
        // so the only thing handed over for it is onRetryAction.
        return Alert(
            title = title,
            subTitle = message,
            btnPositive = feedbackButton,
            btnNegative = retryButton,
            positivePendingIntent = feedbackDestination,
            negativePendingIntent = null,
            positiveAction = onFeedbackAction,
            negativeAction = onRetryAction
        )
    }

    fun createSuccessAlert(context: Context): Alert {
        val title = context.getString(R.string.backup_alert_success_title)
        val message = context.getString(R.string.backup_alert_success_message)
        val button = context.getString(R.string.backup_alert_success_cancel)
        return Alert(
            title = title,
            subTitle = message,
            btnPositive = button
        )
    }
}
