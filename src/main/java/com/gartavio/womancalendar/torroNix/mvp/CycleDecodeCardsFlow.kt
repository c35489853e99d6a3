/*
 * Wraps an upstream flow so each collector receives every card list after
 * MyCyclePresenter.filterCards. The upstream is collected once per downstream collector.
 */
package com.gartavio.womancalendar.torroNix.mvp

import cycle.decode.CycleDecodeCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes each upstream card list through the presenter before emitting it
private class CycleDecodeCardsFlow(
    private val upstream: Flow<List<CycleDecodeCard>>,
    private val presenter: MyCyclePresenter
) : Flow<List<CycleDecodeCard>> {
    override suspend fun collect(collector: FlowCollector<List<CycleDecodeCard>>) {
        upstream.collect(object : FlowCollector<List<CycleDecodeCard>> {
            override suspend fun emit(value: List<CycleDecodeCard>) {
                // Runs inside each upstream emit, so the upstream waits until the downstream
                // collector has handled the filtered list.
                collector.emit(presenter.filterCards(value))
            }
        })
    }
}
