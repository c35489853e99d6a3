/*
 * Merges a batch of new memory items into a copy of an existing Memory and returns a new Memory.
 * Items are applied in list order. A context item replaces any item with the same key, while a
 * sum-score item adds its number to the stored one. Each key touched by the batch ends up exactly
 * once, at the end of the list.
 */
package app.script.interactor

import flow.Memory
import usecase.SafeUseCase

class MemoryUpdater : SafeUseCase<MemoryUpdater.Param, Memory>() {

    data class Param(
        val memory: Memory,
        val newValues: List<Memory.Item>
    )

    private fun MutableList<Memory.Item>.addItem(newItem: Memory.Item) {
        removeAll { it.memoryKey == newItem.memoryKey }
        add(newItem)
    }

    private fun MutableList<Memory.Item>.accumulateSumScore(newItem: Memory.Item) {
        val existingItem = find { item -> item.memoryKey == newItem.memoryKey }
        if (existingItem == null) {
            addItem(newItem)
        } else {
            val oldValue = existingItem.memoryValue
            val valueDelta = newItem.memoryValue
            if (oldValue !is Memory.NumberValue || valueDelta !is Memory.NumberValue) {
                // Both values must be numbers; otherwise an IllegalStateException is thrown.
                error("Invalid memory state: $this")
            }
            val oldNumber = oldValue.value
            val deltaNumber = valueDelta.value
            // The delta's type decides the type of the sum. For example, an old value of 2.5 plus
            // a delta of 3 (Int) gives 2 + 3 = 5, not 5.5.
            val newValue = when (deltaNumber) {
                is Int -> oldNumber.toInt() + deltaNumber.toInt()
                is Long -> oldNumber.toLong() + deltaNumber.toLong()
                is Float -> oldNumber.toFloat() + deltaNumber.toFloat()
                is Double -> oldNumber.toDouble() + deltaNumber.toDouble()
                else -> error("Invalid memory state: $this")
            }
            val summedItem = Memory.Item(
                newItem.memoryKey, Memory.NumberValue(newValue), newItem.purpose
            )
            addItem(summedItem)
        }
    }

    override fun execute(param: Param): Memory {
        val memory = param.memory.items.toMutableList()
        param.newValues.forEach {
            when (it.purpose) {
                Memory.Purpose.SUM_SCORE -> memory.accumulateSumScore(it)
                Memory.Purpose.CONTEXT -> memory.addItem(it)
            }
        }
        return Memory(memory)
    }
}
