package com.gartavio.womancalendar.data.profile

import app.common.KeyValueStore
import app.dradario.DradarioHolder
import app.dradario.UserProfile
import onboarding7.AvatarType
import onboarding7.Goal
import onboarding7.PriceGroup
import onboarding7.Profile
import onboarding7.ProfileRepository
import onboarding7.ThemeType
import stepresult.StepResult

/**
 * Reads the profile that ProfileStore keeps, as a Profile. The theme is read from its stored
 * ordinal, since ProfileStore's own Theme knows only light and dark. Trying to conceive is read
 * from the goal code that the goal step stores (a sooner pregnancy). Flags the store keeps no key
 * for (pregnancy, menopause, breastfeeding, conception, sex life, assessment, economy mode,
 * deleted) read false, the creation time null. The installation day is the launch count stored
 * with the profile when it was made (its score).
 */
class ProfileRepositoryAdapter(
    private val profileStore: DradarioHolder,
    private val preferences: KeyValueStore
) : ProfileRepository {

    override fun get(): Profile? = profileStore.get()?.let { toProfile(it) }

    /**
     * As ProfileStore.getCurrent: with no stored profile, a new one under the kept (or a newly
     * kept) user id.
     */
    override fun getProfile(): Profile = toProfile(profileStore.current)

    /**
     * Removes the stored user id, so get gives null until a profile is stored again.
     */
    override fun clear() {
        preferences.remove("profile_uuid")
    }

    private fun toProfile(user: UserProfile): Profile {
        val themeType = ThemeType.entries.getOrNull(preferences.getInt("profile_theme_type", 0))
            ?: ThemeType.LIGHT
        return Profile(
            user.userId,
            user.birthYear,
            user.cycleLength,
            user.periodLength,
            user.isAutoCycleLength,
            user.isAutoPeriodLength,
            user.birthDate,
            user.stage,
            user.goals.mapNotNull { goal -> Goal.entries.firstOrNull { it.name == goal.name } },
            PriceGroup.valueOf(user.incomeLevel.name),
            user.nickname,
            AvatarType.valueOf(user.avatarType.name),
            themeType,
            user.isFlagged,
            user.hasActiveSubscription,
            user.hasActiveTrial,
            user.subscriptionTypes,
            false,
            false,
            false,
            Goal.fromGoalCode(user.stage) == Goal.GET_PREGNANT_IN_TWO_YEARS,
            false,
            false,
            false,
            false,
            user.timestamp != null,
            false,
            null,
            user.timestamp,
            user.plan?.let { StepResult.RegistrationData(it.firstName, it.lastName, it.email, it.phoneNumber) },
            user.score
        )
    }
}
