/*
 * Turns any script node into a MessageNode. A message node is returned as is, while a transition
 * node is passed, with the script and memory, to the ScriptNodeResolver.
 */
package app.script.interactor

import flow.Script
import flow.Memory
import flow.MessageNode
import flow.ScriptNode
import flow.TransitionNode
import usecase.CoroutineUseCase

class ResolveScriptMessageNodeUseCase(
    private val applyScriptTransitionUseCase: ScriptNodeResolver
) : CoroutineUseCase<ResolveScriptMessageNodeUseCase.Param, MessageNode>() {

    /**
     * The when has no else, so ScriptNode must be sealed over exactly these two kinds; a resolver
     * failure is rethrown by getOrThrow.
     */
    override suspend fun execute(param: Param): MessageNode = when (param.node) {
        is MessageNode -> param.node
        is TransitionNode -> applyScriptTransitionUseCase.executeForResult(
            ScriptNodeResolver.Param(
                script = param.script,
                node = param.node,
                memory = param.memory
            )
        ).getOrThrow()
    }

    data class Param(
        val script: Script,
        val node: ScriptNode,
        val memory: Memory
    )
}
