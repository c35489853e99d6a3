/*
 * Runs the main screen's start-up work once per presenter and keeps the stories in step with the
 * calendar day. onFirstViewAttach makes a row of calls in sequence on the attaching thread. It
 * then starts an RxJava merge on the io scheduler, an app-update check that reaches the view on
 * the main thread, and two presenterScope coroutines. Errors from both Rx subscriptions go to
 * logError, and attachView checks the date on every attach.
 */
package com.gartavio.womancalendar.root.mvp

import ads.AdInitializer
import analytics.ClearParamsTask
import analytics.events.LogEvent
import app.banner.slotg.VirtualSlotG
import app.billing.InvalidateStoryReason
import app.cards.SyncBillingItemsUseCase
import app.content2.ActivateSessionUseCase
import app.content2.AdjustAttributionTracker
import app.content2.OnboardingCompletedTracker
import app.content2.TrackEventUseCase
import app.content2.UserActivationPropertyTracker
import app.feature.AppUpdateCheckUseCase
import app.feature.AppUpdateMarkUseCase
import app.feature.DayInfoAllLoggedSymptomsUseCase
import app.feature.DisabledFeatureUseCase
import app.feature.FeatureOrderYesterdayTomorrowUseCase
import app.feature.PcosVisualUseCase
import app.installation.UpdateLaunchCountAndTimeUseCase
import app.params3.UpdateStoreCountryParamUseCase
import app.paywall2.GenericPaywallDefaultTrialUseCase
import app.reminder.interactor.EvbeLiaReminderUseCase
import app.reminder.interactor.LoadReminderTypesUseCase
import app.story.UpdateStoryUseCase
import banners.slots.SlotOContext
import banners.slots.SlotOTab
import banners.slots.VirtualSlotO
import banners.virtual.DefaultSlotContext
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import org.threeten.bp.LocalDate
import selfcare.experiment.NewSelfCareExperiment

/**
 * The main screen's presenter. At the screen's start it activates the session, counts the launch,
 * runs the trackers, checks and restores the reminders, syncs the billing items and the store
 * country, updates the push token, starts the ads, assigns the experiments, checks for an app
 * update and triggers the launch slot (G). Leaving the settings tab triggers slot O; coming back on
 * another day invalidates the stories.
 */
class RootPresenter(
    private val dayInfoAllLoggedSymptomsUseCase: DayInfoAllLoggedSymptomsUseCase,
    private val trackOnBoardingCompletedConversionUseCase: OnboardingCompletedTracker,
    private val disabledFeatureUseCase: DisabledFeatureUseCase,
    private val checkRemindersUseCase: LoadReminderTypesUseCase,
    private val activateSessionUseCase: ActivateSessionUseCase,
    private val restoreRemindersUseCase: EvbeLiaReminderUseCase,
    private val updateLaunchCountAndTimeUseCase: UpdateLaunchCountAndTimeUseCase,
    private val trackUserActivatedUseCase: UserActivationPropertyTracker,
    private val invalidateStoriesUseCase: UpdateStoryUseCase,
    private val syncBillingItemsUseCase: SyncBillingItemsUseCase,
    private val canShowAppUpdateUseCase: AppUpdateCheckUseCase,
    private val markAppUpdateUseCase: AppUpdateMarkUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val updatePushTokenUseCase: ClearParamsTask,
    private val trackAdjustAttributionUseCase: AdjustAttributionTracker,
    private val updateStoreCountryParamUseCase: UpdateStoreCountryParamUseCase,
    private val adService: AdInitializer,
    private val virtualSlotG: VirtualSlotG,
    private val virtualSlotO: VirtualSlotO,
    private val isGenericPaywallDefaultTrialAvailableUseCase: GenericPaywallDefaultTrialUseCase,
    private val isNewVisualOfPcosAvailableUseCase: PcosVisualUseCase,
    private val isNewSelfCareAvailableUseCase: NewSelfCareExperiment,
    private val isFeatureOrderYesterdayTomorrowAvailableUseCase: FeatureOrderYesterdayTomorrowUseCase,
) : MvpPresenter<RootView>() {

    // Owns the two Rx subscriptions made in onFirstViewAttach. Only onDestroy disposes it, so they
    // keep running when views detach and re-attach.
    private val disposables = CompositeDisposable()

    // The day the stories were last valid for.
    private var storiesDate: LocalDate = LocalDate.now()

    // Moxy calls this only for the first view attached to this presenter, so these steps do not
    // repeat while the presenter survives activity recreation.
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // These calls run in sequence on the attaching thread, so a slow call delays every start
        // below it.
        activateSessionUseCase.executeOrDefault(Unit, Unit)
        updateLaunchCountAndTimeUseCase.executeOrDefault(Unit, Unit)
        updatePushTokenUseCase.executeOrDefault(Unit, Unit)
        adService.initializeAds()
        // Each experiment assigns its group once and tracks it.
        dayInfoAllLoggedSymptomsUseCase.executeOrDefault(null, false)
        // Each Boolean result is discarded; only the calls matter here.
        disabledFeatureUseCase.executeOrDefault(null, false)
        isGenericPaywallDefaultTrialAvailableUseCase.executeOrDefault(Unit, false)
        isNewVisualOfPcosAvailableUseCase.executeOrDefault(Unit, false)
        isNewSelfCareAvailableUseCase.executeOrDefault(Unit, false)
        isFeatureOrderYesterdayTomorrowAvailableUseCase.executeOrDefault(Unit, false)

        // Independent of one another: one failing does not stop the rest.
        disposables.add(
            Completable.mergeArrayDelayError(
                trackOnBoardingCompletedConversionUseCase.runSafe(null),
                trackUserActivatedUseCase.runSafe(null),
                checkRemindersUseCase.runSafe(null),
                restoreRemindersUseCase.runSafe(null),
                syncBillingItemsUseCase.runSafe(null),
            )
                .subscribeOn(Schedulers.io())
                .subscribe({}, ::logError)
        )
        // Unlike the merge, this completion asks the view for an update. observeOn moves that
        // request to the main thread. If no view is attached, RootViewState's one-execution
        // strategy keeps the request and replays it once to the next view.
        disposables.add(
            canShowAppUpdateUseCase.runSafe(null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewState.requestAppUpdate() }, ::logError)
        )
        // Both calls share one IO coroutine, so the store-country update starts only after the
        // attribution call returns.
        presenterScope.launch(Dispatchers.IO) {
            trackAdjustAttributionUseCase.executeOrDefault(Unit, Unit)
            updateStoreCountryParamUseCase.executeOrDefault(Unit, Unit)
        }
        // Launched without waiting on Dispatchers.Default, with the default slot context.
        presenterScope.launch(Dispatchers.Default) {
            virtualSlotG.trigger(DefaultSlotContext)
        }
    }

    // storiesDate starts as the day the presenter was built, so attaching on that same day changes
    // nothing. Example: built on the 3rd and re-attached on the 4th, storiesDate becomes the 4th
    // and the stories are invalidated once with DATE_CHANGED; later attaches that day skip the
    // block.
    override fun attachView(view: RootView) {
        super.attachView(view)
        val today = LocalDate.now()
        if (today != storiesDate) {
            storiesDate = today
            invalidateStoriesUseCase.executeOrDefault(InvalidateStoryReason.DATE_CHANGED, Unit)
        }
    }

    /**
     * The user left a tab of the main screen that slot O follows.
     */
    fun onTabLeft(source: SlotOTab) {
        // Each call launches its own coroutine; RootActivity passes TAB_SETTINGS only.
        presenterScope.launch(Dispatchers.Default) {
            virtualSlotO.trigger(SlotOContext(source))
        }
    }

    // RootActivity hands both answers to InAppUpdateManager. Each ends in markAppUpdate, with
    // isUpdated true here and false on a cancel.
    fun onAppUpdateRequested(versionCode: Int) = markAppUpdate(versionCode, true)

    fun onAppUpdateCanceled(versionCode: Int) = markAppUpdate(versionCode, false)

    private fun markAppUpdate(versionCode: Int, isUpdated: Boolean) {
        markAppUpdateUseCase.invoke2(AppUpdateMarkUseCase.Param(versionCode, isUpdated))
    }

    // Error handler for both Rx subscriptions. It wraps the throwable in a LogEvent tagged with
    // this class's simple name; null is the fallback.
    private fun logError(throwable: Throwable) {
        trackEventUseCase.executeOrDefault(LogEvent(RootPresenter::class.java.simpleName, throwable), null)
    }

    // Disposing ends the merge and the update check before the presenter is destroyed.
    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
