/*
 * Moves a ScriptSession on after a submission. It picks the next node reference, folds the memory
 * items from the input and the options into the session memory, and resolves the next node into a
 * MessageNode against that memory.
 */
package app.script.interactor

import app.input2.NodeInput
import flow.Described
import flow.Identified
import flow.Memory
import flow.MemoryHolder
import script.session.ScriptSession
import usecase.CoroutineUseCase

class SubmitScriptInputUseCase(
    private val resolveScriptMessageNodeUseCase: ResolveScriptMessageNodeUseCase,
    private val applyScriptMemoryUseCase: MemoryUpdater
) : CoroutineUseCase<SubmitScriptInputUseCase.Param, ScriptSession>() {

    /**
     * Only the first option that yields a reference counts. With options [a, b], where a yields
     * null and b yields "n2", the result is "n2" whatever the input is.
     */
    override suspend fun execute(param: Param): ScriptSession {
        // The options are asked first, then the input, then the current node.
        val nextNodeRef = param.options.firstNotNullOfOrNull { value ->
            when (value) {
                is Described -> value.analyticsName
                is Identified -> value.nextNodeRef
                else -> null
            }
        } ?: param.input?.let { input ->
            when (input) {
                is Described -> input.analyticsName
                is Identified -> input.nextNodeRef
                else -> null
            }
        } ?: param.session.currentNode?.let { currentNode ->
            when (currentNode) {
                is Described -> currentNode.analyticsName
                is Identified -> currentNode.nextNodeRef
                else -> null
            }
        }

        // Each update is applied to the result of the one before. The input's items go first, then
        // each option's items in list order.
        var memory = param.input?.let { input ->
            applyMemory(input, param.session.memory)
        } ?: param.session.memory

        param.options.forEach { value ->
            memory = applyMemory(value, memory)
        }

        // With no reference the session is left with a null current node. Otherwise transitions
        // are resolved against the memory already updated above.
        val nextNode = nextNodeRef?.let { nodeRef ->
            val node = param.session.script.getNode(nodeRef)
            resolveScriptMessageNodeUseCase(
                ResolveScriptMessageNodeUseCase.Param(
                    script = param.session.script,
                    node = node,
                    memory = memory
                )
            ).getOrThrow()
        }
        // copy keeps the script and any other session fields, replacing only the node and the
        // memory.
        return param.session.copy(
            currentNode = nextNode,
            memory = memory
        )
    }

    /**
     * A source that is not a MemoryHolder, or has null memoryItems, leaves the memory unchanged.
     * Otherwise MemoryUpdater merges the items, and a failure is rethrown.
     */
    private fun applyMemory(source: Any, scriptMemory: Memory): Memory {
        val sourceMemoryItems = (source as? MemoryHolder)?.memoryItems ?: return scriptMemory
        return applyScriptMemoryUseCase(
            MemoryUpdater.Param(
                memory = scriptMemory,
                newValues = sourceMemoryItems
            )
        ).getOrThrow()
    }

    /**
     * options defaults to empty, so a plain submission draws only on the input and the current
     * node.
     */
    data class Param(
        val session: ScriptSession,
        val input: NodeInput?,
        val options: List<Any> = emptyList()
    )
}
