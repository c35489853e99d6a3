/*
 * Supplies ThreeTenBP with time-zone rules read from a TZDB file in the app's assets, and
 * registers them as a zone rules provider when the library initializes its providers.
 */
package app.timezone;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

final class AssetZoneRulesInitializer extends ZoneRulesInitializer {

    private final Context context;
    private final String fileName;

    AssetZoneRulesInitializer(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    @Override
    protected void initializeProviders() {
        InputStream is = null;
        TzdbZoneRulesProvider tzdbZoneRulesProvider;
        try {
            is = context.getAssets().open(fileName);
            tzdbZoneRulesProvider = new TzdbZoneRulesProvider(is);
        } catch (IOException e) {
            // A missing or unreadable asset is fatal: the IOException is rethrown unchecked, so
            // zone setup cannot go on without rules.
            throw new IllegalStateException(fileName + " missing from assets", e);
        } finally {
            // The stream is closed whether or not the provider was built, and a failure while
            // closing is ignored.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
        ZoneRulesProvider.registerProvider(tzdbZoneRulesProvider);
    }
}
