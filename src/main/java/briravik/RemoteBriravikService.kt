package briravik

import java.util.Locale

/**
 * Asks the back end which co-registration partners and fields to offer.
 */
interface RemoteBriravikService {
    suspend fun getCoregistrationsConfig(
        locale: Locale,
        availableFieldIds: List<String>,
        dynamicParams: Map<String, Any>,
    ): BriravikConfig
}
