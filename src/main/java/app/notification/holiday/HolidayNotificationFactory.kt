/*
 * Chooses the holiday notification for a sale campaign by its runtime type and builds it with the
 * caller's context, the current date and that campaign's reminder dates. Each built object extends
 * EvbeLiaNotification, which receives the same three values, while the subclass only picks the
 * title text and emoji. Campaign types without a branch are rejected with an exception, so the set
 * of branches must grow with each newly supported campaign.
 */
package app.notification.holiday

import android.content.Context
import app.annotation.MethodMarker
import app.promo2.AutumnSaleCampaign
import app.promo2.BlackFridayCampaign
import app.promo2.CatholicEasterCampaign
import app.promo2.Campaign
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
import org.threeten.bp.LocalDate

object HolidayNotificationFactory {

    @JvmStatic
    @MethodMarker
    fun create(context: Context, today: LocalDate, sale: Campaign): EvbeLiaNotification {
        // Branches are tried top to bottom with is checks, and the smart cast lets each branch
        // read reminderDates from the matched type. Orthodox Christmas maps to
        // ChristmasVariantOffer rather than ChristmasOffer.
        return when (sale) {
            is AutumnSaleCampaign -> AutumnSeasonSaleOffer(
                context,
                today,
                sale.reminderDates
            )
            is SummerFruitsCampaign -> SummerNotification(context, today, sale.reminderDates)
            is SummerSunCampaign -> SummerOffer(context, today, sale.reminderDates)
            is HalloweenCampaign -> HalloweenOffer(context, today, sale.reminderDates)
            is ChristmasCampaign -> ChristmasOffer(context, today, sale.reminderDates)
            is NewYearCampaign -> NewYearNotification(context, today, sale.reminderDates)
            is ValentinesCatsCampaign -> ValentineNotification(context, today, sale.reminderDates)
            is BlackFridayCampaign -> BlackFridayOffer(context, today, sale.reminderDates)
            is MarchEightCampaign -> WomensDayNotification(context, today, sale.reminderDates)
            is EidAlFitrCampaign -> EidAlFitrOffer(context, today, sale.reminderDates)
            is OrthodoxEasterCampaign -> OrthodoxEasterOffer(context, today, sale.reminderDates)
            is CatholicEasterCampaign -> CatholicEasterOffer(context, today, sale.reminderDates)
            is RamadanCampaign -> RamadanNotification(context, today, sale.reminderDates)
            is OrthodoxChristmasCampaign -> ChristmasVariantOffer(context, today, sale.reminderDates)
            else -> {
                // Reached for any Campaign not listed above, so callers get an unchecked
                // RuntimeException rather than a fallback notification.
                throw RuntimeException("HolidayNotification: Unsupported holiday sale!")
            }
        }
    }
}
