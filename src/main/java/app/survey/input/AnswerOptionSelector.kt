/*
 * Tracks which survey options the user has picked, within the min and max choice counts from
 * SurveyInput. Picks live in a Compose snapshot list, so composables that read them recompose on
 * change. toggle is the only method that changes the list, and getSelected returns a copy.
 */
package app.survey.input

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.input2.SurveyInput
import app.input2.SurveyOption

internal class AnswerOptionSelector(
    private val config: SurveyInput
) {

    private val selected: SnapshotStateList<SurveyOption> = mutableStateListOf()

    fun getSelected(): List<SurveyOption> {
        return selected.toList()
    }

    fun allowsMultiple(): Boolean {
        return config.maxChoices > 1
    }

    fun isSelected(option: SurveyOption): Boolean {
        return selected.contains(option)
    }

    fun isSelectionValid(): Boolean {
        return config.minChoices <= selected.size && selected.size <= config.maxChoices
    }

    /**
     * When several choices are allowed and the list is full, the oldest pick is dropped first.
     * With maxChoices 3 and picks A, B, C, toggling D leaves B, C, D. With maxChoices 1 or less,
     * the new option replaces any earlier pick.
     */
    fun toggle(option: SurveyOption) {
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
