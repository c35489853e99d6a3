package device.fingerprint;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * Audio state source for Android before 12: polls the audio mode while the screen is on;
 * ScreenStateReceiver stops the polling when the screen goes off and starts it again when it
 * comes on.
 */
public final class ScreenStateMonitor {
    public volatile boolean screenOn = true;
    public final AudioModePoller poller;

    public ScreenStateMonitor(Context context, AudioManager audioManager, AudioStateBuffer buffer) {
        this.poller = new AudioModePoller(audioManager, buffer);
        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        context.registerReceiver(new ScreenStateReceiver(this), filter);
        startPolling();
    }

    public void startPolling() {
        if (screenOn) {
            poller.start();
        }
    }
}
