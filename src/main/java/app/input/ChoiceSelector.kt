/*
 * Tracks selected choices in a Compose state list so that readers recompose on change, and checks
 * the count against the inclusive min..max range from ChoiceSettings. A maxCount above 1 allows
 * several picks, with the oldest evicted when full; otherwise each pick replaces the previous one.
 */
package app.input

import androidx.compose.runtime.mutableStateListOf

import app.input.model.Choice
import app.input.model.ChoiceSettings

internal class ChoiceSelector(private val input: ChoiceSettings) {
    private val selected = mutableStateListOf<Choice>()

    fun getSelected(): List<Choice> = selected.toList()

    fun canSelectMore(): Boolean = input.maxCount > 1

    fun isSelected(option: Choice): Boolean = option in selected

    fun isValidCount(): Boolean {
        val count = selected.size
        return count in input.minCount..input.maxCount
    }

    fun toggle(option: Choice) {
        when {
            option in selected -> {
                selected.remove(option)
            }

            canSelectMore() -> {
                // Index 0 holds the oldest pick; with maxCount 3 and A, B, C selected, toggling D
                // gives B, C, D.
                if (selected.size >= input.maxCount) {
                    selected.removeAt(0)
                }
                selected.add(option)
            }

            else -> {
                selected.clear()
                selected.add(option)
            }
        }
    }
}
