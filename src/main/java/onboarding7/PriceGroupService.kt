package onboarding7

import app.common.StoryId

/**
 * Asks the back end which price group a user belongs to.
 */
interface PriceGroupService {
    suspend fun fetchPriceGroup(userUuid: StoryId, yearOfBirth: Int): PriceGroup
}
