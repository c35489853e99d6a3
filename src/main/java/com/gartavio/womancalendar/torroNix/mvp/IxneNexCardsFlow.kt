package com.gartavio.womancalendar.torroNix.mvp

import cycle.decode.IxneNexCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes each upstream card list through the presenter before emitting it
private class IxneNexCardsFlow(
    private val upstream: Flow<List<IxneNexCard>>,
    private val presenter: MyCyclePresenter
) : Flow<List<IxneNexCard>> {
    override suspend fun collect(collector: FlowCollector<List<IxneNexCard>>) {
        upstream.collect(object : FlowCollector<List<IxneNexCard>> {
            override suspend fun emit(value: List<IxneNexCard>) {
                // Every upstream list is forwarded, after the presenter has filtered it.
                collector.emit(presenter.filterCards(value))
            }
        })
    }
}
