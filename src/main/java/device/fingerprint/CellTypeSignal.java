/*
 * Reports the cell type of the network from the first snapshot that CellScanner's collectSnapshots
 * returns; with no snapshots collect throws a SilentException.
 */
package device.fingerprint;

import android.content.Context;

import errors.SilentException;

import java.io.Serializable;
import java.util.List;

import zone.bi.mobile.fingerprint.api.DataType;

public final class CellTypeSignal extends CellScanner {
    public CellTypeSignal(Context context, CacheStore store, SubsystemCollector depScanner, SignalReporter ctor) {
        super(context, DataType.AgentSignalTypeCellular, store, depScanner, ctor);
    }

    @Override
    public final Serializable collect() {
        try {
            List<DataSnapshot> answerList = collectSnapshots();
            if (answerList.isEmpty()) {
                throw new SilentException("Could not get the cell type of the network");
            }
            // Only the first entry is read; the cast expects the scanner to fill the list with
            // CellTypeSnapshot objects.
            return ((CellTypeSnapshot) answerList.get(0)).cellType;
        } catch (Throwable throwable) {
            // Exceptions, checked ones included, are rethrown unchanged through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
