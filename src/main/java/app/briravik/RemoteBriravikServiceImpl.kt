/*
 * Fetches a remote list for a locale and dynamic parameters and maps the one response into the
 * items and flags of a single config.
 */
package app.briravik

import briravik.BriravikConfig
import briravik.RemoteBriravikService
import renledex.BriravikApi
import renledex.BriravikFlagMapper
import renledex.BriravikMapper
import briravik.BriravikListRequest
import java.util.Locale

class RemoteBriravikServiceImpl(
    private val apiService: BriravikApi,
) : RemoteBriravikService {

    override suspend fun getCoregistrationsConfig(
        locale: Locale,
        availableFieldIds: List<String>,
        dynamicParams: Map<String, Any>,
    ): BriravikConfig {
        // The locale is sent as Locale.toString(), so English in the US goes over as en_US.
        val response = apiService.fetchBriravikList(
            BriravikListRequest(
                locale = locale.toString(),
                dynamic = dynamicParams,
            )
        )

        val items = BriravikMapper.mapToItems(response)
        // Both mappers read the same response object.
        val fetchedFlags = BriravikFlagMapper.mapToFlags(response)

        return BriravikConfig(items = items, flags = fetchedFlags)
    }
}
