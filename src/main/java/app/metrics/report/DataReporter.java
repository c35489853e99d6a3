/*
 * Contract for handing one Bundle of data to a reporter.
 */
package app.metrics.report;

import android.os.Bundle;

public interface DataReporter {

    void reportData(Bundle data);
}
