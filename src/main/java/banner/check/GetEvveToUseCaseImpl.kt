/*
 * Builds the banner list for a slot in two parts. The first part is a fixed set of placement enum
 * entries chosen by the slot. The second part is the promo banners loaded for that slot.
 * buildUseCase rejects any slot that is not a PaywallCategory before either lookup runs.
 */
package banner.check

import app.analytics.placement.CalendarAdPlacement
import app.analytics.placement.DetailPlacement
import app.analytics.placement.NotificationPlacement
import app.analytics.placement.OnboardingPlacement
import app.analytics.placement.AssistantPlacement
import app.analytics.placement.PaywallCategory
import app.analytics.placement.PaywallPlacement
import app.analytics.placement.PromoPlacement
import app.analytics.placement.RatePlacement
import app.analytics.placement.RestrictedLinkPlacement
import app.analytics.placement.RestrictedPlacement
import app.analytics.placement.AdmobPlacement
import app.analytics.placement.SettingsPlacement
import app.promo.GetPromoBannersUseCase
import banner.cache.Banner
import banner.cache.Labeled
import banner.interactor.GetEvveToUseCase

class GetEvveToUseCaseImpl constructor(
    private val getPromoBannersUseCase: GetPromoBannersUseCase,
) : GetEvveToUseCase() {

    private suspend fun getDynamicBanners(
        slot: PaywallCategory,
        schemeSlotContext: Labeled?,
    ): List<Banner> {
        val banners = mutableListOf<Banner>()

        // getOrDefault turns a failed promo lookup into an empty list, so the static banners are
        // still returned.
        val result = getPromoBannersUseCase.executeForResult(slot)
        val promoBanners: List<Banner> = result.getOrDefault(emptyList())

        banners.addAll(promoBanners)

        return banners
    }

    private fun getStaticBanners(slot: PaywallCategory): List<Banner> {
        // This when has no else branch and covers every PaywallCategory value. Adding a category
        // therefore fails to compile until it is mapped to a placement enum here, and that enum's
        // entries must be Banner values.
        return when (slot) {
            PaywallCategory.A -> CalendarAdPlacement.entries
            PaywallCategory.G -> PaywallPlacement.entries
            PaywallCategory.I -> RestrictedPlacement.entries
            PaywallCategory.O -> AdmobPlacement.entries
            PaywallCategory.C -> NotificationPlacement.entries
            PaywallCategory.S -> AssistantPlacement.entries
            PaywallCategory.D -> DetailPlacement.entries
            PaywallCategory.Q -> SettingsPlacement.entries
            PaywallCategory.H -> PromoPlacement.entries
            PaywallCategory.J -> RatePlacement.entries
            PaywallCategory.R -> OnboardingPlacement.entries
            PaywallCategory.M -> RestrictedLinkPlacement.entries
        }
    }

    override suspend fun buildUseCase(param: Param): List<Banner> {
        val slot = param.slot

        // The smart cast after this check lets getStaticBanners and getDynamicBanners take a
        // PaywallCategory.
        if (slot !is PaywallCategory)
            throw RuntimeException("Unsupported slot - $slot")

        val staticBanners = getStaticBanners(slot)
        val schemeSlotContext: Labeled? = param.slotContext
        val dynamicBanners = getDynamicBanners(slot, schemeSlotContext)

        // The plus operator creates a new list with the static entries first. For example, slot H
        // yields all PromoPlacement entries followed by the promo banners loaded for H.
        return staticBanners + dynamicBanners
    }
}
