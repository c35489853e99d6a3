/*
 * Builds the guide paywall page's resources for one guide type. of takes the accent colour and
 * both images from the guide's GuideTypeViewConfig entry and pairs them with that guide's own
 * title, subtitle, second title and four item strings. The class only holds resource ids, and
 * nothing here resolves them.
 */
package com.gartavio.womancalendar.paywall.guide.paywall.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.guide.GuideType
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.paywall.guide.pdf.ui.GuideTypeViewConfig

/**
 * What the guide paywall page shows for a guide: its accent colour and images (those of the guide's
 * PDF page), its title, subtitle and the four points it lists.
 */
class GuideUiConfig(
    @ColorRes val mainColor: Int,
    @DrawableRes val mainImageRes: Int,
    @DrawableRes val secondImageRes: Int,
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    @StringRes val secondTitle: Int,
    @StringRes val item1Text: Int,
    @StringRes val item2Text: Int,
    @StringRes val item3Text: Int,
    @StringRes val item4Text: Int,
) {
    companion object {
        fun of(guideType: GuideType): GuideUiConfig {
            // Looked up first so that both branches share the PDF screen's colour, icon (main
            // image) and progress icon (second image). get throws NoSuchElementException if no
            // entry matches the type.
            val viewConfig = GuideTypeViewConfig.get(guideType)
            // Without an else, this when must cover every GuideType value, so a new guide type
            // needs its own branch here before the code compiles.
            return when (guideType) {
                GuideType.SCREEENINGS -> GuideUiConfig(
                    viewConfig.colorRes, viewConfig.iconRes, viewConfig.progressIconRes,
                    R.string.guide_paywall_screenings_title,
                    R.string.guide_paywall_screenings_subtitle,
                    R.string.guide_paywall_screenings_second_title,
                    R.string.guide_paywall_screenings_item_1,
                    R.string.guide_paywall_screenings_item_2,
                    R.string.guide_paywall_screenings_item_3,
                    R.string.guide_paywall_screenings_item_4,
                )
                GuideType.BEFORE_PREGNANCY -> GuideUiConfig(
                    viewConfig.colorRes, viewConfig.iconRes, viewConfig.progressIconRes,
                    R.string.guide_paywall_before_pregnancy_title,
                    R.string.guide_paywall_before_pregnancy_subtitle,
                    R.string.guide_paywall_before_pregnancy_second_title,
                    R.string.guide_paywall_before_pregnancy_item_1,
                    R.string.guide_paywall_before_pregnancy_item_2,
                    R.string.guide_paywall_before_pregnancy_item_3,
                    R.string.guide_paywall_before_pregnancy_item_4,
                )
            }
        }
    }
}
