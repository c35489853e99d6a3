/*
 * Resolves a briravik configuration by sending the locale and dynamic parameters to BriravikApi in
 * one request. It then maps that single response twice: into fields through BriravikMapper and
 * into purposes through PurposeMapper.
 */
package vallera

import briravik.BriravikListRequest
import renledex.BriravikResolver
import renledex.CoregistationsConfig as CoregistrationsConfig
import belmelix.BriravikApi
import belmelix.BriravikMapper
import belmelix.PurposeMapper
import java.util.Locale

/**
 * Fetches briravik configurations from the remote API.
 */
class RemoteBriravikServiceImpl(
    private val apiService: BriravikApi,
) : BriravikResolver {
    override suspend fun resolveConfig(
        locale: Locale,
        availableFieldIds: List<String>,
        dynamicParams: Map<String, Any>,
    ): CoregistrationsConfig {
        // The locale is sent in its toString form, for example en_US for Locale.US.
        val request =
            BriravikListRequest(
                locale = locale.toString(),
                dynamic = dynamicParams,
            )

        val response = apiService.fetchCoregistrations(request)

        val finalFields = BriravikMapper.mapCoregistrations(response)
        val finalPurposes = PurposeMapper.mapPurposes(response)

        // CoregistrationsConfig is a local alias for the imported CoregistationsConfig.
        return CoregistrationsConfig(
            fields = finalFields,
            coregistrations = finalPurposes,
        )
    }
}
