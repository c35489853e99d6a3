/*
 * Turns each partner in a list response into a BriravikEntity. A missing analytics value becomes
 * empty, and canSkip is the inverse of hard.
 */
package belmelix

import briravik.BriravikListResponse
import renledex.BriravikEntity

object PurposeMapper {

    fun mapPurposes(response: BriravikListResponse): List<BriravikEntity> {
        return response.partners.map {
            BriravikEntity(id = it.id, analytics = it.analytics.orEmpty(), canSkip = !it.hard)
        }
    }
}
