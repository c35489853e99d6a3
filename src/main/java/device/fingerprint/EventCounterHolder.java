package device.fingerprint;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The number of file creations that FileEventObserver has seen, shared by all its instances.
 */
public final class EventCounterHolder {
    public static final AtomicInteger eventCount = new AtomicInteger();

    private EventCounterHolder() {
    }
}
