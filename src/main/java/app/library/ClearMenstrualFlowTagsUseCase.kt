/*
 * Loads every menstrual-flow tag, resolves each tag's date to a cycle day, and deletes the tag
 * when that day exists and either its dayType is not 1 or its dayOfCycle appears in the cycle's
 * periodIntensity.
 */
package app.library

import app.analytics2.TagCategory
import app.analytics2.TagEntity
import app.analytics2.TagRepository
import app.cycle4.FindDayOfCycleUseCase
import usecase.CoroutineUseCase

class ClearMenstrualFlowTagsUseCase(private val tagRepository: TagRepository, private val findDayOfCycleUseCase: FindDayOfCycleUseCase) : CoroutineUseCase<Any?, Unit>() {

    private suspend fun loadMenstrualFlowTags(): List<TagEntity> {
        return tagRepository
            .getTagEntitiesForCategory(TagCategory.MENSTRUAL_FLOW)
    }

    override suspend fun buildUseCase(param: Any?) {
        loadMenstrualFlowTags().forEach {
            val date = it.dateTime.toLocalDate()
            // A failed or empty lookup yields null, and a null result keeps the tag.
            val dayOfCycleEntityModel = findDayOfCycleUseCase
                .executeOrDefault(FindDayOfCycleUseCase.DayOfCycleParams.FindByDateParams(date), null)
            // Example: a day with dayType 1, dayOfCycle 3 and a periodIntensity that does not
            // contain 3 keeps its tag.
            if (
                dayOfCycleEntityModel != null &&
                (dayOfCycleEntityModel.dayType != 1
                        || dayOfCycleEntityModel.cycleInfo.cycleEntity.periodIntensity
                    .contains(dayOfCycleEntityModel.dayOfCycle))
            ) {
                tagRepository.delete(it)
            }
        }
    }
}
