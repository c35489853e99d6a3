package tag

import app.cycle4.FindDayOfCycleUseCase
import app.analytics2.TagCategory
import app.analytics2.TagRepository
import usecase.CoroutineUseCase

/**
 * Deletes the menstrual flow tags that fall on days outside the period. The parameter is unused.
 */
class ClearMenstrualFlowTagsUseCase(
    private val tagRepository: TagRepository,
    private val findDayOfCycleUseCase: FindDayOfCycleUseCase
) : CoroutineUseCase<Any?, Unit>() {

    override suspend fun buildUseCase(param: Any?) {
        // Each tag is judged against the cycle day of its own date. A day that cannot be found
        // keeps its tag.
        val tagsOutsidePeriod = tagRepository.getTagEntitiesForCategory(TagCategory.MENSTRUAL_FLOW).filter {
            val dayOfCycle = findDayOfCycleUseCase.executeOrDefault(
                FindDayOfCycleUseCase.DayOfCycleParams.FindByDateParams(it.dateTime.toLocalDate()), null
            )
            dayOfCycle != null && (dayOfCycle.dayType != 1
                    || dayOfCycle.cycleInfo.cycleEntity.periodIntensity.contains(dayOfCycle.dayOfCycle))
        }
        if (tagsOutsidePeriod.isNotEmpty()) {
            tagRepository.removeAll(tagsOutsidePeriod)
        }
    }
}
