/*
 * Turns a holiday sale name into the OfferInfo the sale paywall draws: texts, close icon,
 * background, button colours, image and status bar. get builds a new value on each call, and only
 * the title depends on the name, through holidayTitle.
 */
package provider

import android.view.ViewGroup
import android.widget.ImageView
import com.gartavio.womancalendar.R
import offer.ImageAlignment
import offer.OfferButtonColors
import offer.OfferImage
import offer.OfferInfo
import offer.OfferTexts

/**
 * The sale paywall's look for an offer type (a holiday sale's name): every sale shares the layout
 * and colours and differs in its holiday title.
 */
object OfferInfoProvider {

    /**
     * Both button colours are the holiday accent; with adjustViewBounds, a matched width and a
     * wrapped height, the image keeps its aspect ratio.
     */
    fun get(offerType: String): OfferInfo = OfferInfo(
        texts = OfferTexts(R.color.white, R.color.white, holidayTitle(offerType)),
        closeIconColor = R.color.white,
        backgroundRes = R.drawable.bg_paywall_holiday,
        buttonColors = OfferButtonColors(R.color.paywall_holiday_accent, R.color.paywall_holiday_accent),
        decoration = null,
        hasTransparentStatusBar = true,
        image = OfferImage(
            imageRes = R.drawable.img_notification_holiday_offer,
            adjustViewBounds = true,
            scaleType = ImageView.ScaleType.FIT_CENTER,
            height = ViewGroup.LayoutParams.WRAP_CONTENT,
            width = ViewGroup.LayoutParams.MATCH_PARENT,
            topMargin = 24,
            alignment = ImageAlignment.CENTER_HORIZONTAL,
            applyTopInset = true
        )
    )

    /**
     * Matching is exact and case-sensitive: "christmas" or an unknown name falls to else and gets
     * the gift subtitle, and both Easters and both summer sales share one title each.
     */
    private fun holidayTitle(offerType: String): Int = when (offerType) {
        "Christmas" -> R.string.holiday_offer_notification_title_christmas
        "New Year" -> R.string.holiday_offer_notification_title_new_year
        "Catholic Easter", "Orthodox Easter" -> R.string.holiday_offer_notification_title_easter
        "Eid al-Fitr" -> R.string.holiday_offer_notification_title_eid_al_fitr
        "Ramadan" -> R.string.holiday_offer_notification_title_ramadan
        "March 8 Flowers" -> R.string.holiday_offer_notification_title_8_march
        "Valentine cats" -> R.string.holiday_offer_notification_title_valentine
        "Halloween" -> R.string.holiday_offer_notification_title_halloween
        "Black Friday Box" -> R.string.holiday_offer_notification_title_black_friday
        "Summer Sun", "Summer Fruits" -> R.string.holiday_offer_notification_title_summer
        "Autumn Season Sale" -> R.string.holiday_offer_notification_title_end_of_season
        else -> R.string.holiday_offer_notification_subtitle_gift
    }
}
