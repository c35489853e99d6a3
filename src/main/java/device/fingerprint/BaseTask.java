package device.fingerprint;

/**
 * Base of the background tasks that fill the profiling fields' caches.
 */
public abstract class BaseTask implements Runnable {
}
