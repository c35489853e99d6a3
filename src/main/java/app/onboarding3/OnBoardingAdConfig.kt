/*
 * Carries the onboarding settings for data collection and coregistrations, and narrows the
 * coregistrations to the partner ids in a fixed list. The default instance collects no data and
 * has empty coregistration lists.
 */
package app.onboarding3

import renledex.BriravikEntity
import renledex.CoregistationsConfig as CoregistrationsConfig
import renledex.ProfileAnswerValue
import java.io.Serializable

data class OnBoardingAdConfig(
    val dataCollectorRequired: Boolean,
    val dataCollectorFields: List<Pair<ProfileField, ProfileAnswerValue>>,
    val coregistationsConfig: CoregistrationsConfig
) : Serializable {

    /**
     * Keeps the original order and drops any coregistration whose id is not in allowedPartnerIds,
     * so the result can be empty.
     */
    fun getAllowedItems(): List<BriravikEntity> {
        return coregistationsConfig.coregistrations.filter { allowedPartnerIds.contains(it.id) }
    }

    fun hasDataCollectorFields(): Boolean =
        dataCollectorFields.isNotEmpty()

    companion object {
        private val DEFAULT = OnBoardingAdConfig(
            dataCollectorRequired = false,
            dataCollectorFields = emptyList(),
            coregistationsConfig = CoregistrationsConfig(emptyList(), emptyList())
        )

        // Only coregistrations with these partner ids are kept
        private val allowedPartnerIds = listOf(ConsentOption.FREEDOM.id)

        // Returns the same shared instance on every call.
        fun getDefault(): OnBoardingAdConfig = DEFAULT
    }
}
