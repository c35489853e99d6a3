/*
 * Writes signal diagnostics to a DataStoreBase as strings of the signal type, a colon and a
 * message, tagged with a code and a priority.
 */
package device.fingerprint;

import errors.FingerprintException;
import errors.GooglePlayUnavailableException;
import errors.ServiceUnavailableException;

import zone.bi.mobile.fingerprint.api.DataType;

public final class SignalReporter {
    public final DataStoreBase sink;

    public SignalReporter(DataStoreBase sink) {
        this.sink = sink;
    }

    public final void report(DataType signalType, int code, String message, int priority) {
        DataStoreBase dataStoreBase = sink;
        StringBuilder sb = new StringBuilder();
        sb.append(signalType);
        sb.append(":");
        sb.append(message);
        dataStoreBase.write(sb.toString(), code, priority);
    }

    public final void reportError(DataType signalType, FingerprintException exception) {
        int priority;

        int code = 1;
        // Service or Google Play unavailability gets code 2, priority 3; any other
        // FingerprintException gets code 1, priority 2.
        if (exception instanceof ServiceUnavailableException || (exception instanceof GooglePlayUnavailableException)) {
            code = 2;

            priority = 3;
        } else {

            priority = 2;
        }
        DataStoreBase dataStoreBase = sink;
        StringBuilder sb = new StringBuilder();
        sb.append(signalType);
        sb.append(":");

        // A null message is appended as the text null, giving the type followed by ":null".
        sb.append(exception.getMessage());
        dataStoreBase.write(sb.toString(), code, priority);
    }
}
