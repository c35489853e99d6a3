package device.fingerprint;

import java.util.ArrayList;
import java.util.List;

/**
 * The audio modes seen while polling, oldest first; holds at most MAX_SIZE of them.
 */
public final class AudioStateBuffer {
    private static final int MAX_SIZE = 32;

    private final List<Integer> modes = new ArrayList<>();

    public synchronized void add(int mode) {
        if (modes.size() == MAX_SIZE) {
            modes.remove(0);
        }
        modes.add(mode);
    }
}
