/*
 * Two-valued choice between running work on a worker thread or on the main thread.
 */
package device.fingerprint;

public enum ExecutionThread {
    WorkerThread,
    MainThread
}
