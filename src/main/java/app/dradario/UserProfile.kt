/*
 * Holds one user's mutable profile: cycle and period lengths, reminder, theme, personal data,
 * goals and the list of benefit subscriptions. Only userId is required at construction; callers
 * assign the other fields directly afterwards, and defaults cover any left unset. Most read-only
 * properties are recomputed on every access. They do so mainly by filtering subscriptions by
 * category and checking their SubscriptionStatus values. Equality and hashing span every stored
 * field, so two profiles match only when all their data does.
 */
package app.dradario

import app.auth2.Reminder
import app.billing2.SubscriptionStatus
import app.common.StoryId
import app.guide.GuideType
import app.dradario.BenefitCategory.AppPremium
import app.dradario.BenefitCategory.B2BPremium
import app.dradario.BenefitCategory.PdfGuide
import app.dradario.BenefitCategory.PromoPremium
import app.onboarding3.BriravikDataProfile as BriravikProfile
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class UserProfile(
        val userId: StoryId
) {
    var cycleLength: Int = 28
    var periodLength: Int = 5
    var isAutoCycleLength: Boolean = false
    var isAutoPeriodLength: Boolean = false
    var reminder: Reminder = Reminder(0, null)
    var theme: Theme = Theme.LIGHT
    var isFlagged: Boolean = false
    var subscriptions: List<Benefit> = emptyList()
    var birthYear: Int = 0
    /**
     * Uses the calendar year only, so birthDate and month are ignored; with the default birthYear
     * of 0 it yields the whole current year, making isAdult true.
     */
    val age: Int
        get() = LocalDate.now().year - birthYear
    val isAdult: Boolean
        get() = age >= 18
    var canUseAppFeatures: Boolean = false
    var timestamp: LocalDateTime? = null
    var score: Int? = null
    var birthDate: LocalDate? = null
    var stage: Int = 0
    /**
     * Stages 2, 4 and 5 count as limited; any other value, including the default 0, does not.
     */
    val isLimitedStage: Boolean
        get() = stage == 2 || stage == 4 || stage == 5
    var incomeLevel: PricingGroup = PricingGroup.POOR
    var goals: List<HealthGoal> = emptyList()
    /**
     * Forced false in a limited stage even when LOSE_WEIGHT is among the goals.
     */
    val hasLoseWeightGoal: Boolean
        get() = !isLimitedStage && goals.contains(HealthGoal.LOSE_WEIGHT)
    var plan: BriravikProfile? = null
    val isPremiumCheckEnabled: Boolean
        get() = true
    val hasUsableSubscription: Boolean
        get() {
            if (!isPremiumCheckEnabled) {
                return true
            }
            // Only paid-plan benefits count. No such benefits gives false; otherwise one whose
            // status is anything but CANCELLED_TRIAL is enough, so [CANCELLED_TRIAL, CANCELLED]
            // gives true.
            return subscriptions
                    .filter { it.category is PaidPlanMarker }
                    .let { if (it.isEmpty()) false else it.any { it.status != SubscriptionStatus.CANCELLED_TRIAL } }
        }
    /**
     * True when any paid-plan benefit is ACTIVE, ACTIVE_TRIAL or NOT_SUBSCRIPTION; an empty paid
     * list gives false.
     */
    val hasActiveSubscription: Boolean
        get() = subscriptions
                .filter { it.category is PaidPlanMarker }
                .let { if (it.isEmpty()) false else it.any { it.status == SubscriptionStatus.ACTIVE || it.status == SubscriptionStatus.ACTIVE_TRIAL || it.status == SubscriptionStatus.NOT_SUBSCRIPTION } }
    /**
     * Unlike the two checks above, an empty paid list gives true, so a user with no paid plans
     * reads as fully cancelled.
     */
    val allSubscriptionsCancelled: Boolean
        get() = subscriptions
                .filter { it.category is PaidPlanMarker }
                .let { if (it.isEmpty()) true else it.all { it.status == SubscriptionStatus.CANCELLED || it.status == SubscriptionStatus.CANCELLED_TRIAL } }
    var tags: List<String> = emptyList()
    var cancelledAt: LocalDateTime? = null
    val hasCancelledAt: Boolean
        get() = cancelledAt != null
    var nickname: String? = null
    var avatarType: AvatarType = AvatarType.CAT
    /**
     * Keeps PdfGuide benefits whose category name matches a GuideType constant. valueOf throws for
     * unknown names, which are logged and dropped, so the second valueOf in map cannot fail.
     */
    val subscriptionTypes: List<GuideType>
        get() = subscriptions.filter { it.category is PdfGuide }.filter {
            try {
                GuideType.valueOf(it.category.name)
                true
            }
            catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
                .map { GuideType.valueOf(it.category.name) }
    val hasAppPremiumSubscription: Boolean
        get() = subscriptions.any { it.category == AppPremium }
    val hasB2BPremiumSubscription: Boolean
        get() = subscriptions.any { it.category == B2BPremium }

    /**
     * Looks only at AppPremium benefits, not every paid plan; true when one of them is
     * ACTIVE_TRIAL.
     */
    val hasActiveTrial: Boolean
        get() = subscriptions
                .filter { it.category == AppPremium }
                .let { if (it.isEmpty()) false else it.any { it.status == SubscriptionStatus.ACTIVE_TRIAL } }
    val hasPromoPremiumSubscription: Boolean
        get() = subscriptions.any { it.category == PromoPremium }
    /**
     * Wider than hasActiveTrial: an AppPremium trial counts here even after it is cancelled.
     */
    val hasTrialSubscription: Boolean
        get() = subscriptions.filter { it.category == AppPremium }.any {
            it.status == SubscriptionStatus.ACTIVE_TRIAL
                    || it.status == SubscriptionStatus.CANCELLED_TRIAL
        }


    /**
     * Compares every stored property, with lists compared element by element; derived getters
     * follow from these fields, so they are left out.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserProfile) return false

        if (cycleLength != other.cycleLength) return false
        if (periodLength != other.periodLength) return false
        if (isAutoCycleLength != other.isAutoCycleLength) return false
        if (isAutoPeriodLength != other.isAutoPeriodLength) return false
        if (birthYear != other.birthYear) return false
        if (canUseAppFeatures != other.canUseAppFeatures) return false
        if (score != other.score) return false
        if (stage != other.stage) return false
        if (userId != other.userId) return false
        if (reminder != other.reminder) return false
        if (theme != other.theme) return false
        if (isFlagged != other.isFlagged) return false
        if (subscriptions != other.subscriptions) return false
        if (timestamp != other.timestamp) return false
        if (birthDate != other.birthDate) return false
        if (incomeLevel != other.incomeLevel) return false
        if (goals != other.goals) return false
        if (plan != other.plan) return false
        if (tags != other.tags) return false
        if (cancelledAt != other.cancelledAt) return false
        if (nickname != other.nickname) return false
        if (avatarType != other.avatarType) return false

        return true
    }

    /**
     * Mixes the same properties as equals with the usual 31 multiplier, each null field adding 0,
     * so equal profiles hash alike. Every field is a var, so changing one after the profile is
     * stored in a hash set or used as a map key makes it unfindable.
     */
    override fun hashCode(): Int {
        var result = cycleLength
        result = 31 * result + periodLength
        result = 31 * result + isAutoCycleLength.hashCode()
        result = 31 * result + isAutoPeriodLength.hashCode()
        result = 31 * result + birthYear
        result = 31 * result + canUseAppFeatures.hashCode()
        // A null score adds 0, hashing like a score of 0; equals still tells the two apart.
        result = 31 * result + (score ?: 0)
        result = 31 * result + stage
        result = 31 * result + userId.hashCode()
        result = 31 * result + reminder.hashCode()
        result = 31 * result + theme.hashCode()
        result = 31 * result + isFlagged.hashCode()
        result = 31 * result + subscriptions.hashCode()
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        result = 31 * result + (birthDate?.hashCode() ?: 0)
        result = 31 * result + incomeLevel.hashCode()
        result = 31 * result + goals.hashCode()
        result = 31 * result + (plan?.hashCode() ?: 0)
        result = 31 * result + tags.hashCode()
        result = 31 * result + (cancelledAt?.hashCode() ?: 0)
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + avatarType.hashCode()
        return result
    }

    companion object
}
