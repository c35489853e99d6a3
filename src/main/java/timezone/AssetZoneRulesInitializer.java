/*
 * Supplies ThreeTenBP with time-zone rules read from a TZDB file in the app's assets. Once this is
 * set as the library's initializer, the library calls initializeProviders a single time, the first
 * time zone rules are needed, and the provider built from the asset is registered there.
 */
package timezone;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

final class AssetZoneRulesInitializer extends ZoneRulesInitializer {

    private final Context context;
    private final String assetPath;

    AssetZoneRulesInitializer(Context context, final String assetPath) {
        this.context = context;
        this.assetPath = assetPath;
    }

    @Override
    protected void initializeProviders() {
        final TzdbZoneRulesProvider zoneRulesProvider;
        InputStream stream = null;
        try {
            stream = context.getAssets().open(assetPath);
            zoneRulesProvider = new TzdbZoneRulesProvider(stream);
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception, so time-zone lookups
            // fail at once rather than running without rules.
            throw new IllegalStateException(assetPath + " missing from assets", e);
        } finally {
            if (stream != null) {
                try {
                    // Closing errors are ignored because by then the provider has been built or
                    // the failure is already being thrown.
                    stream.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        ZoneRulesProvider.registerProvider(zoneRulesProvider);
    }
}
