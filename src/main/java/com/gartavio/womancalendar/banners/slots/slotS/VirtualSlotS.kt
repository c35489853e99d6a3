/*
 * Defines the banner slot for paywall category S, which serves only the PCOS assistant placement.
 * The base AbstractVirtualSlot receives the banner lookup and the launcher. This subclass takes
 * its slot id from the current session and builds a PcosBanner fragment slot for
 * AssistantPlacement banners. It also tracks a VirtualSlotTrigger once a banner is defined and,
 * after launch, records when the PCOS assistant was shown.
 */
package com.gartavio.womancalendar.banners.slots.slotS

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.analytics.placement.AssistantPlacement
import app.analytics.placement.PaywallCategory
import banner.interactor.GetActualBannerUseCase
import banner.cache.Banner
import app.content.scripts.ScriptTrigger as AnalyticsEvent
import app.content.scripts.ConditionAnalyticsName
import app.content.scripts.PeriodScript
import app.content.scripts.SymptomScript
import app.content2.TrackEventUseCase
import app.event.VirtualSlotTrigger
import app.launcher.BannerSlotLauncher
import app.resources.AssistantLauncher
import assistant2.ShownAtRecorder
import banners.virtual.AbstractVirtualSlot
import banners.virtual.DefaultSlotContext
import banners.virtual.FragmentVirtualSlot
import banners.virtual.SlotConfig
import banners.virtual.VirtualSlot
import org.threeten.bp.LocalDateTime
import session.usecase.SessionFetchAction

class VirtualSlotS(
    getSessionUseCase: SessionFetchAction,
    trackEventUseCase: TrackEventUseCase,
    markAssistantShownUseCase: ShownAtRecorder,
    getActualBannerUseCase: GetActualBannerUseCase,
    bannerLauncher: BannerSlotLauncher
) : AbstractVirtualSlot<DefaultSlotContext>(getActualBannerUseCase, bannerLauncher) {

    /**
     * These constructor parameters are kept as private fields because, unlike the banner lookup
     * and the launcher, they are not handed to the base class.
     */
    private val sessionUseCase: SessionFetchAction = getSessionUseCase
    private val trackEventUseCase: TrackEventUseCase = trackEventUseCase
    private val markAssistantShownUseCase: ShownAtRecorder = markAssistantShownUseCase

    /**
     * Built once per slot instance and returned by slotType; its category goes into the tracked
     * VirtualSlotTrigger.
     */
    private val slotConfig = SlotConfig(PaywallCategory.S)

    /**
     * The getter reads on every access and returns the current session's id as text. If the call
     * yields no session or the session has no id, it throws RuntimeException, so the slot cannot
     * be identified before a session exists.
     */
    override val slotId: String
        get() = (sessionUseCase.executeOrDefault(Unit, null)?.id?.toString()
            ?: throw RuntimeException("Invalid session"))

    override val slotType: SlotConfig
        get() = slotConfig

    override suspend fun onBannerLaunched(schemeBanner: Banner) {
        super.onBannerLaunched(schemeBanner)
        // The base launch handling runs first. After that, only the PCOS assistant banner, matched
        // by enum name, has its shown time recorded as LocalDateTime.now(), with Unit passed as
        // the fallback.
        if (schemeBanner.name == AssistantPlacement.ASSISTANT_PCOS.name) {
            markAssistantShownUseCase.executeOrDefault(
                ShownAtRecorder.Param(
                    shownAt = LocalDateTime.now(),
                    assistant = SymptomScript.PCOS
                ),
                Unit
            )
        }
    }

    override fun createVirtualSlot(
        schemeBanner: Banner,
        slotContext: DefaultSlotContext
    ): VirtualSlot {
        // Any banner that is not an AssistantPlacement ends in a RuntimeException that names the
        // banner.
        return when (schemeBanner) {
            is AssistantPlacement -> createPcosBanner(schemeBanner)
            else -> throw RuntimeException("Unsupported banner: ${schemeBanner.name}")
        }
    }

    override suspend fun onBannerDefined(
        slotContext: DefaultSlotContext,
        schemeBanner: Banner
    ) {
        super.onBannerDefined(slotContext, schemeBanner)

        // After the base handling, a trigger carrying this slot's category and the banner is sent
        // to tracking, with null passed as the fallback.
        trackEventUseCase.executeOrDefault(
            VirtualSlotTrigger(
                slotType.category,
                schemeBanner
            ),
            null
        )
    }

    private fun createPcosBanner(schemeBanner: AssistantPlacement): VirtualSlot {
        // The when expression must be exhaustive, so a new AssistantPlacement value will not
        // compile until it gets a branch here.
        return when (schemeBanner) {
            AssistantPlacement.ASSISTANT_PCOS -> {
                PcosBanner(
                    schemeBanner = schemeBanner,
                    label = "PCOS"
                )
            }
        }
    }

    /**
     * Fragment-backed slot whose fragment tag is the given label; createPcosBanner passes "PCOS".
     */
    class PcosBanner(
        schemeBanner: Banner,
        private val label: String
    ) : FragmentVirtualSlot(schemeBanner) {

        override fun getFragmentTag(): String {
            return label
        }

        public override fun createFragment(fragmentActivity: FragmentActivity): Fragment {
            // Builds the PCOS assistant popup from PeriodScript.PCOS's script id and id plus two
            // analytics names; the !! throws NullPointerException if that id is null.
            return AssistantLauncher.createPopupFragment(
                PeriodScript.PCOS.scriptId,
                PeriodScript.PCOS.id!!,
                AnalyticsEvent.ONBOARDING_COMPLETED.analyticsName,
                ConditionAnalyticsName.PCOS.analyticsName
            )
        }
    }
}
