/*
 * Summarises a native crash: signal, fault address, abort message and stack frames.
 */
package brimelio.crash

internal data class NativeCrashTombstone(
    val arch: String?,
    val tid: Long?,
    val signalName: String?,
    val signalCodeName: String?,
    val faultAddress: Long?,
    val abortMessage: String?,
    val frames: List<NativeCrashFrame>,
)
