/*
 * Initializes the Mobile Ads SDK, preloads interstitials and shows them on request. initializeAds
 * must reach INITIALIZED before showAd does anything; until then showAd only runs the close
 * callback. After that, showAd either shows a cached ad through InterstitialAdManager or loads one
 * first and shows it from ShowAfterLoadCallback. Each show starts a progress activity, and the
 * manager reports show outcomes on the shared interstitialReadySubject.
 */
package ads

import android.app.Activity
import android.app.Application
import android.content.Intent
import app.ads.MarkAdShownUseCase
import app.content2.TrackEventUseCase
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.gartavio.womancalendar.ad.AdTrackingLimited
import com.gartavio.womancalendar.ad.service.AdProgressActivity
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.lang.ref.WeakReference
import io.reactivex.subjects.PublishSubject

class AdInitializer(
    appContext: Application,
    trackEventUseCase: TrackEventUseCase,
    markAdShownUseCase: MarkAdShownUseCase
) {

    /**
     * Hot stream without replay, so subscribers see only results emitted after they subscribe.
     */
    val interstitialReadySubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Keeps the latest state so isInitialized can read value, which is null until initializeAds
     * first runs.
     */
    val initStateSubject: BehaviorSubject<InitState> = BehaviorSubject.create()
    private val application = appContext

    private val interstitialManager =
        InterstitialAdManager(trackEventUseCase, markAdShownUseCase, interstitialReadySubject)

    fun getAdvertisingIdSingle(): Single<AdvertisingIdClient.Info> {
        // The lookup runs on whatever thread subscribes. When the user has limited ad tracking,
        // the Single emits AdTrackingLimited instead of the info.
        return Single.create { emitter ->
            try {
                val limitedAdTracking = AdvertisingIdClient.getAdvertisingIdInfo(application)
                if (limitedAdTracking.isLimitAdTrackingEnabled) {
                    emitter.onError(AdTrackingLimited())
                } else {
                    emitter.onSuccess(limitedAdTracking)
                }
            } catch (err: Throwable) {
                // tryOnError keeps the error away from the global RxJava handler if the subscriber
                // has already disposed.
                emitter.tryOnError(err)
            }
        }
    }

    fun initializeAds() {
        // Only INITIALIZED returns early, so a call made while IN_PROGRESS or after FAILED starts
        // initialization again.
        if (isInitialized()) return
        try {
            initStateSubject.onNext(InitState.IN_PROGRESS)
            MobileAds.initialize(
                application
            ) { initializationStatus ->
                initStateSubject.onNext(InitState.INITIALIZED)
                // Passing a null type and a null callback preloads both the general and the
                // edit-period ads, with nobody waiting on them.
                interstitialManager.loadAds(application, null, null)
            }
        } catch (err: Throwable) {
            // This catch covers only exceptions thrown synchronously by initialize, because the
            // completion listener never sets FAILED.
            initStateSubject.onNext(InitState.FAILED)
            err.printStackTrace()
        }
    }

    fun isInitialized(): Boolean {
        val isInitialized = InitState.INITIALIZED == initStateSubject.value
        return isInitialized
    }

    fun showAd(
        adType: String,
        activityContext: Activity,
        adCloseCallback: () -> Unit
    ) {
        if (!isInitialized()) {
            adCloseCallback.invoke()
            return
        }

        if (interstitialManager.needsLoad(adType)) {
            // Holding the activity weakly means a pending load does not keep it alive. If the
            // activity is collected first, the ad is skipped and adCloseCallback is never called.
            val activityRef = WeakReference(activityContext)
            interstitialManager.loadAds(
                application,
                adType,
                ShowAfterLoadCallback(
                    activityRef,
                    this,
                    adType,
                    adCloseCallback
                )
            )
        } else {
            showInterstitial(adType, activityContext, adCloseCallback)
        }
    }

    private fun startAdProgress() {
        val progressDialogIntent = Intent(application, AdProgressActivity::class.java)
        // Required because the activity is started from the application context rather than from
        // an activity.
        progressDialogIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        application.startActivity(progressDialogIntent)
    }

    private fun showInterstitial(
        adType: String,
        activityContext: Activity,
        adCloseCallback: () -> Unit
    ) {
        // The progress activity is launched when the chain is subscribed, and the ad is then shown
        // on the main thread.
        Completable.complete()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { startAdProgress() }
            .subscribe({
                interstitialManager.showAd(
                    adType,
                    activityContext,
                    application,
                    adCloseCallback
                )
            }, {
                // Any error still releases the caller.
                it.printStackTrace()
                adCloseCallback.invoke()
            })
    }

    // Shows the interstitial once it has loaded, as long as the activity is still alive.
    private class ShowAfterLoadCallback internal constructor(
        private val reference: WeakReference<Activity>,
        private val adInitializer: AdInitializer,
        private val adType: String,
        private val adCloseCallback: () -> Unit
    ) : InterstitialAdManager.LoadCallback {
        override fun onLoadFailed() {
            // A failed load releases the caller, so its flow continues without an ad.
            adCloseCallback.invoke()
        }

        override fun onAdLoaded() {
            val activity = reference.get()
            if (activity != null) {
                adInitializer.showInterstitial(adType, activity, adCloseCallback)
            }
        }
    }
}
