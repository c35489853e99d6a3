package com.gartavio.womancalendar.cycle.history.ui

import android.content.Context
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.cycle.history.mvp.LansaNexFilter

/**
 * One filter chip of the cycle history screen: its label (also the chip's tag) and its filter.
 */
data class ChipFilterItem(
    val tag: String,
    val filter: LansaNexFilter
)

fun LansaNexFilter.toChipFilter(context: Context): ChipFilterItem = ChipFilterItem(
    tag = when (this) {
        is LansaNexFilter.All -> context.getString(R.string.cycle_history_all)
        is LansaNexFilter.Last6 -> context.getString(R.string.cycle_history_last_six_cycles)
        is LansaNexFilter.LastYear -> context.getString(R.string.cycle_history_last_year)
        is LansaNexFilter.ByYear -> year.toString()
    },
    filter = this
)
