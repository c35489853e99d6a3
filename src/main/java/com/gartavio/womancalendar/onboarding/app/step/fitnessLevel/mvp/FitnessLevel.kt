/*
 * Maps a body mass index to one of four bands and gives each band its drawable, string and theme
 * attribute resource ids. levelFor picks the band, and the other three functions turn that band
 * into what the summary card shows.
 */
package com.gartavio.womancalendar.onboarding.app.step.fitnessLevel.mvp

import com.gartavio.womancalendar.R

/**
 * The body-mass-index bands of the fitness level summary, each with its icon, label and card
 * colour.
 */
enum class FitnessLevel {
    UNDERWEIGHT,
    NORMAL,
    OVERWEIGHT,
    OBESE;

    companion object {

        /**
         * Bands: below 18.5, 18.5 to below 25, 25 to below 30, 30 and above.
         */
        fun levelFor(bmi: Double): FitnessLevel = when {
            // Each case tests only its upper bound and relies on the cases above it. For example,
            // 25.0 fails the first two tests and lands in OVERWEIGHT. A NaN fails every test and
            // falls to OBESE.
            bmi < 18.5 -> UNDERWEIGHT
            bmi < 25.0 -> NORMAL
            bmi < 30.0 -> OVERWEIGHT
            else -> OBESE
        }

        fun imageRes(level: FitnessLevel): Int = when (level) {
            UNDERWEIGHT -> R.drawable.img_fitness_level_underweight
            NORMAL -> R.drawable.img_fitness_level_normal
            OVERWEIGHT -> R.drawable.img_fitness_level_overweight
            OBESE -> R.drawable.img_fitness_level_obese
        }

        fun textRes(level: FitnessLevel): Int = when (level) {
            UNDERWEIGHT -> R.string.on_boarding_weight_summary_bmi_underweight
            NORMAL -> R.string.on_boarding_weight_summary_bmi_normal
            OVERWEIGHT -> R.string.on_boarding_weight_summary_bmi_overweight
            OBESE -> R.string.on_boarding_weight_summary_bmi_obese
        }

        /**
         * This is a theme attribute id, not a colour, so it must be resolved through a theme to
         * get the card colour.
         */
        fun colorAttr(level: FitnessLevel): Int = when (level) {
            UNDERWEIGHT -> R.attr.colorFitnessLevelUnderweight
            NORMAL -> R.attr.colorFitnessLevelNormal
            OVERWEIGHT -> R.attr.colorFitnessLevelOverweight
            OBESE -> R.attr.colorFitnessLevelObese
        }
    }
}
