/*
 * Assembles the DynamicStoryParam bundle that describes the user and the day for story selection.
 * Each field comes from its own source: note tags, today's cycle day, cycle count, premium and
 * sale state, days since onboarding, and the experiment groups the user belongs to. Lookups made
 * through executeOrDefault or executeNonNull fall back to null, zero or an empty list instead of
 * stopping the build.
 */
package app.story

import app.analytics2.TagRepository
import app.billing.DayPosition
import app.billing.DynamicStoryParam
import app.billing.StorySource
import app.cycle3.CycleEntityRepository
import app.cycle3.CyclePhase
import app.cycle4.FindDayOfCycleUseCase
import app.cycle4.FindDayOfCycleUseCase.DayOfCycleParams
import app.profile.interactor.GetDaysSinceProfileUseCase
import app.profile.interactor.GetUserUseCase
import experiment.ChanceAndDueDateExperiment
import experiment.DayZeroExperiment
import experiment.Experiment
import experiment.FreeStoriesExperiment
import experiment.StoryGoodDayExperiment
import experiment.UniqueStoriesExperiment
import org.threeten.bp.LocalDate
import sale.CurrentSaleVisibilityUseCase
import usecase.CoroutineUseCase

class GetDynamicStoryParamsUseCase(
    private val tagRepository: TagRepository,
    private val cycleRepository: CycleEntityRepository,

    private val getProfileUseCase: GetUserUseCase,
    private val getActiveSaleUseCase: CurrentSaleVisibilityUseCase,

    private val findDayOfCycleUseCase: FindDayOfCycleUseCase,
    haveGoodDayForStoryUseCase: StoryGoodDayExperiment,
    haveChanceAndDueDateStoryUseCase: ChanceAndDueDateExperiment,
    have5Of35UniqueStoriesUseCase: UniqueStoriesExperiment,
    haveFreeStoriesUseCase: FreeStoriesExperiment,
    haveDayZeroMainScreenConceptionAndGoodDayForStoriesUseCase: DayZeroExperiment,
    private val getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileUseCase
) : CoroutineUseCase<GetDynamicStoryParamsUseCase.Param, DynamicStoryParam>() {

    /**
     * The order of this list is the order of entries in torreRel, and each experiment adds at most
     * one entry.
     */
    private val conditions: List<Experiment> = listOf(
        haveGoodDayForStoryUseCase,
        haveChanceAndDueDateStoryUseCase,
        have5Of35UniqueStoriesUseCase,
        haveFreeStoriesUseCase,
        haveDayZeroMainScreenConceptionAndGoodDayForStoriesUseCase
    )


    private fun getDaysSinceOnboarding(): Int {
        // Falls back to 0 when no value is available, and the result is converted with toInt.
        return getDaysSinceOnBoardingCompletedUseCase.executeNonNull(null, 0).toInt()
    }

    private fun collectStoryTexts(): List<String> {
        val texts = mutableListOf<String>()

        for (condition in conditions) {
            // An experiment that yields no result, or fails into the null default, adds nothing.
            val conditionResult = condition.executeOrDefault(null, null)
            if (conditionResult != null) {
                // Each entry joins the experiment name and test group with one space, so name X
                // with group B gives "X B".
                texts.add("${conditionResult.name} ${conditionResult.testGroup}")
            }
        }
        return texts
    }

    private fun isPremiumUser(): Boolean {
        // A null profile counts as non-premium because of the == true comparison.
        return getProfileUseCase.execute(null)?.isPremiumCheckEnabled == true
    }

    override suspend fun execute(param: Param): DynamicStoryParam {
        // Note tags are loaded only when selectedDate is today, and any other date sends an empty
        // notes list.
        val tags = if (param.selectedDate == LocalDate.now()) {
            tagRepository.getTagEntitiesForDate(param.selectedDate).map { it.tag.tag }
        } else {
            emptyList()
        }

        // The cycle day is looked up for today, not for selectedDate. So cycleDay, cyclePhase,
        // cycleSubPhase and isFertileWindow always describe today.
        val today = LocalDate.now()

        // When no cycle day is found, cycleDay, cyclePhase, cycleSubPhase and isFertileWindow are all
        // null.
        val day = findDayOfCycleUseCase.executeOrDefault(
            param = DayOfCycleParams.FindByDateParams(today),
            default = null
        )

        val cycleCount = cycleRepository.count
        val isPremium = isPremiumUser()
        // Any non-null sale result marks the sale as active, whatever it contains.
        val hasSale = getActiveSaleUseCase.executeOrDefault(null, null) != null
        return DynamicStoryParam(
            cycleDay = day?.dayOfCycle?.let { it + 1 }, // one-based day of cycle
            torreRel = collectStoryTexts(),
            dayInApp = getDaysSinceOnboarding(),
            notes = tags,
            source = param.source,
            dayType = if (param.source != StorySource.SELFCARE) {
                DayPosition.fromDate(param.selectedDate)
            } else {
                null
            },
            isPremium = isPremium,
            cyclePhase = day?.phase?.key,

            cycleSubPhase =
            when (val cyclephase = day?.phase) {
                is CyclePhase.FollicularPhase -> cyclephase.subPhase.key
                is CyclePhase.LutealPhase -> cyclephase.subPhase.key
                else -> null
            },
            isFertileWindow = day?.isFertile,
            cyclesCount = cycleCount,
            isSaleActive = hasSale
        )
    }

    /**
     * source decides dayType, and selectedDate decides notes and dayType; the cycle fields do not
     * use selectedDate.
     */
    data class Param(val source: StorySource, val selectedDate: LocalDate)
}
