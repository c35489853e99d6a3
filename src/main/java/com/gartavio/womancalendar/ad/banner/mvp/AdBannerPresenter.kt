/*
 * Drives one ad banner: setAdType stores the ad type, has the view build a sized ad view, then
 * listens to the ad service's init state so the ad is loaded only once the service reports
 * INITIALIZED. The view's ad callbacks come back as onAdLoaded, onAdFailed, onAdClicked,
 * onAdClosed and onAdPaidEvent. These record the show, hide or click through the use cases, send
 * analytics events, and show or hide the view. The stored ad type is shared state: the load, click
 * and close handlers throw if setAdType has not run first.
 */
package com.gartavio.womancalendar.ad.banner.mvp

import promo3.PromoActionEvent as AdClickEvent
import promo3.PromoClosedEvent as AdHideEvent
import promo3.PromoBannerShownEvent as AdShowEvent
import ads.AdInitializer as AdService
import ads.InitState as AdStatus
import app.ads.ShouldShowAdUseCase as CanShowAdUseCase
import app.ads.BannerPaddingsProvider as GetAdPaddingUseCase
import app.ads.RecordAdClickUseCase as MarkAdClickedUseCase
import app.ads.MarkAdHiddenUseCase
import app.ads.MarkAdShownUseCase
import analytics.TrackEventUseCase
import com.google.android.gms.ads.AdValue
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import moxy.MvpPresenter
import app.analytics.AdRevenueEvent

class AdBannerPresenter(
    private val adService: AdService,
    private val canShowAdUseCase: CanShowAdUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val markAdShownUseCase: MarkAdShownUseCase,
    private val markAdHiddenUseCase: MarkAdHiddenUseCase,
    private val getAdPaddingUseCase: GetAdPaddingUseCase,
    private val markAdClickedUseCase: MarkAdClickedUseCase,
) : MvpPresenter<AdBannerMvpView>() {

    /**
     * Always available, so the hide button is revealed once the banner shows.
     */
    private val hideOption: HideOption = HideOption(isAvailable = true)
    private var adType: String? = null
    private var disposable: Disposable? = null

    /**
     * States are handled on the main thread because every branch touches the view; any state other
     * than INITIALIZED, or an error, hides the banner instead of loading it.
     */
    private fun subscribeToAdStatus() {
        disposable = adService
            .initStateSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<AdStatus>() {
                override fun onComplete() {
                }

                override fun onNext(adStatus: AdStatus) {
                    when (adStatus) {
                        AdStatus.INITIALIZED -> viewState.showAd()
                        else -> viewState.hideView()
                    }
                }

                override fun onError(throwable: Throwable) {
                    viewState.hideView()
                    throwable.printStackTrace()
                }
            })
    }

    private fun showBanner() {
        viewState.apply {
            showProgress()
            setHideOption(hideOption)
        }
    }

    /**
     * Only the "Calendar" type is also removed from its parent layout; other types just go GONE.
     */
    private fun hideBanner() {
        viewState.hideView()
        when (adType) {
            "Calendar" -> viewState.removeFromParent()
        }
    }

    private fun setupAd(adType: String) {
        // Padding 0 makes the view pick the fixed standard banner size; other types get an
        // adaptive size built from the padding use case's value.
        if ("Calendar" == adType)
            viewState.setupAdView(adType, 0)
        else
            viewState.setupAdView(adType, getAdPaddingUseCase.executeNonNull(null, 0))

        viewState.apply {
            hideProgress()
            applyHideOption(hideOption)
        }
        // Subscribing last means showAd only runs after setupAdView has created the ad view it
        // loads.
        subscribeToAdStatus()
    }

    fun onAdClicked() {
        adType?.let {
            markAdClickedUseCase.execute(null, null)

            val event = AdClickEvent(it)
            trackEventUseCase.trackWithDefault(event, null)

            // After a click the use case decides whether the banner may stay; if not, it is hidden
            // as on a failed load.
            if (!canShowAdUseCase(CanShowAdUseCase.AdSpec.Any(it), true))
                hideBanner()
        } ?: throw IllegalArgumentException("AdType not specified")
    }

    fun onAdFailed() {
        hideBanner()
    }

    fun onAdClosed() {
        adType?.let {
            markAdHiddenUseCase.execute(it, null)

            val event = AdHideEvent(it)
            trackEventUseCase.trackWithDefault(event, null)

            // Hides without removing the view from its parent, unlike hideBanner.
            viewState.hideView()
        } ?: throw IllegalArgumentException("AdType not specified")
    }

    fun onAdLoaded() {
        adType?.let {
            val event = AdShowEvent(it)
            trackEventUseCase.trackWithDefault(event, null)

            markAdShownUseCase.execute(it, null)

            showBanner()
        } ?: throw IllegalArgumentException("AdType not specified")
    }

    fun onAdPaidEvent(adValue: AdValue, adSourceName: String?) {
        // Revenue is passed on in micros of the currency, for example 1500 micros is 0.0015 units,
        // with the mediation source name when known.
        val event = AdRevenueEvent(
            adValue.valueMicros,
            adValue.currencyCode,
            adSourceName
        )
        trackEventUseCase.trackWithDefault(event, null)
    }

    fun setAdType(adType: String) {
        this.adType = adType

        setupAd(adType)
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    data class HideOption(val isAvailable: Boolean)
}
