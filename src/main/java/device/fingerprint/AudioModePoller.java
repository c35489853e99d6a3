/*
 * Self-rescheduling runnable on a main-looper handler. Each run records the current audio mode and
 * posts itself again one second later. Polling continues this way until stop removes the pending
 * post.
 */
package device.fingerprint;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Reads the audio mode into the buffer once a second on the main thread until stopped.
 */
public final class AudioModePoller implements Runnable {
    private static final long INTERVAL_MS = 1000L;

    private final AudioManager audioManager;
    private final AudioStateBuffer buffer;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AudioModePoller(AudioManager audioManager, AudioStateBuffer buffer) {
        this.audioManager = audioManager;
        this.buffer = buffer;
    }

    public void start() {
        // Clearing first keeps a repeated start from running two polling chains at once.
        handler.removeCallbacks(this);
        handler.post(this);
    }

    public void stop() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        buffer.add(audioManager.getMode());
        handler.postDelayed(this, INTERVAL_MS);
    }
}
