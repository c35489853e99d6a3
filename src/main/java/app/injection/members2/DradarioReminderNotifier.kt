/*
 * Posts a contraception reminder notification when started and moves the stored reminder date on
 * when stopped. start fetches reminder type 2 and blocks until showReminder has run. showReminder
 * takes a purpose only from spiral and ring reminders, and it drops IUD checks. Otherwise it
 * builds text from the reminder or from a string resource chosen by method, then posts
 * notification ID 2 on "dradario_channel". One ValueMap is bundled into the launch intent and also
 * sent as the analytics event, so both carry the same "Day in app" value.
 */
package app.injection.members2

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import app.di.AppComponent
import app.reminder2.ReminderUpdateUseCase
import app.reminder.interactor.ReminderByTypeUseCase
import app.content2.TrackEventUseCase
import app.profile.interactor.GetDaysSinceProfileUseCase
import app.common2.NotificationChannelHelper
import app.common2.Startable
import app.common2.CrashReportingObserver
import app.common.ValueMap
import app.util.toBundle
import app.torronix.ShortcutAction
import analytics.AnalyticsEvent
import dradario.BaseReminder
import dradario.QuasaTra
import dradario.ReminderPurpose
import dradario.RingReminder
import dradario.SpiralReminder
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import pendingintent.PendingIntentFlags
import java.util.Random
import javax.inject.Inject
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

/**
 * Posts the dradario reminder on start and updates the reminder date on stop.
 */
class DradarioReminderNotifier(component: AppComponent) : Startable {
    @Inject
    lateinit var getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileUseCase

    @Inject
    lateinit var updateDradarioDateUseCase: ReminderUpdateUseCase

    @Inject
    lateinit var notificationService: NotificationChannelHelper

    @Inject
    lateinit var getReminderUseCase: ReminderByTypeUseCase

    @Inject
    lateinit var trackEventUseCase: TrackEventUseCase

    @Inject
    lateinit var context: Application

    /**
     * Binding fills every lateinit field, so reading any of them before this line throws
     * UninitializedPropertyAccessException.
     */
    init {
        component.syncComponent.bind(this)
    }

    override fun start() {
        // Errors from the use case, or a reminder that is not a BaseReminder, are dropped by
        // onErrorComplete. ignoreElement drops the value once showReminder has run.
        getReminderUseCase.execute(2)
            .cast(BaseReminder::class.java)
            .doOnSuccess { reminder: BaseReminder -> showReminder(reminder) }
            .ignoreElement()
            // Waits for the post, as stop() then moves the stored reminder on (a ring's check turns
            // to a new ring).
            .onErrorComplete()
            .blockingAwait()
    }

    override fun stop() {
        // Not awaited: stop returns at once and any error goes to CrashReportingObserver.
        updateDradarioDateUseCase.runSafe(null).subscribe(CrashReportingObserver())
    }

    private fun showReminder(reminder: BaseReminder) {
        val reminderPurpose = getPurpose(reminder)
        // An IUD check returns before any channel, notification or analytics work happens.
        if (reminder.dradarioMethod == "IUD" && reminderPurpose == ReminderPurpose.CHECK) {
            return
        }

        val valueMap = ValueMap()
        val daysSinceOnBoarding = daysSinceOnBoarding
        valueMap.putValue("Day in app", daysSinceOnBoarding.toString())

        val channelId = "dradario_channel"

        // Create notification channel
        notificationService.createChannel(channelId, "Dradario notification")

        // Show notification
        notificationService.postNotification(
            2,
            buildNotification(reminder, reminderPurpose, valueMap)
        )

        // Send analytics
        trackEvent(valueMap)
    }

    private fun buildNotification(
        reminder: BaseReminder,
        reminderPurpose: ReminderPurpose?,
        valueMap: ValueMap
    ): NotificationCompat.Builder {
        // Null means the reminder carries no text for this purpose, and a built-in message is used
        // instead.
        var reminderMessage = getReminderText(reminder, reminderPurpose)
        val title = context.getString(R.string.settings_reminder_dradario)

        // if there was no user text set
        if (reminderMessage == null) {
            reminderMessage = context.getString(
                getReminderMessageRes(
                    reminder.startDate,
                    reminder.dradarioMethod,
                    reminderPurpose
                )
            )
        }

        // Non-null only for a QuasaTra that is not a repeatable pill, per getShortcutPageIntent.
        var addNewNoteIntent = getShortcutPageIntent(reminder)

        val launchIntent = LauncherActivity.newIntentWithParams(
            context,
            addNewNoteIntent,
            "Dradario",
            valueMap.toBundle()
        )
        // The ID 2 here matches both the notification ID and the reminder type requested in start.
        launchIntent.putExtra("reminder_id", 2)
        val notificationManagerCompat = TaskStackBuilder.create(context.applicationContext)
        notificationManagerCompat.addNextIntent(launchIntent)

        // A random request code makes each PendingIntent distinct, so a later post does not reuse
        // an earlier one that has an equal intent.
        val pendingIntent = PendingIntent.getActivity(
            context, Random().nextInt(),
            launchIntent, PendingIntentFlags.flags()
        )

        return NotificationCompat.Builder(
            context,
            "dradario_channel"
        )
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentIntent(pendingIntent)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(reminderMessage)
            )
            .setContentText(reminderMessage)
            .setAutoCancel(true)
            .setChannelId("dradario_channel")
    }

    private fun getReminderMessageRes(
        starDate: LocalDate,
        dradarioMethod: String,
        reminderPurpose: ReminderPurpose?
    ): Int {
        // Unknown methods fall through to the pill message. For "Vaginal ring", any purpose other
        // than CHECK, including null, picks the new-ring text.
        when (dradarioMethod) {
            "Injection" -> return R.string.settings_dradario_reminder_notification_injection
            "Implant" -> return R.string.settings_dradario_reminder_notification_implant
            "IUD" -> return R.string.settings_dradario_reminder_notification_spiral_change
            "Vaginal ring" -> if (reminderPurpose == ReminderPurpose.CHECK) {
                return R.string.settings_dradario_reminder_notification_ring_old
            } else {
                return R.string.settings_dradario_reminder_notification_ring_new
            }
            "Patch" -> {
                // Patches cycle every four weeks, and the fourth week is the break. For a start
                // date 3 weeks ago: 3 + 1 = 4, and 4 % 4 = 0, so the break text is used. For 10
                // days ago: 1 + 1 = 2, so the patch text is used. A future start date gives a
                // negative count, and Kotlin's % keeps the sign, so -1 + 1 = 0 selects the break
                // text.
                val weekNumber = (ChronoUnit.WEEKS.between(starDate, LocalDate.now()).toInt() + 1) % 4
                if (weekNumber == 0) {
                    return R.string.settings_dradario_reminder_notification_break_off_patch
                }
                return R.string.settings_dradario_reminder_notification_patch
            }
            else -> {
                return R.string.settings_dradario_reminder_notification_pill
            }
        }
    }

    /**
     * Read through a getter, so each access runs the use case again; 0 is the fallback argument.
     */
    val daysSinceOnBoarding: Int
        get() = getDaysSinceOnBoardingCompletedUseCase.executeNonNull(null, 0)

    private fun trackEvent(valueMap: ValueMap) {
        trackEventUseCase.executeOrDefault(
            AnalyticsEvent("Dradario", valueMap),
            null
        )
    }

    private fun getReminderText(reminder: BaseReminder, reminderPurpose: ReminderPurpose?): String? {
        // For rings and spirals, CHECK uses the plain text and any other purpose uses the type's
        // own new-item text. All other types always use text.
        if (reminder is RingReminder) {
            // new ring reminder has the special text
            if (reminderPurpose == ReminderPurpose.CHECK) {
                return reminder.text
            } else {
                return reminder.newRingText
            }
        } else if (reminder is SpiralReminder) {
            // new spiral reminder has the special text
            if (reminderPurpose == ReminderPurpose.CHECK) {
                return reminder.text
            } else {
                return reminder.newSpiralText
            }
        }
        return reminder.text
    }

    /**
     * Only spiral and ring reminders carry a purpose, and null for the rest leads to the non-CHECK
     * branches elsewhere.
     */
    private fun getPurpose(reminder: BaseReminder): ReminderPurpose? {
        if (reminder is SpiralReminder) {
            return reminder.purpose
        } else if (reminder is RingReminder) {
            return reminder.purpose
        }
        return null
    }

    private fun getShortcutPageIntent(reminder: BaseReminder): Intent? {
        // Only non-repeatable pill reminders open the add-note page
        var addNewNoteIntent: Intent? = null
        // Any other reminder type, or a repeatable pill, gives null.
        if (reminder is QuasaTra) {
            if (!reminder.isRepeatablePill) {
                addNewNoteIntent =
                    RootActivity.createIntent(context, ShortcutAction.ADD_NOTE_DRADARIO)
            }
        }
        return addNewNoteIntent
    }

    companion object
}
