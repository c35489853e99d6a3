/*
 * Applies the same selection rules as ChoiceSelector to OptionSettings.Option values. Picks are
 * kept in a Compose state list and the count is checked against an inclusive min..max range. In
 * multi-select the oldest pick is evicted when full, and each pick replaces the previous one when
 * maxCount is 1 or less.
 */
package app.input

import androidx.compose.runtime.mutableStateListOf

import app.input.model.OptionSettings

internal class OptionSelector(private val input: OptionSettings) {
    private val selected = mutableStateListOf<OptionSettings.Option>()

    fun getSelected(): List<OptionSettings.Option> = selected.toList()

    fun canSelectMore(): Boolean = input.maxCount > 1

    fun isSelected(option: OptionSettings.Option): Boolean = option in selected

    fun isValidCount(): Boolean {
        val count = selected.size
        return count in input.minCount..input.maxCount
    }

    fun toggle(option: OptionSettings.Option) {
        when {
            option in selected -> {
                selected.remove(option)
            }

            canSelectMore() -> {
                // When full, the oldest pick sits at index 0; with maxCount 2 and A, B selected,
                // toggling C leaves B, C.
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
