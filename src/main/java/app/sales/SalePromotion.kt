/*
 * Lists the holiday promotions that a Holiday sale can carry, each tied to its Campaign
 * implementation.
 */
package app.sales

import app.promo2.AutumnSaleCampaign
import app.promo2.BlackFridayCampaign
import app.promo2.Campaign
import app.promo2.CatholicEasterCampaign
import app.promo2.ChristmasCampaign
import app.promo2.EidAlFitrCampaign
import app.promo2.HalloweenCampaign
import app.promo2.MarchEightCampaign
import app.promo2.NewYearCampaign
import app.promo2.OrthodoxChristmasCampaign
import app.promo2.OrthodoxEasterCampaign
import app.promo2.RamadanCampaign
import app.promo2.SummerFruitsCampaign
import app.promo2.SummerSunCampaign
import app.promo2.ValentinesCatsCampaign

/**
 * Each campaign is constructed once, when the enum class initializes, and is shared by every use
 * of that constant; no entry overrides analyticsName, so all keep "Sales".
 */
enum class SalePromotion(val sale: Campaign, private val analyticsName: String = "Sales") {
    HALLOWEEN(HalloweenCampaign()),
    BLACK_FRIDAY(BlackFridayCampaign()),
    CATHOLIC_CHRISTMAS(ChristmasCampaign()),
    /**
     * CHRISTMAS maps to the Orthodox campaign, while CATHOLIC_CHRISTMAS uses ChristmasCampaign, so
     * choose by calendar, not by name.
     */
    CHRISTMAS(OrthodoxChristmasCampaign()),
    NEW_YEAR(NewYearCampaign()),
    VALENTINE(ValentinesCatsCampaign()),
    WOMENS_DAY(MarchEightCampaign()),
    RAMADAN(RamadanCampaign()),
    CATHOLIC_EASTER(CatholicEasterCampaign()),
    ORTHODOX_EASTER(OrthodoxEasterCampaign()),
    EID_AL_FITR(EidAlFitrCampaign()),
    EARLY_SUMMER(SummerSunCampaign()),
    SUMMER(SummerFruitsCampaign()),
    END_OF_SEASON(AutumnSaleCampaign())
}
