/*
 * Passes the owner's pending value to accept, and does nothing while that value is null.
 */
package ru.fp.sdk.corext

class PendingValueHandler(private val owner: ValueConsumer) {
    suspend fun handle() {
        val value = owner.pending.value
        if (value != null) {
            owner.accept(value)
        }
    }
}
