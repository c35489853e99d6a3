package device.fingerprint;

import android.os.FileObserver;

import java.io.File;

/**
 * Counts file creation events in the observed directory.
 */
public final class FileEventObserver extends FileObserver {
    public FileEventObserver(final File file) {
        super(file, CREATE);
    }

    @Override
    public final void onEvent(final int event, final String path) {
        // Runs for every CREATE in the directory. The path is ignored and only the shared counter
        // grows.
        EventCounterHolder.eventCount.getAndIncrement();
    }
}
