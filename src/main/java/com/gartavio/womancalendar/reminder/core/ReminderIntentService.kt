package com.gartavio.womancalendar.reminder.core

import analytics.CycleDayTrackingUseCase
import analytics.TrackEventUseCase
import android.content.Context
import android.content.Intent
import app.di2.Injector
import notification.dailytasks.DailyTasksNotifier
import reminder.delay.DelayReminderDelegate
import di.DaggerReminderComponent
import di.ReminderComponent
import notification2.NotificationPlanning
import evbelia.RestoreEvbeLiaReminderUseCase
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxCompletable
import reminder.EmptyCallback
import reminder.ReminderJob
import reminder0.ReminderJob0
import reminder1.ReminderJob1
import reminder10.ReminderJob10
import reminder11.ReminderJob11
import reminder14.ReminderJob14
import reminder16.ReminderJob16
import reminder18.ReminderJob18
import reminder2.ReminderJob2
import reminder22.ReminderJob22
import reminder24.ReminderJob24
import reminder25.ReminderJob25
import reminder3.ReminderJob3
import reminder4.ReminderJob4
import reminder6.ReminderJob6
import reminder7.ReminderJob7
import reminder8.ReminderJob8
import reminder9.ReminderJob9
import reminder.RestoreRemindersUseCase
import androidx.core.app.JobIntentService
import reminder.trial.TrialEndsReminderDelegate
import notification.trialoffer.TrialOfferNotifier

class ReminderIntentService : JobIntentService() {

    @Inject
    lateinit var trackCycleInfoUseCase: CycleDayTrackingUseCase
    @Inject
    lateinit var restoreRemindersUseCase: RestoreRemindersUseCase
    @Inject
    lateinit var restoreEvbeLiaReminderUseCase: RestoreEvbeLiaReminderUseCase
    @Inject
    lateinit var trackEventUseCase: TrackEventUseCase

    private lateinit var component: ReminderComponent

    companion object {
        /**
         * Boot actions must match exactly, while the package-replaced check ignores case.
         */
        private val bootActions = listOf(
            Intent.ACTION_BOOT_COMPLETED,
            "android.intent.action.QUICKBOOT_POWERON",
            "com.htc.intent.action.QUICKBOOT_POWERON",
        )

        /**
         * Every caller enqueues under the same job id, 1001.
         */
        fun enqueue(context: Context, intent: Intent) {
            enqueueWork(context, ReminderIntentService::class.java, 1001, intent)
        }
    }

    /**
     * Maps the reminder_id extra to a job. Ids with no case here, such as -1, 12 or 13, give null.
     */
    private fun getReminderJob(type: Int): ReminderJob? {
        return when (type) {
            0 -> ReminderJob0(component)
            1 -> ReminderJob1(component)
            2 -> ReminderJob2(component)
            3 -> ReminderJob3(component)
            4 -> ReminderJob4(component)
            5 -> DelayReminderDelegate(component)
            6 -> ReminderJob6(component)
            7 -> ReminderJob7(component)
            8 -> ReminderJob8(component)
            9 -> ReminderJob9(component)
            10 -> ReminderJob10(component)
            11 -> ReminderJob11(component)
            14 -> ReminderJob14(component)
            16 -> ReminderJob16(component)
            18 -> ReminderJob18(component)
            20 -> TrialOfferNotifier(component)
            22 -> ReminderJob22(component)
            24 -> ReminderJob24(component)
            25 -> ReminderJob25(component)
            28 -> DailyTasksNotifier(component)
            29 -> TrialEndsReminderDelegate(component)
            else -> null
        }
    }

    /**
     * Injection runs before super.onCreate so the component and injected fields are set before any
     * intent is handled.
     */
    override fun onCreate() {
        injectComponent()
        super.onCreate()
    }

    private fun injectComponent() {
        val appComponent = Injector.getInstance().getAppComponent()
        component = DaggerReminderComponent.builder()
            .appComponent(appComponent)
            .build()
        component.inject(this)
    }

    private fun trackCycleDayProperty() {
        // The completable is subscribed without being awaited, so the handler goes on without
        // waiting for tracking.
        rxCompletable {
            trackCycleInfoUseCase.execute(null)
        }.subscribe(EmptyCallback())
    }

    override fun onHandleIntent(intent: Intent) {
        val action = intent.action ?: return
        // After an app update, only tracking and the holiday offer reminder run; other reminders
        // are not restored here.
        if (action.equals("android.intent.action.MY_PACKAGE_REPLACED", ignoreCase = true)) {
            trackCycleDayProperty()
            trackEventUseCase.trackWithDefault(NotificationPlanning(), null)
            restoreEvbeLiaReminderUseCase.execute(null).subscribe(EmptyCallback())
            return
        }

        // On boot, all reminders are restored and the cycle day is tracked; no reminder job runs.
        if (bootActions.contains(action)) {
            restoreRemindersUseCase.execute(null).subscribe(EmptyCallback())
            trackCycleDayProperty()
            return
        }

        val reminderId = intent.getIntExtra("reminder_id", -1)
        val reminderJob = getReminderJob(reminderId) ?: return
        // Only SHOW_REMINDER tracks and shows; any other action with a known id only completes the
        // job.
        if (action == "com.gartavio.womancalendar.action.SHOW_REMINDER") {
            trackCycleDayProperty()
            reminderJob.show()
        }
        reminderJob.complete()
    }
}
