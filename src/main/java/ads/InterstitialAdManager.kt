/*
 * Loads, caches and shows interstitial ads, keeping one cached ad per ad-unit key. Each ad type
 * string from the caller maps to a key, EDIT_PERIOD or GENERAL, and the key selects both the ad
 * unit ID and the slot in loadedAds. loadAds fills slots and reports through an optional
 * LoadCallback. showAd takes the ad out of its slot, shows it, tracks shown, click and close
 * events, and reloads the slot after the ad is dismissed. Every show outcome is pushed to the
 * shared subject, true when displayed and false otherwise, and paid events are tracked as revenue.
 */
package ads

import android.app.Activity
import android.app.Application
import ads2.AdFormat
import app.ads.MarkAdShownUseCase
import app.analytics.AdRevenueEvent
import app.content2.TrackEventUseCase
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.gartavio.womancalendar.R
import promo3.PromoActionEvent
import promo3.PromoBannerShownEvent
import promo3.PromoClosedEvent
import promo3.PromoEvent
import io.reactivex.subjects.PublishSubject

class InterstitialAdManager(
    private val trackEventUseCase: TrackEventUseCase,
    private val markAdShownUseCase: MarkAdShownUseCase,
    private val interstitialAdObserver: PublishSubject<Boolean>
) {

    /**
     * Keyed by AdType name. An entry is removed when its ad is shown or when a reload for that key
     * fails, so each loaded ad is shown at most once.
     */
    private var loadedAds: HashMap<String, InterstitialAd> = HashMap()

    fun needsLoad(adType: String): Boolean {
        // For example, "Edit Period Save" checks the EDIT_PERIOD slot, and any other string, such
        // as "Home", checks GENERAL.
        val adTypeKey = getAdUnitKey(adType)
        return loadedAds[adTypeKey] == null
    }

    fun loadAds(
        applicationContext: Application,
        adType: String?,
        loadCallback: LoadCallback?
    ) {
        // A null type loads GENERAL and EDIT_PERIOD, and loadCallback then fires once for each
        // finished load without saying which type it was.
        val adTypesToLoad = if (adType == null)
            arrayListOf(
                AdType.GENERAL.name,
                AdType.EDIT_PERIOD.name
            ) else arrayListOf(getAdUnitKey(adType))
        for (adTypeName in adTypesToLoad) {
            val adUnitId = getAdUnitId(applicationContext, adTypeName)

            val adRequest: AdRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                applicationContext,
                adUnitId,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        // The listener is attached before caching, so every paid impression of
                        // this ad is reported with its source.
                        interstitialAd.setOnPaidEventListener {
                            trackAdRevenue(it, interstitialAd)
                        }
                        loadedAds[adTypeName] = interstitialAd
                        loadCallback?.onAdLoaded()
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // A failed reload also drops any ad still cached under this key.
                        loadedAds.remove(adTypeName)
                        loadCallback?.onLoadFailed()
                    }
                })
        }
    }

    fun showAd(
        adType: String,
        activityContext: Activity,
        applicationContext: Application,
        adCloseCallback: () -> Unit
    ) {
        val adTypeKey = getAdUnitKey(adType)
        // Removing the ad before showing it means a second showAd for the same key finds nothing
        // and releases its caller at once.
        val ad = loadedAds.remove(adTypeKey)
        if (ad == null) {
            adCloseCallback.invoke()
            interstitialAdObserver.onNext(false)
        } else {
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    trackPromoBannerEvent(
                        PromoActionEvent(
                            adType,
                            AdFormat.INTERSTITIAL.analyticName,
                            null
                        )
                    )
                }

                override fun onAdDismissedFullScreenContent() {
                    trackPromoBannerEvent(
                        PromoClosedEvent(
                            adType,
                            AdFormat.INTERSTITIAL.analyticName,
                            null
                        )
                    )

                    // Refills the slot for the next show. The null callback means nobody is
                    // notified when it loads.
                    loadAds(applicationContext, adType, null)
                    adCloseCallback.invoke()
                    interstitialAdObserver.onNext(false)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    // Nothing is reloaded here, so the slot stays empty until needsLoad triggers a
                    // new load.
                    adCloseCallback.invoke()
                    interstitialAdObserver.onNext(false)
                }

                override fun onAdShowedFullScreenContent() {
                    trackPromoBannerEvent(
                        PromoBannerShownEvent(
                            adType,
                            AdFormat.INTERSTITIAL.analyticName,
                            null
                        )
                    )
                    markAdShown(adType)
                    interstitialAdObserver.onNext(true)
                }
            }

            try {
                ad.show(activityContext)
            } catch (err: Throwable) {
                err.printStackTrace()
                adCloseCallback.invoke()
                interstitialAdObserver.onNext(false)
            }
        }
    }

    private fun getAdUnitKey(adType: String): String {
        // The match is exact and case-sensitive, and every other string falls back to GENERAL.
        return when(adType) {
            "Edit Period Save" -> AdType.EDIT_PERIOD.name
            else -> AdType.GENERAL.name
        }
    }

    /**
     * Any name other than the two edit-period ones resolves to the general ad unit string
     * resource.
     */
    private fun getAdUnitId(
        applicationContext: Application,
        adTypeName: String
    ) = when (adTypeName) {
        AdType.EDIT_PERIOD.name -> applicationContext.getString(R.string.adUnitIdBannerInterstitialEPS)
        AdType.EDIT_PERIOD_EXP.name -> applicationContext.getString(R.string.adUnitIdBannerInterstitialEPSExp)
        else -> applicationContext.getString(R.string.adUnitIdBannerInterstitial)
    }

    private fun markAdShown(adType: String) {
        markAdShownUseCase.invokeOrDefault(adType, null)
    }

    private fun trackPromoBannerEvent(promoBannerEvent: PromoEvent) {
        trackEventUseCase.executeOrDefault(promoBannerEvent, null)
    }

    private fun trackAdRevenue(adValue: AdValue, interstitialAd: InterstitialAd) {
        // valueMicros is in millionths of the currency unit, so 15000 means 0.015. The source name
        // is null when no adapter response info is present.
        val value = AdRevenueEvent(
            adValue.valueMicros,
            adValue.currencyCode,
            getAdSourceName(interstitialAd)
        )
        trackEventUseCase.executeOrDefault(value, null)
    }

    private fun getAdSourceName(interstitialAd: InterstitialAd): String? {
        return interstitialAd.responseInfo.loadedAdapterResponseInfo?.adSourceName
    }

    /**
     * For each requested type, exactly one of these fires when its load ends.
     */
    interface LoadCallback {
        fun onLoadFailed()
        fun onAdLoaded()
    }

    private enum class AdType {
        GENERAL,
        EDIT_PERIOD,
        EDIT_PERIOD_EXP
    }

}
