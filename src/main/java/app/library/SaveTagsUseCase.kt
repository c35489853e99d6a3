/*
 * Keeps a day's stored tags in step with a chosen set, and reads back stored entities.
 * SaveTagsUseCase only looks up the entities of given tags for a date. SaveTagsUseCase2 loads the
 * day's entities, deletes those whose tag is no longer chosen, and inserts entities for newly
 * chosen tags. After those repository writes it sends per-category analytics when a source is
 * given, hands the new entities to the prediction store, invalidates stories, and may advance the
 * streak and milestone.
 */
package app.library

import app.analytics.calendar.AnalyticsScreen
import app.analytics.calendar.StateEvent
import app.analytics2.Tag
import app.analytics2.TagEntity
import app.analytics2.TagRepository
import app.billing.InvalidateStoryReason
import app.content2.TrackEventUseCase
import app.story.UpdateStoryUseCase
import cycle.model.CycleType
import cycle.model.TypeStore
import milestone.SymptomsMilestoneHandler
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import symptom.streak.UpdateStreakUseCase
import usecase.CoroutineUseCase

class SaveTagsUseCase(
    private val tagRepository: TagRepository,
) : CoroutineUseCase<SaveTagsUseCase.Param, List<TagEntity>>() {

    override suspend fun buildUseCase(param: Param): List<TagEntity> {
        // Returns the stored entities of the given tags for that date, unchanged.
        return tagRepository.getTagEntitiesForTags(param.date, param.tags)
    }

    data class Param(
        val date: LocalDate,
        val tags: List<Tag>,
    )
}

class SaveTagsUseCase2(
    private val tagRepository: TagRepository,
    private val trackEventUseCase: TrackEventUseCase,
    private val updateStreakUseCase: UpdateStreakUseCase,
    private val updatePredictionService: TypeStore,
    private val invalidateStoriesUseCase: UpdateStoryUseCase,
    private val updateMilestoneStreakUseCase: SymptomsMilestoneHandler,
) : CoroutineUseCase<SaveTagsUseCase2.Param, SaveTagsUseCase2.SaveResult>() {

    data class Param(
        val createdAt: LocalDate,
        val tags: List<Tag>,
        val source: AnalyticsScreen? = null
    )

    /**
     * Sends one StateEvent per distinct category, in first-seen order; for example, tags in
     * categories X, Y, X give two events, the first holding both X tags.
     */
    private fun trackTagsByCategory(createdAt: LocalDate, tags: List<Tag>, source: AnalyticsScreen) {
        val grouped = tags.groupBy { it.category }
        grouped.forEach { (_, tagsInCategory) ->
            trackEventUseCase.executeOrDefault(StateEvent(createdAt, tagsInCategory, source), null)
        }
    }

    /**
     * Example: the date's stored entities hold tags A and B, and param.tags is [B, C]; the A
     * entity is deleted, one C entity is inserted, and SaveResult holds [C] as updated and [A] as
     * removed. An empty tag list deletes every entity of that date and inserts nothing.
     */
    override suspend fun buildUseCase(param: Param): SaveResult {
        val existing = tagRepository.getTagEntitiesForDate(param.createdAt)

        val removed = existing
            .filter { existingTag -> !param.tags.contains(existingTag.tag) }

        removed.forEach { tagRepository.delete(it) }

        // Only tags that have no entity for this date yet are created
        val tagsToBeCreated = param
            .tags
            .filterNot { existing.map { existingTag -> existingTag.tag }.contains(it) }

        // Each new entity gets the given date joined to the current local time, which is read once
        // per tag.
        val updatedTags = tagsToBeCreated
            .map { tag ->
                TagEntity(
                    createdAt = param.createdAt.atTime(LocalTime.now()),
                    tag = tag
                )
            }
            .sortedWith(TagNameComparator())

        tagRepository.insert(tagEntities = updatedTags)

        param.source?.let {
            trackTagsByCategory(param.createdAt, param.tags, it)
        }

        // Runs on every save, even when nothing was created, so the prediction store can receive
        // an empty Notes list.
        updatePredictionService.setType(CycleType.Notes(updatedTags))
        invalidateStoriesUseCase.executeOrDefault(InvalidateStoryReason.SYMPTOMS_CHANGED, Unit)

        // The streak and the symptoms milestone advance only when something new was created from
        // a tracked source.
        if (updatedTags.isNotEmpty() && param.source != null) {
            updateStreakUseCase.execute(null)
            updateMilestoneStreakUseCase.execute(Unit, null)
        }

        return SaveResult(
            updatedTags = updatedTags,
            removedTags = removed
        )
    }

    data class SaveResult(
        val updatedTags: List<TagEntity>,
        val removedTags: List<TagEntity>
    )
}
