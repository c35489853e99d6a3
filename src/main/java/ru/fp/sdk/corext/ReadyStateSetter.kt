/*
 * Enables the SDK's raw queue without checking network state.
 */
package ru.fp.sdk.corext

internal class ReadyStateSetter(private val sdk: SdkState) {
    fun setReady() {
        sdk.rawQueue.value.setEnabled(true)
    }
}
