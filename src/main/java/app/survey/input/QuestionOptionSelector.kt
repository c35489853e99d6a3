/*
 * Tracks the selected image-survey point options within the min and max counts from
 * ImageSurveyInput, using the same toggle rules as AnswerOptionSelector. The state sits in a
 * snapshot list, so Compose readers recompose when a toggle changes it, and getSelected hands out
 * a copy.
 */
package app.survey.input

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.input2.ImageSurveyInput

internal class QuestionOptionSelector(
    private val config: ImageSurveyInput
) {

    private val selected: SnapshotStateList<ImageSurveyInput.PointOption> = mutableStateListOf()

    fun getSelected(): List<ImageSurveyInput.PointOption> {
        return selected.toList()
    }

    fun allowsMultiple(): Boolean {
        return config.maxChoices > 1
    }

    fun isSelected(option: ImageSurveyInput.PointOption): Boolean {
        return selected.contains(option)
    }

    fun isSelectionValid(): Boolean {
        // The range includes both ends; if minChoices exceeds maxChoices, the range is empty and
        // no selection is valid.
        return selected.size in config.minChoices..config.maxChoices
    }

    /**
     * A full multi-choice list evicts its oldest entry first: with maxChoices 2 and X, Y selected,
     * toggling Z gives Y, Z.
     */
    fun toggle(option: ImageSurveyInput.PointOption) {
        if (isSelected(option)) {
            selected.remove(option)
        } else {
            if (allowsMultiple()) {
                if (selected.size >= config.maxChoices) {
                    selected.removeFirst()
                }
                selected.add(option)
            } else {
                selected.clear()
                selected.add(option)
            }
        }
    }
}
