package app.billing2

import onboarding7.Benefit
import campaign.CampaignName
import ki0.g_2
import io.reactivex.Single
import promo.PromoCode
import subscription.AdBenefitsStorage
import subscription.BenefitsRepository
import subscription.EntitlementMapper
import subscription.PromoCodeStore
import subscription.SubscriptionStatus

class AdBenefitsRepositoryImpl(
    private val localAdBenefitsStorage: AdBenefitsStorage,
    private val localPromoCodePurchaseStorage: PromoCodeStore
) : BenefitsRepository {

    private fun getCampaignBenefits(): g_2<Benefit> {
        // Keeps only ACTIVE promo benefits; expired free codes come back INACTIVE and are dropped
        // here.
        return g_2.E(localPromoCodePurchaseStorage.getAll()).t { benefit ->
            benefit.status == SubscriptionStatus.ACTIVE
        }
    }

    private fun getStoredBenefits(): g_2<Benefit> {
        // Names that match no CampaignName entry are filtered out first, so valueOf in toAdBenefit
        // cannot throw.
        return g_2.E(localAdBenefitsStorage.getAll()).t(::isKnownCampaign)
            .L(::toAdBenefit)
    }

    private fun isKnownCampaign(campaignName: String): Boolean {
        return CampaignName.entries.any { it.name == campaignName }
    }

    private fun toAdBenefit(campaignName: String): Benefit {
        return EntitlementMapper.mapStoreProduct(CampaignName.valueOf(campaignName))
    }

    override fun getPromoCodes(): Single<List<Benefit>> {
        return getStoredBenefits().N(getCampaignBenefits()).j0()
    }

    override fun redeemPromoCode(promoCode: PromoCode) {
        localPromoCodePurchaseStorage.redeemPromoCode(promoCode)
    }
}
