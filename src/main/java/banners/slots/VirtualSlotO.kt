/*
 * Decides how the O paywall category slot shows a chosen banner and records what happens around
 * it. Each overridden hook calls the AbstractVirtualSlot version first and then adds event
 * tracking or launch recording. createVirtualSlot turns the banner into a launchable VirtualSlot.
 * An AdmobPlacement becomes an interstitial shown through AdInitializer, with a subtitle picked
 * from the request's SlotOTab. A PromoBanner becomes an intent to FullscreenBannerActivity. Any
 * other banner type, or a missing session id when slotId is read, ends in a RuntimeException.
 */
package banners.slots

import android.app.Activity
import android.content.Context
import android.content.Intent
import ads.AdInitializer
import app.analytics.placement.AdmobPlacement
import app.analytics.placement.PaywallCategory
import app.content2.TrackEventUseCase
import app.event.VirtualSlotTrigger
import app.launcher.BannerSlotLauncher
import app.promo.model.PromoBanner
import banner.cache.Banner
import banner.check.SlotLaunchRecorder
import banner.interactor.GetActualBannerUseCase
import banners.virtual.AbstractVirtualSlot
import banners.virtual.ActivityVirtualSlot
import banners.virtual.IntentVirtualSlot
import banners.virtual.SlotConfig
import banners.virtual.VirtualSlot
import com.gartavio.womancalendar.banners.fullscreen.ui.FullscreenBannerActivity
import session.Session
import session.usecase.SessionFetchAction

class VirtualSlotO(
    private val adService: AdInitializer,
    private val markVirtualPromoBannerLaunchedUseCase: SlotLaunchRecorder,
    private val getSessionUseCase: SessionFetchAction,
    private val trackEventUseCase: TrackEventUseCase,
    getActualBannerUseCase: GetActualBannerUseCase,
    bannerLauncher: BannerSlotLauncher
) :
    AbstractVirtualSlot<SlotOContext>(getActualBannerUseCase, bannerLauncher) {
    /**
     * Built once per instance, so slotType returns the same config object on every read.
     */
    private val slotConfig = SlotConfig(PaywallCategory.O)

    /**
     * Recomputed on each read from the current session. A null session or a null session id throws
     * RuntimeException instead of yielding an id, so readers need an active session.
     */
    override val slotId: String get() {
        val resultOpt: Session? =
            getSessionUseCase.executeOrDefault(Unit, null)
        return if (resultOpt != null && resultOpt.id != null) resultOpt.id.toString() else throw RuntimeException(
            "Invalid session"
        )
    }

    override val slotType: SlotConfig
        get() = slotConfig

    override suspend fun onBannerDefined(
        slotContext: SlotOContext,
        schemeBanner: Banner
    ) {
        super.onBannerDefined(
            slotContext, schemeBanner
        )
        // After the base handling, reports a VirtualSlotTrigger with this slot's category and the
        // chosen banner; null is the fallback handed to executeOrDefault, and the result is not
        // used.
        trackEventUseCase.executeOrDefault(
            VirtualSlotTrigger(
                slotType.category,
                schemeBanner
            ), null
        )
    }

    override suspend fun onBannerLaunched(schemeBanner: Banner) {
        super.onBannerLaunched(schemeBanner)
        // mark the slot's launch
        if (schemeBanner is PromoBanner) {
            // Only promo banners are recorded, keyed by their slot; AdMob placements skip this
            // step.
            markVirtualPromoBannerLaunchedUseCase.executeOrDefault(schemeBanner.slot, Unit)
        }
    }

    override fun createVirtualSlot(
        schemeBanner: Banner,
        slotContext: SlotOContext
    ): VirtualSlot {
        // AdmobPlacement is checked first; anything that is neither it nor a PromoBanner throws,
        // with the banner's name in the message.
        return if (schemeBanner is AdmobPlacement) {
            createInterstitialLauncher(
                schemeBanner, slotContext
            )
        } else {
            if (schemeBanner !is PromoBanner) throw RuntimeException("Unsupported banner: ${schemeBanner.name}")
            // The same PromoBanner fills both parameters, which is what lets
            // FullscreenBannerIntent cast promoBanner back to PromoBanner.
            FullscreenBannerIntent(
                schemeBanner, schemeBanner
            )
        }
    }

    private fun createInterstitialLauncher(
        schemeBanner: AdmobPlacement,
        slotContext: SlotOContext
    ): VirtualSlot {
        // Each source tab gets its own subtitle, for example EDIT_PERIOD yields Edit Period Save.
        // Because this when is exhaustive, a new SlotOTab value must get a label here.
        val subtitle = when (slotContext.source) {
            SlotOTab.TAB_SETTINGS -> "Exit Settings"
            SlotOTab.TAB_STATISTICS -> "Exit Analytics"
            SlotOTab.EDIT_PERIOD -> "Edit Period Save"
        }
        // Has no else branch, so it must list every AdmobPlacement value; a new placement needs
        // its own launcher here.
        return when (schemeBanner) {
            AdmobPlacement.ADMOB_INTERSTITIAL -> Launcher(
                schemeBanner, this, subtitle
            )
        }
    }

    /**
     * Keeps the enclosing VirtualSlotO so it can reach that class's private adService once an
     * activity is available.
     */
    private class Launcher internal constructor(
        scheme: Banner,
        private val virtualSlot: VirtualSlotO,
        private val subtitle: String
    ) : ActivityVirtualSlot(scheme) {
        override fun showActivity(activity: Activity, onComplete: () -> Unit) {
            virtualSlot.adService.showAd(
                this.subtitle, activity, LaunchCallback(
                    onComplete
                )
            )
        }

    }

    /**
     * Adapts onComplete to the function type passed as showAd's callback, forwarding the call
     * unchanged.
     */
    private class LaunchCallback internal constructor(private val onComplete: () -> Unit) :
        () -> Unit {
        override fun invoke() {
            onComplete()
        }
    }

    private class FullscreenBannerIntent internal constructor(
        scheme: Banner,
        private val promoBanner: Banner
    ) : IntentVirtualSlot(scheme) {
        override fun createIntent(context: Context): Intent {
            return FullscreenBannerActivity.createIntent(
                context, promoBanner as PromoBanner
            )
        }
    }
}
