/*
 * Merges two benefit sources into one list. Campaign names from the ad-benefit storage are kept
 * only when they match a CampaignName entry, then mapped to benefits. Promo-code benefits are kept
 * only when their status is ACTIVE. Redeeming hands the code to the promo code store, whose
 * entries feed later getPromoCodes calls.
 */
package app.billing2

import onboarding7.Benefit
import app.onboarding3.ConsentOption as CampaignName
import io.reactivex.Flowable
import io.reactivex.Single
import promo.PromoCode
import subscription.ProductIdProvider as AdBenefitsStorage
import subscription.PromoCodeRepository as BenefitsRepository
import subscription.EntitlementMapper
import subscription.PromoCodeStore
import subscription.SubscriptionStatus

class AdBenefitsRepositoryImpl(
    private val localAdBenefitsStorage: AdBenefitsStorage,
    private val localPromoCodePurchaseStorage: PromoCodeStore
) : BenefitsRepository {

    private fun getCampaignBenefits(): Flowable<Benefit> {
        return Flowable.fromIterable(localPromoCodePurchaseStorage.getAll()).filter { benefit ->
            benefit.status == SubscriptionStatus.ACTIVE
        }
    }

    private fun getStoredBenefits(): Flowable<Benefit> {
        return Flowable.fromIterable(localAdBenefitsStorage.all).filter(::isKnownCampaign)
            .map(::toAdBenefit)
    }

    private fun isKnownCampaign(campaignName: String): Boolean {
        // The match is exact and case-sensitive on enum names, and it is what stops
        // CampaignName.valueOf in toAdBenefit from throwing IllegalArgumentException on unknown
        // strings.
        return CampaignName.entries.any { it.name == campaignName }
    }

    private fun toAdBenefit(campaignName: String): Benefit {
        return with(EntitlementMapper) { CampaignName.valueOf(campaignName).mapStoreProduct() }
    }

    override fun getPromoCodes(): Single<List<Benefit>> {
        // Both sources are plain iterables, so the merge finishes synchronously, and an empty list
        // is emitted when neither has entries.
        return getStoredBenefits().mergeWith(getCampaignBenefits()).toList()
    }

    override fun redeemPromoCode(promoCode: PromoCode) {
        localPromoCodePurchaseStorage.redeemPromoCode(promoCode)
    }
}
