/*
 * Defines a virtual banner slot for one paywall placement that accepts only the assistant PCOS
 * trigger banner and turns it into a banner whose fragment opens the PCOS assessment. The base
 * VirtualSlot does the work with the banner use case and launcher passed to it. This class
 * supplies the session id, a fixed slot identity and banner construction, and overrides two hooks.
 * When a banner is defined, it tracks an event carrying the slot identifier. When the PCOS banner
 * is launched, it records the current local time as when the assistant was shown for PCOS. Both
 * hooks call super first.
 */
package evveto

import analytics.TrackEventUseCase
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import assessment.AssessmentNavigator
import assistant.ShownAtSaver
import banner.interactor.GetActualBannerUseCase
import ads.event.VirtualSlotTrigger
import rensalin.launcher.BannerSlotLauncher
import org.threeten.bp.LocalDateTime
import app.paywall2.AssistantPcosTrigger
import app.paywall2.PaywallPlacement
import scheme.Banner
import app.session2.GetSession
import slots.SlotBanner
import slots.SlotContext
import slots.SlotIdentity
import slots.VirtualSlot
import slots.VirtualSlotBanner
import analytics2.OnboardingEvent
import analytics2.PeriodScript
import analytics2.SymptomAnalytics
import analytics2.SymptomScript

class VirtualSlotS(
    private val getSessionUseCase: GetSession,
    private val trackEventUseCase: TrackEventUseCase,
    private val markAssistantShownUseCase: ShownAtSaver,
    getActualBannerUseCase: GetActualBannerUseCase,
    bannerLauncher: BannerSlotLauncher,
) : VirtualSlot<SlotContext>(
    getActualBannerUseCase,
    bannerLauncher,
) {
    /**
     * Built once and returned by slotIdentity, so every call and every tracked event see this same
     * instance.
     */
    private val slotContext = SlotIdentity(PaywallPlacement.S)

    /**
     * The when is exhaustive over AssistantPcosTrigger, and its one shown constant maps to a
     * PcosBanner labelled "PCOS", which becomes the slot name.
     */
    private fun toBanner(schemeBanner: AssistantPcosTrigger): SlotBanner {
        return when (schemeBanner) {
            AssistantPcosTrigger.ASSISTANT_PCOS -> PcosBanner(schemeBanner, "PCOS")
        }
    }

    override fun sessionId(): String {
        // A null session or a null sessionId both end in a RuntimeException, so callers get no
        // empty or default id.
        return getSessionUseCase.execute(Unit, null)?.sessionId?.toString()
            ?: throw RuntimeException("Invalid session")
    }

    override fun slotIdentity(): SlotIdentity {
        return slotContext
    }

    override fun createBanner(schemeBanner: Banner, slotContext: SlotContext): SlotBanner {
        // Any Banner that is not an AssistantPcosTrigger throws, and the message includes the
        // banner's name.
        return when (schemeBanner) {
            is AssistantPcosTrigger -> toBanner(schemeBanner)
            else -> throw RuntimeException("Unsupported banner: ${schemeBanner.name}")
        }
    }

    override suspend fun onBannerLaunched(schemeBanner: Banner) {
        super.onBannerLaunched(schemeBanner)
        // Matches by name rather than by type, so any Banner whose name equals ASSISTANT_PCOS is
        // recorded.
        if (schemeBanner.name == AssistantPcosTrigger.ASSISTANT_PCOS.name) {
            markAssistantShownUseCase.execute(
                ShownAtSaver.ShownAtParam(
                    shownAt = LocalDateTime.now(),
                    symptom = SymptomScript.PCOS,
                ),
                Unit,
            )
        }
    }

    override suspend fun onBannerDefined(slotContext: SlotContext, schemeBanner: Banner) {
        // The event is tracked only after the base class has handled the defined banner.
        super.onBannerDefined(slotContext, schemeBanner)
        trackEventUseCase.trackWithDefault(
            VirtualSlotTrigger(slotIdentity().identifier(), schemeBanner),
            null,
        )
    }

    /**
     * Wraps the scheme banner and reports the given label as its slot name.
     */
    class PcosBanner(
        banner: Banner,
        private val label: String,
    ) : VirtualSlotBanner(
        schemeBanner = banner,
    ) {
        override fun createFragment(fragmentActivity: FragmentActivity): Fragment {
            // The fragment is built only from the fixed PCOS assessment arguments and analytics
            // names, and fragmentActivity is not read.
            return AssessmentNavigator.assessmentFragment(
                PeriodScript.PCOS.toAssessmentNavigationArguments(),
                PeriodScript.PCOS.id,
                OnboardingEvent.ONBOARDING_COMPLETED.analyticsName,
                SymptomAnalytics.PCOS.analyticsName,
            )
        }

        override fun slotName(): String {
            return label
        }
    }
}
