/*
 * Runs reminder work in the background for intents that the receivers in this package pass on.
 * onCreate builds a component and fills the injected use cases before any work is handled.
 * onHandleWork picks one path by action. A package update or a boot action triggers restore and
 * tracking use cases. Any other action maps the reminder_id extra to a job, which is started only
 * for the show-reminder action and then stopped.
 */
package com.gartavio.womancalendar.reminder.core

import app.content2.TrackCycleDayUseCase as CycleDayTrackingUseCase
import app.content2.TrackEventUseCase
import android.content.Context
import android.content.Intent
import app.di2.Injector
import notification.dailytasks.DailyTasksNotifier
import delay.reminder.DelayReminderDelegate
import app.di.DaggerReminderComponent
import app.di.AppComponent as ReminderComponent
import notification2.NotificationPlanning
import promo.reminder.ScheduledCardTask as RestoreEvbeLiaReminderUseCase
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxCompletable
import app.common2.CrashReportingObserver as EmptyCallback
import app.common2.Startable as ReminderJob
import notification.reminder.ReminderDelegate as ReminderJob0
import app.ovulation.notification.OvulationNotifier as ReminderJob1
import pregnancy.reminder.PregnancyReminderDelegate as ReminderJob10
import weight.reminder.WeightReminderDelegate as ReminderJob11
import app.injection3.PersonalOfferNotifier as ReminderJob14
import app.notification.zalvotia.BasalTemperatureNotifier as ReminderJob16
import app.injection.members.InsightReminderDelegate as ReminderJob18
import app.injection.members2.DradarioReminderNotifier as ReminderJob2
import app.pcos.notification.PcosNotifier as ReminderJob22
import conception.ConceptionReminderDelegate as ReminderJob24
import reminder25.ReminderJob25
import app.evbelia.EvbeLiaNotifier as ReminderJob3
import onboarding.OnBoardingNotificationManager as ReminderJob4
import app.injection4.CycleReportNotifier as ReminderJob6
import pms.PMSReminderDelegate as ReminderJob7
import weekly.reminder.WeeklyReminderDelegate as ReminderJob8
import app.lordaza.PeriodLastDayNotifier as ReminderJob9
import app.reminder.interactor.EvbeLiaReminderUseCase as RestoreRemindersUseCase
import androidx.core.app.JobIntentService
import reminder.trial.TrialEndsReminderDelegate
import trial.offer.TrialCancelledOfferNotifier as TrialOfferNotifier

class ReminderIntentService : JobIntentService() {

    @Inject
    lateinit var trackCycleInfoUseCase: CycleDayTrackingUseCase
    @Inject
    lateinit var restoreRemindersUseCase: RestoreRemindersUseCase
    @Inject
    lateinit var restoreEvbeLiaReminderUseCase: RestoreEvbeLiaReminderUseCase
    @Inject
    lateinit var trackEventUseCase: TrackEventUseCase

    /**
     * Set in injectComponent and handed to each job that getReminderJob builds, so it must exist
     * before onHandleWork runs.
     */
    private lateinit var component: ReminderComponent

    companion object {
        /**
         * Matched by exact, case-sensitive lookup, unlike the package-replaced check.
         */
        private val bootActions = listOf(
            Intent.ACTION_BOOT_COMPLETED,
            "android.intent.action.QUICKBOOT_POWERON",
            "com.htc.intent.action.QUICKBOOT_POWERON",
        )

        /**
         * Every caller uses job id 1001, so all intents share one JobIntentService queue.
         */
        fun enqueue(context: Context, intent: Intent) {
            enqueueWork(context, ReminderIntentService::class.java, 1001, intent)
        }
    }

    /**
     * Builds a new job on the shared component. Ids 12, 13, 15, 17, 19, 21, 23, 26 and 27 return
     * null, as does any id below 0 or above 29, so that intent is ignored.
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
     * Injection runs before super.onCreate, so the fields are set when work arrives.
     */
    override fun onCreate() {
        injectComponent()
        super.onCreate()
    }

    private fun injectComponent() {
        val appComponent = Injector.getInstance().getAppComponent()
        component = DaggerReminderComponent.builder()
            .module(appComponent)
            .build()
        component.inject(this)
    }

    /**
     * The use case runs inside an Rx Completable with a null argument. Its result goes to
     * EmptyCallback and is not awaited.
     */
    private fun trackCycleDayProperty() {
        rxCompletable {
            trackCycleInfoUseCase.execute(null)
        }.subscribe(EmptyCallback())
    }

    override fun onHandleWork(intent: Intent) {
        val action = intent.action ?: return
        // The case is ignored here, and this runs before the reminder_id lookup, so these intents
        // never reach a job.
        if (action.equals("android.intent.action.MY_PACKAGE_REPLACED", ignoreCase = true)) {
            trackCycleDayProperty()
            trackEventUseCase.executeOrDefault(NotificationPlanning(), null)
            restoreEvbeLiaReminderUseCase.runSafe(null).subscribe(EmptyCallback())
            return
        }

        if (bootActions.contains(action)) {
            restoreRemindersUseCase.runSafe(null).subscribe(EmptyCallback())
            trackCycleDayProperty()
            return
        }

        // A missing extra gives -1, which getReminderJob maps to null, so the intent stops here.
        val reminderId = intent.getIntExtra("reminder_id", -1)
        val reminderJob = getReminderJob(reminderId) ?: return
        // Other actions with a known id skip start and only stop the job.
        if (action == "com.gartavio.womancalendar.action.SHOW_REMINDER") {
            trackCycleDayProperty()
            reminderJob.start()
        }
        // Runs for every matched job, whether or not start ran.
        reminderJob.stop()
    }
}
