package analytics.replay

/**
 * Session replay configuration.
 *
 * @param maskAllTextInputs Whether or not all text inputs are masked. Default: true
 * @param maskAllImages Whether or not all images are masked. Default: true
 * @param captureLogcat Whether to capture Logcat messages for Session Replay. Default: true
 * @param screenshot Whether to enable screenshot mode in Session Replay. Default: false
 * @param debouncerDelayMs the debouncer delay in ms. Default: 1000. Any other value also replaces [throttleDelayMs].
 * @param throttleDelayMs the throttle interval in ms. Default: 1000
 * @param sampleRate the probability of sending session replay events. Default: null
 */
public class ReplayConfig(
    var maskAllTextInputs: Boolean = true,
    var maskAllImages: Boolean = true,
    var captureLogcat: Boolean = true,
    var drawableConverter: DrawableConverter? = null,
    var screenshot: Boolean = false,
    private var debouncerDelayMs: Long = 1_000,
    var throttleDelayMs: Long = 1_000,
    var sampleRate: Double? = null,
) {

    internal var enabled: Boolean = true

    internal var started: Boolean = false
        private set

    /**
     * These are volatile so that a write on one thread is seen by readers on other threads without
     * locking.
     */
    @Volatile
    internal var frameRate: Int = 30

    @Volatile
    internal var quality: Float = 1f

    @Volatile
    internal var bitmapFormat: BitmapFormat = BitmapFormat.ARGB_8888

    init {
        // a custom debouncer delay also becomes the throttle delay
        if (debouncerDelayMs != 1_000L) {
            this.throttleDelayMs = debouncerDelayMs
        }
    }
}
