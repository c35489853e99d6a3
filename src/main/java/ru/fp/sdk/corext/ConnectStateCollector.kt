package ru.fp.sdk.corext

import kotlinx.coroutines.flow.FlowCollector

/** Hands each state that the owner's updates bring to the owner (ConnectStateAction). */
internal class ConnectStateCollector(private val owner: ValueConsumer) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        owner.accept(value)
    }
}
