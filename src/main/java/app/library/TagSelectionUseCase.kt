/*
 * Holds a tag selection in memory across calls: Init stores the date and starting tags,
 * ChangeState toggles one tag named by its category and tag strings, and Clear empties the
 * selection. Each call returns the selectedTags list itself, so later calls change what earlier
 * callers hold. Before Init, the date is the day the object was created and there are no initial
 * entities to reuse.
 */
package app.library

import app.analytics2.Tag
import app.analytics2.TagCategory
import app.analytics2.TagCategory.Companion.parseTag
import app.analytics2.TagEntity
import app.analytics2.TagEntity.Companion.needsToggle
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import usecase.SafeUseCase

class TagSelectionUseCase : SafeUseCase<TagSelectionUseCase.TagSelectionParam, List<TagEntity>>() {
    private var initialTags: List<TagEntity> = emptyList()
    private var selectedTags: ArrayList<TagEntity> = ArrayList()
    private var date: LocalDate = LocalDate.now()
    private fun addTagReplacingCategory(tagEntity: TagEntity) {
        // When needsToggle reports true, every selected tag of the same category is dropped first,
        // so the new tag replaces them.
        if (tagEntity.tag.needsToggle(selectedTags)) {
            val filter = selectedTags.filter { it.tag.category == tagEntity.tag.category }.toSet()
            selectedTags.removeAll(filter)
        }
        val tagEntity1 = selectedTags.firstOrNull { it.tag == tagEntity.tag }
        // An entry with an equal tag is never added twice.
        if (tagEntity1 == null) {
            selectedTags.add(tagEntity)
        }
    }

    private fun findOrCreateTagEntity(tag: Tag): TagEntity {
        val time = LocalTime.now().withNano(0)
        // Reusing the initial entity keeps its original createdAt, while a new one is stamped with
        // the Init date and the current time cut to whole seconds.
        return initialTags.firstOrNull {
            it.tag == tag
        } ?: TagEntity(tag = tag, createdAt = date.atTime(time))
    }

    private fun removeTag(tagToRemove: TagEntity) {
        selectedTags.removeIf { it.tag == tagToRemove.tag }
    }

    private fun setTags(tags: List<TagEntity>) {
        this.initialTags = tags
        // Copied so that edits to the selection leave initialTags unchanged.
        this.selectedTags = ArrayList(tags)
    }

    override fun execute(param: TagSelectionParam): List<TagEntity> {
        when (param) {

            is TagSelectionParam.Init -> {
                this.date = param.date
                setTags(param.selectedTags)
            }

            is TagSelectionParam.ChangeState -> {
                val tag = TagCategory.parseCategory(param.category).parseTag(param.tag)
                val tagsInCategory = selectedTags.filter { it.tag.category.key == param.category }
                val tagToThrow = findOrCreateTagEntity(tag)
                // Matching is by tag value, so an entity with a different createdAt still counts
                // as selected.
                val hasTag = tagsInCategory.firstOrNull { it.tag == tagToThrow.tag } != null
                if (hasTag)
                    removeTag(tagToThrow)
                else
                    addTagReplacingCategory(tagToThrow)
            }

            is TagSelectionParam.Clear -> selectedTags.clear()
        }
        return selectedTags
    }

    sealed interface TagSelectionParam {
        data class ChangeState(val category: String, val tag: String) : TagSelectionParam
        data object Clear : TagSelectionParam
        data class Init(val date: LocalDate, val selectedTags: List<TagEntity>) : TagSelectionParam
    }

}
