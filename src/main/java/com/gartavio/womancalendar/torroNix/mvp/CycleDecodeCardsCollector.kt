/*
 * Applies each emitted card list to MyCyclePresenter on the main dispatcher. It stores the list in
 * decodeCards and refreshes the day info for selectedDate.
 */
package com.gartavio.womancalendar.torroNix.mvp

import cycle.decode.CycleDecodeCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

private class CycleDecodeCardsCollector(
    private val presenter: MyCyclePresenter
) : FlowCollector<List<CycleDecodeCard>> {
    override suspend fun emit(value: List<CycleDecodeCard>) {
        withContext(Dispatchers.Main) {
            // A list equal to the stored one skips the refresh.
            if (value == presenter.decodeCards) return@withContext

            presenter.decodeCards = value
            presenter.updateDayInfo(presenter.selectedDate)
        }
    }
}
