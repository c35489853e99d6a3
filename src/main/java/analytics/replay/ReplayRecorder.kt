/*
 * Declares the capture checks and queue hookup a replay recorder must provide.
 */
package analytics.replay

internal interface ReplayRecorder {

    fun canCapture(): Boolean

    fun isActive(): Boolean

    fun attachQueue(replayQueue: ReplayQueue?)
}
