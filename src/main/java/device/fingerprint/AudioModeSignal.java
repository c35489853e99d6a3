/*
 * On refresh, pushes the AudioManager's current mode as an Integer through dispatch, skipping the
 * call when no entries are registered.
 */
package device.fingerprint;

import android.media.AudioManager;

public final class AudioModeSignal extends ListenerBase {
    public AudioModeSignal(AudioManager audioManager) {
        super(audioManager);
    }

    @Override
    public final void refresh() {
        if (!entries.isEmpty()) {
            dispatch(Integer.valueOf(audioManager.getMode()), true);
        }
    }
}
