package analytics.replay

/**
 * Queue that a [ReplayRecorder] sends its captured events to.
 */
interface ReplayQueue
