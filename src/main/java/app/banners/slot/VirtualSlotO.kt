/*
 * Turns a banner picked for this slot into a launch action. An interstitial trigger becomes an
 * activity launch that shows an ad through the ad service, labelled by the screen source. A promo
 * banner becomes an intent for the fullscreen banner activity. The lifecycle overrides add an
 * analytics event once a banner is defined and mark promo banners as launched. slotId is read from
 * the current session on every access.
 */
package app.banners.slot

import android.app.Activity
import android.content.Context
import android.content.Intent
import ads.event.VirtualSlotTrigger
import ads.AdInitializer as AdService
import analytics.TrackEventUseCase
import app.analytics.placement.AdmobPlacement as AdmobInterstitialTrigger
import app.analytics.placement.PaywallCategory as PaywallPlacement
import app.session2.GetSession
import app.promo.model.PromoBanner
import banner.check.SlotLaunchRecorder as MarkVirtualPromoBannerLaunchedUseCase
import banner.cache.Banner
import banner.interactor.GetActualBannerUseCase
import banners.virtual.ActivityVirtualSlot as ActivityLaunch
import banners.virtual.IntentVirtualSlot as IntentLaunch
import banners.virtual.SlotConfig
import banners.virtual.VirtualSlot as SlotLaunch
import banners.virtual.AbstractVirtualSlot as VirtualSlot
import com.gartavio.womancalendar.banners.fullscreen.ui.FullscreenBannerActivity
import app.launcher.BannerSlotLauncher

class VirtualSlotO(
    private val adService: AdService,
    private val markVirtualPromoBannerLaunchedUseCase: MarkVirtualPromoBannerLaunchedUseCase,
    private val getSessionUseCase: GetSession,
    private val trackEventUseCase: TrackEventUseCase,
    getActualBannerUseCase: GetActualBannerUseCase,
    bannerLauncher: BannerSlotLauncher
) : VirtualSlot<SlotOContext>(getActualBannerUseCase, bannerLauncher) {

    /**
     * Built once and returned by slotType; its category is sent in the onBannerDefined analytics
     * event.
     */
    private val config = SlotConfig(
        PaywallPlacement.O,
    )

    override val slotId: String
        /**
         * Throws when there is no session or its id is null, so the slot needs an active session.
         */
        @OptIn(kotlin.uuid.ExperimentalUuidApi::class)
        get() = getSessionUseCase.execute(Unit, null)?.id?.toString()
            ?: throw RuntimeException("Invalid session")

    override val slotType: SlotConfig get() = config

    override suspend fun onBannerLaunched(schemeBanner: Banner) {
        // The base behaviour runs first; only promo banners are then marked launched, keyed by
        // their own slot.
        super.onBannerLaunched(schemeBanner)
        if (schemeBanner is PromoBanner) {
            markVirtualPromoBannerLaunchedUseCase.executeOrDefault(schemeBanner.slot, Unit)
        }
    }

    override fun createVirtualSlot(schemeBanner: Banner, slotContext: SlotOContext): SlotLaunch {
        // Any banner that is neither an interstitial trigger nor a promo banner throws, and the
        // message names it.
        return when (schemeBanner) {
            is AdmobInterstitialTrigger -> {
                createLaunchAction(schemeBanner, slotContext)
            }
            is PromoBanner -> FullscreenBannerIntent(schemeBanner)
            else -> throw RuntimeException("Unsupported banner: ${schemeBanner.name}")
        }
    }

    override suspend fun onBannerDefined(slotContext: SlotOContext, schemeBanner: Banner) {
        super.onBannerDefined(slotContext, schemeBanner)
        trackEventUseCase.trackWithDefault(VirtualSlotTrigger(slotType.category, schemeBanner), null)
    }

    private fun createLaunchAction(banner: AdmobInterstitialTrigger, slotContext: SlotOContext): SlotLaunch {
        // This when has no else, so a new SlotOSource entry will not compile until it gets a
        // label; for example, EDIT_PERIOD yields "Edit Period Save".
        val source: String = when (slotContext.source) {
            SlotOSource.TAB_STATISTICS -> "Exit Analytics"
            SlotOSource.TAB_SETTINGS -> "Exit Settings"
            SlotOSource.EDIT_PERIOD -> "Edit Period Save"
        }
        // With no else branch, this compiles only while ADMOB_INTERSTITIAL covers every value of
        // the type.
        return when (banner) {
            AdmobInterstitialTrigger.ADMOB_INTERSTITIAL -> InterstitialLaunch(banner, source)
        }
    }

    /**
     * Inner, so it can reach adService; onComplete runs only when the ad service invokes its
     * callback.
     */
    private inner class InterstitialLaunch(banner: Banner, private val text: String) :
        ActivityLaunch(banner) {
        override fun showActivity(activity: Activity, onComplete: () -> Unit) {
            adService.showAd(text, activity) { onComplete() }
        }
    }

    /**
     * The cast to PromoBanner holds because createVirtualSlot builds this only for promo banners.
     */
    private class FullscreenBannerIntent(private val banner: Banner) : IntentLaunch(banner) {
        override fun createIntent(context: Context): Intent {
            return FullscreenBannerActivity.createIntent(context, banner as PromoBanner)
        }
    }
}
