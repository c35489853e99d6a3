/*
 * Holds one native crash stack frame; symbol fields may be null.
 */
package brimelio.crash

internal data class NativeCrashFrame(
    val relPc: Long,
    val pc: Long,
    val functionName: String?,
    val functionOffset: Long,
    val fileName: String?,
    val buildId: String?,
)
