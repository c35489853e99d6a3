/*
 * Collects the owner's updates with a ConnectStateCollector tied to that same owner.
 */
package ru.fp.sdk.corext

internal class ConnectStateAction(private val owner: ValueConsumer) {

    suspend operator fun invoke() {
        owner.updates.collect(ConnectStateCollector(owner))
    }
}
