/*
 * Maps an app-type string to its drawable and string resource ids. Both functions accept the same
 * five keys and throw IllegalArgumentException for anything else.
 */
package com.gartavio.womancalendar.settings.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.gartavio.womancalendar.R

object AppTypeResources {

    @DrawableRes
    fun getIconRes(type: String): Int {
        // Matching is exact and case-sensitive, so "Pregnancy" or a padded string falls to the
        // else branch.
        return when (type) {
            "pregnancy" -> R.drawable.ic_pregnancy
            "watertrackerpro" -> R.drawable.ic_watertracker_pro
            "watertracker" -> R.drawable.ic_watertracker
            "pills_reminder" -> R.drawable.ic_pills_reminder
            "babycare" -> R.drawable.ic_babycare
            else -> throw IllegalArgumentException("Invalid AppType")
        }
    }

    @StringRes
    fun getTitleRes(type: String): Int {
        // Keep these keys in step with getIconRes, since callers look up both for one type.
        return when (type) {
            "pregnancy" -> R.string.settings_pregnancy_app
            "watertrackerpro" -> R.string.settings_watertrackerpro_app
            "watertracker" -> R.string.settings_watertracker_app
            "pills_reminder" -> R.string.settings_pills_reminder_app
            "babycare" -> R.string.settings_baby_care_app
            else -> throw IllegalArgumentException("Invalid AppType")
        }
    }
}
