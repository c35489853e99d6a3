/*
 * Runs the app's launch sequence and then decides where the screen goes next. Launch parameters
 * are stored through setLaunchParams, and when the first view attaches, one Rx chain runs on an IO
 * thread: user setup, analytics, sign-in, parameter and session refresh, notification permissions,
 * ads, promo banners and cleanup, in fixed order, with any failure there logged and skipped. The
 * chain then loads the profile and continues only if it is complete. After a short delay it
 * records notification and widget opens on the main thread, then shows either the paywall or the
 * next step. An incomplete profile or a later error closes the screen, and onDestroy disposes the
 * chain.
 */
package com.gartavio.womancalendar.launcher.mvp

import ads.AdInitializer as AdService
import analytics.CycleDayTrackingUseCase
import analytics.DeviceSizeUseCase
import analytics.FirstLaunchUseCase
import analytics.TrackEventUseCase
import analytics.UserActivatedUseCase
import android.os.Build
import auth.AnonymousAuthUseCase
import app.promo.PromoBannerResetUseCase as UpdatePromoBannersUseCase
import subscription.PurchaseStore
import com.gartavio.womancalendar.domain.common.exception.UseCaseException
import country.params.UpdateAppParamsUseCase
import app.analytics.event.LogEvent
import app.analytics.event.UserPropertiesEvent
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import launcher.OneShotView
import moxy.MvpPresenter
import app.domain.notetypes.InitializeOrderedNoteTypesUseCase as UpdateOrderedNoteTypesUseCase
import notification2.NotificationOpened
import org.threeten.bp.LocalTime
import widget.WidgetTap as PartnerApiService
import notification.permission.GetNotificationPermissionsUseCase
import app.onboarding4.GetProfileUseCase
import app.onboarding4.InitUserUseCase
import session.usecase.SessionRefreshAction as StartOrRenewSession
import storage.SettingsMap
import app.library.ClearMenstrualFlowTagsUseCase

class LauncherPresenter @Inject constructor(
    private val purchaseStore: PurchaseStore,
    private val clearMenstrualFlowTagsUseCase: ClearMenstrualFlowTagsUseCase,
    private val updateOrderedNoteTypesUseCase: UpdateOrderedNoteTypesUseCase,
    private val trackCycleInfoUseCase: CycleDayTrackingUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val initUserUseCase: InitUserUseCase,
    private val anonymousAuthUseCase: AnonymousAuthUseCase,
    private val updateAppParamsUseCase: UpdateAppParamsUseCase,
    private val runSessionUseCase: StartOrRenewSession,
    private val trackDisplayInfoUseCase: DeviceSizeUseCase,
    private val adService: AdService,
    private val trackFirstLaunchUseCase: FirstLaunchUseCase,
    private val updatePromoBannersUseCase: UpdatePromoBannersUseCase,
    private val trackUserActivatedUseCase: UserActivatedUseCase,
    private val getNotificationPermissionsUseCase: GetNotificationPermissionsUseCase
) : MvpPresenter<OneShotView>() {

    /**
     * Set only by setLaunchParams; when non-null, a notification-opened event is tracked before
     * navigation.
     */
    private var notificationType: String? = null
    private var widgetAction: String? = null
    private var hasTargetIntent = false
    /**
     * Holds the launch chain so onDestroy can cancel it and no callback reaches the view after the
     * presenter is gone.
     */
    private var disposable: io.reactivex.disposables.Disposable? = null

    private var intentParams: SettingsMap = SettingsMap()
    /**
     * Read once, while the chain is built in onFirstViewAttach, so setLaunchParams must run before
     * the view first attaches; with a target intent navigation follows at once, otherwise after
     * 1500 ms.
     */
    private val delayMillis: Long
        get() = if (hasTargetIntent) 0 else 1500

    fun setLaunchParams(
        hasTargetIntent: Boolean,
        notificationType: String?,
        widgetAction: String?,
        intentParams: SettingsMap
    ) {
        this.hasTargetIntent = hasTargetIntent
        this.notificationType = notificationType
        this.widgetAction = widgetAction
        this.intentParams = intentParams
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        checkAppFeatureAccess()
    }

    override fun onDestroy() {
        disposable?.dispose()
    }

    private fun checkAppFeatureAccess() {
        // Each step starts only after the previous one completes; the whole upstream executes on
        // an IO thread because of the subscribeOn below.
        disposable = io.reactivex.Completable.fromCallable { initUserUseCase.execute("com.gartavio.womancalendar") }
            .andThen(io.reactivex.Completable.fromAction { trackUserProperties() })
            .andThen(io.reactivex.Completable.fromAction { anonymousAuthUseCase.execute(AnonymousAuthUseCase.Params(Build.BRAND, Build.MODEL)) })
            .andThen(io.reactivex.Completable.fromAction {
                updateAppParamsUseCase.execute(
                    UpdateAppParamsUseCase.Params(
                        "7.41.0",
                        "com.gartavio.womancalendar"
                    )
                )
            })
            .andThen(io.reactivex.Completable.fromAction {
                runSessionUseCase.execute(
                    Unit, Unit
                )
            })
            .andThen(activateUserAndTrackFirstLaunch())
            .andThen(requestNotificationPermissions())
            .andThen(io.reactivex.Completable.fromAction { adService.initializeAds() })
            .andThen(io.reactivex.Completable.fromAction {
                updatePromoBannersUseCase.executeOrDefault(
                    Unit, Unit
                )
            })
            .andThen(kotlinx.coroutines.rx2.rxCompletable {
                clearMenstrualFlowTagsUseCase.execute(
                    null
                )
            })
            .andThen(trackDisplayInfoUseCase.execute(null))
            .andThen(kotlinx.coroutines.rx2.rxCompletable {
                // Last step covered by the error handler that follows: a failure anywhere up to
                // here is logged and ignored, so the profile is still read.
                trackCycleInfoUseCase.execute(
                    null
                )
            })
            .doOnError(::logLaunchError)
            .onErrorComplete()
            .andThen(io.reactivex.Maybe.fromCallable { getProfileUseCase.execute(null) })
            .filter { it.isComplete }
            .map {
                // Reached only when the profile exists and is complete; an empty or incomplete
                // result skips this and ends in the completion callback that closes the screen.
                updateOrderedNoteTypesUseCase.executeOrDefault(null, null)
                // Passes the profile through unchanged, so the map only adds the side effect.
                it
            }
            .delay(delayMillis, TimeUnit.MILLISECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                trackNotificationOpened()
                trackWidgetAction()
                // The same flag that removed the delay also sends the user straight to the
                // paywall.
                if (hasTargetIntent) {
                    viewState.showPaywall()
                } else {
                    viewState.showNextStep()
                }
            }, { throwable ->
                logLaunchError(throwable)
                // Errors from reading the profile or updating note types land here and close the
                // screen, as an incomplete profile does.
                onProfileNotReady()
            }) { onProfileNotReady() }
    }

    private fun logLaunchError(throwable: Throwable) {
        // Unwraps UseCaseException so the logged event carries the underlying cause; other
        // throwables are logged as they are.
        val error = (throwable as? UseCaseException)?.wrappedThrowable ?: throwable
        trackEventUseCase.execute(LogEvent(LauncherPresenter::class.java.simpleName, error), null)
        throwable.printStackTrace()
    }

    private fun onProfileNotReady() {
        viewState.closeScreen()
    }

    /**
     * Marks the user as activated before the first-launch Completable runs; an error in either
     * falls into the launch chain's error handling.
     */
    private fun activateUserAndTrackFirstLaunch(): io.reactivex.Completable =
        io.reactivex.Completable.fromAction { trackUserActivatedUseCase.execute(null) }
            .andThen(trackFirstLaunchUseCase.execute(null))

    private fun trackUserProperties() {
        val userPropertiesEvent = UserPropertiesEvent.builder()
            .withPurchaseStore(purchaseStore)
            .build()
        trackEventUseCase.execute(userPropertiesEvent, null)
    }

    private fun trackNotificationOpened() {
        notificationType?.let {
            // Hour of the current local time, 0 to 23, sent with the notification type and intent
            // parameters.
            val hour = LocalTime.now().hour
            val notificationOpenedEvent = NotificationOpened(it, hour, intentParams)
            trackEventUseCase.execute(notificationOpenedEvent, null)
        }
    }

    private fun requestNotificationPermissions(): io.reactivex.Completable {
        return io.reactivex.Completable.fromAction {
            getNotificationPermissionsUseCase.executeOrDefault(null, null)
        }
    }

    private fun trackWidgetAction() {
        widgetAction?.let {
            val partnerApiEvent = PartnerApiService(it)
            trackEventUseCase.execute(partnerApiEvent, null)
        }
    }
}
