/*
 * Counts the stored tag entities per tag and groups the counts into one list per tag category.
 * Each oral contraceptive list gains a PillType.ALL entry holding the summed count. The outer list
 * keeps the categories in the order groupBy first met them.
 */
package tags.analysis

import analysis.AnalysisItem
import app.analytics2.PillType
import app.analytics2.TagCategory
import app.analytics2.TagRepository
import usecase.CoroutineUseCase

class GetAnalysisItems(
    private val tagRepository: TagRepository,
) : CoroutineUseCase<Void?, List<List<AnalysisItem>>>() {

    override suspend fun buildUseCase(param: Void?): List<List<AnalysisItem>> {
        val tagEntities = tagRepository.getAllTagEntities()
        return tagEntities
            .groupBy { it.tag }
            .map { (tag, tagEntities) -> AnalysisItem(tag, tagEntities.size) }
            .groupBy { it.tag.category }
            .toMutableMap()
            .apply {
                // Oral contraceptive items get an extra entry holding their total count
                val items = (get(TagCategory.ORAL_CONTRACEPTIVE) ?: emptyList()).toMutableList()
                // For example, oral contraceptive counts of 2 and 3 give an ALL item with count 5,
                // appended last. An absent category stays absent rather than getting an ALL item
                // of 0.
                val totalCount = items.sumOf { it.count }
                if (items.isNotEmpty()) {
                    items.add(
                        AnalysisItem(
                            tag = PillType.ALL,
                            count = totalCount,
                        ),
                    )
                    // toMutableMap gives an insertion-ordered map, so overwriting the existing key
                    // keeps the category in its original position.
                    this[TagCategory.ORAL_CONTRACEPTIVE] = items
                }
            }.values
            .toList()
    }
}
