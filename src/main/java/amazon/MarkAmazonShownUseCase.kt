package amazon

import promo.PromoInfo
import storage.Storage
import usecase.ParamUseCase

/**
 * Records that the Amazon promo of the given campaign was shown to the user: the campaign id is
 * added to the stored list of shown Amazon campaigns.
 */
class MarkAmazonShownUseCase(
    private val keyValueStorage: Storage
) : ParamUseCase<PromoInfo, Unit?>() {

    override fun execute(param: PromoInfo): Unit? {
        val shown = keyValueStorage.getStringList(AMAZON_SHOWN_CAMPAIGNS, emptyList())
        if (param.campaign.id !in shown) {
            keyValueStorage.putStringList(AMAZON_SHOWN_CAMPAIGNS, shown + param.campaign.id)
        }
        return null
    }

    companion object {
        const val AMAZON_SHOWN_CAMPAIGNS = "amazon_shown_campaigns"
    }
}
