/*
 * Shows a restore-result alert when an activity resumes with a backup_action extra in its intent,
 * and tracks analytics events for it. onActivityResumed reads the extra, maps it to RestoreResult,
 * posts a success or failure alert through the AlertService, then removes the extras. The other
 * lifecycle callbacks do nothing.
 */
package backup

import app.renvator.AlertService
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.content2.TrackEventUseCase
import app.feedback.FeedbackData
import app.feedback.FeedbackUtils.FeedbackType
import app.feedback.toFeedbackData
import app.profile.interactor.GetUserUseCase
import app.dradario.UserProfile
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import event.BackupFailedEvent
import event.BackupSuccessEvent

class BackupLifecycleCallbacks(
    private val trackEventUseCase: TrackEventUseCase,
    private val alertService: AlertService,
    private val getProfileUseCase: GetUserUseCase
) : Application.ActivityLifecycleCallbacks {

    private fun showRestoreFailedAlert(context: Context, reason: String?) {
        // Feedback data comes from the user profile when one exists; with no profile, only the
        // restore-failed email subject is set.
        val userProfile: UserProfile? = getProfileUseCase.execute(null)
        val feedbackData: FeedbackData = userProfile?.let {
            userProfile.toFeedbackData(
                FeedbackType.RESTORE_FAILED
            )
        } ?: FeedbackData(
            emailSubject = FeedbackType.RESTORE_FAILED
        )

        // The two lambdas track TRY_AGAIN and FEEDBACK, run by the alert when the user taps retry
        // or feedback.
        alertService.postAlert(
            BackupAlertFactory.createFailedAlert(
                context,
                feedbackData,
                { trackEventUseCase.executeSafely(BackupFailedEvent(BackupFailedEvent.Action.TRY_AGAIN)) },
                { trackEventUseCase.executeSafely(BackupFailedEvent(BackupFailedEvent.Action.FEEDBACK)) }
            ),
        )

        // SHOW is tracked with the failure reason taken from the intent, which may be null.
        trackEventUseCase.executeSafely(BackupFailedEvent(BackupFailedEvent.Action.SHOW, reason))
    }

    private fun showRestoreSuccessAlert(context: Context) {
        alertService.postAlert(BackupAlertFactory.createSuccessAlert(context))
        trackEventUseCase.executeSafely(BackupSuccessEvent())
    }

    companion object {}

    override fun onActivityResumed(activity: Activity) {
        val extras = activity.intent

        // Intents without the extra are ignored, and so is the launcher activity, so its extras
        // stay in place.
        if (!extras.hasExtra("backup_action") || activity is LauncherActivity) {
            return
        }

        // A non-null extra must match a RestoreResult constant name exactly; a null string takes
        // the empty null branch.
        when (extras.getStringExtra("backup_action")?.let { RestoreResult.valueOf(it) }) {
            RestoreResult.RESTORE_SUCCESS -> showRestoreSuccessAlert(activity)
            RestoreResult.RESTORE_FAILED -> showRestoreFailedAlert(
                activity,
                extras.getStringExtra("backup_failed_reason")
            )

            null -> {}
        }

        // Removing both extras from the activity's intent keeps a later resume of the same
        // activity from showing the alert again.
        extras.removeExtra("backup_failed_reason")
        extras.removeExtra("backup_action")
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
