/*
 * Starting from a transition node, walks a script until it reaches the first node that is not a
 * transition, and that node must be a message node. A premium transition branches on a premium
 * flag read through the context use case. A score transition picks its target from the score
 * stored in memory.
 */
package app.script.interactor

import app.transitions.PremiumTransition
import app.transitions.ScoreTransition
import flow.Script
import flow.Memory
import flow.MessageNode
import flow.ScriptNode
import flow.TransitionNode
import script.session.PremiumFlag
import usecase.CoroutineUseCase

/**
 * Follows transition nodes until a message node is reached
 */
class ScriptNodeResolver(private val getScriptContextValueUseCase: ScriptParamUseCase) :
    CoroutineUseCase<ScriptNodeResolver.Param, MessageNode>() {

    data class Param(
        val script: Script,
        val node: TransitionNode,
        val memory: Memory
    )

    private fun resolveBranch(transition: PremiumTransition, script: Script): ScriptNode {
        val hasPremium =
            getScriptContextValueUseCase.executeCatching(PremiumFlag.premium).getOrThrow() as Boolean
        return script.getNode(if (hasPremium) transition.ifHasPremium else transition.ifNoPremium)
    }

    private fun resolveOption(
        transition: ScoreTransition,
        script: Script,
        memory: Memory
    ): ScriptNode {
        val item = memory.items.find { it.memoryKey == transition.scoreIdentifier }
        if (item == null) {
            return script.getNode(transition.defaultTarget)
        }
        val memoryValue = item.memoryValue
        if (memoryValue !is Memory.NumberValue) {
            error("Invalid memory state: $memory")
        }
        val scoreValue = memoryValue.value
        // The first range whose inclusive bounds hold the score wins, with the bounds cast to the
        // score's type. For example, a score of 5 with ranges 0..5 and 5..10 picks 0..5. If no
        // range matches, the default target is used.
        val validRange = transition.ranges.find { scoreValue.isInRange(it.min, it.max) }
        return script.getNode(validRange?.target ?: transition.defaultTarget)
    }

    private fun Number.isInRange(min: Number, max: Number): Boolean {
        // Number types not listed here never match, so they fall through to the default target.
        return when (this) {
            is Int -> min.toInt() <= this && this <= max.toInt()
            is Long -> min.toLong() <= this && this <= max.toLong()
            is Float -> min.toFloat() <= this && this <= max.toFloat()
            is Double -> min.toDouble() <= this && this <= max.toDouble()
            else -> false
        }
    }

    override suspend fun execute(param: Param): MessageNode {
        var currentNode: ScriptNode = param.node
        // Each pass replaces a transition with its target, so a cycle of transitions would never
        // end.
        while (currentNode is TransitionNode) {
            val transition = currentNode.transition
            currentNode = when (transition) {
                is PremiumTransition -> resolveBranch(transition, param.script)
                is ScoreTransition -> resolveOption(transition, param.script, param.memory)
            }
        }
        return currentNode as MessageNode
    }
}
