/*
 * Maps each guide type to the colour and two drawables its PDF screen uses. get finds an entry by
 * its guideType, and GuideUiConfig reuses the same entry for the paywall page.
 */
package com.gartavio.womancalendar.paywall.guide.pdf.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.guide.GuideType
import com.gartavio.womancalendar.R

/**
 * The accent colour, guide icon and progress icon of the PDF screen for each guide type.
 */
enum class GuideTypeViewConfig(
    val guideType: GuideType,
    @ColorRes val colorRes: Int,
    @DrawableRes val iconRes: Int,
    @DrawableRes val progressIconRes: Int,
) {
    SCREEENINGS(
        GuideType.SCREEENINGS,
        R.color.guide_pdf_screenings,
        R.drawable.ic_guide_pdf_screenings,
        R.drawable.ic_guide_pdf_progress_screenings,
    ),
    BEFORE_PREGNANCY(
        GuideType.BEFORE_PREGNANCY,
        R.color.guide_pdf_before_pregnancy,
        R.drawable.ic_guide_pdf_before_pregnancy,
        R.drawable.ic_guide_pdf_progress_before_pregnancy,
    );

    companion object {
        /**
         * Searches the entries in order. first throws NoSuchElementException when no entry has
         * this guideType.
         */
        fun get(guideType: GuideType): GuideTypeViewConfig = entries.first { it.guideType == guideType }
    }
}
