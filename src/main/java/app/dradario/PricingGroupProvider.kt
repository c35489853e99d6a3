/*
 * Suspending lookup that resolves a user's PricingGroup from their id and birth year.
 */
package app.dradario

import app.common.StoryId

interface PricingGroupProvider {

	suspend fun fetchPricingGroup(userUuid: StoryId, yearOfBirth: Int): PricingGroup
}
