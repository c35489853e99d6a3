package com.gartavio.womancalendar.settings.mvp

import androidx.annotation.StringRes

/**
 * One switch of the settings list: id is the viewId that a toggle reports back to the presenter.
 */
data class SettingsItem(
    val id: Int,
    @StringRes val titleResId: Int,
    val isOn: Boolean,
) {

    companion object {
        /**
         * Weight in kg (metric) when on, in lb when off.
         */
        const val METRIC_SYSTEM = 1
    }
}
