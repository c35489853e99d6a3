/*
 * Builds a new ScriptSession from a script reference. It loads the locales, resolves the script
 * for them, and turns the start node into a MessageNode using empty memory.
 */
package app.script.interactor

import flow.Memory
import script.session.ScriptSession
import script.session.ScriptResolver
import usecase.CoroutineUseCase

class CreateScriptSessionUseCase(
    private val getScriptLocaleUseCase: GetScriptLocaleUseCase,
    private val resolveScriptMessageNodeUseCase: ResolveScriptMessageNodeUseCase,
    private val scriptService: ScriptResolver
) : CoroutineUseCase<String, ScriptSession>() {

    override suspend fun execute(param: String): ScriptSession {
        // getOrThrow means a failed locale lookup aborts session creation with no fallback.
        val locales = getScriptLocaleUseCase(Unit).getOrThrow()
        val script = scriptService.resolveScript(param, locales)

        val startNode = script.getNode(script.startNodeRef)
        // A start node that is a transition is followed through the resolver, so the session opens
        // on a MessageNode.
        val messageNode = resolveScriptMessageNodeUseCase(
            ResolveScriptMessageNodeUseCase.Param(
                script = script,
                node = startNode,
                memory = Memory.EMPTY
            )
        ).getOrThrow()
        return ScriptSession(
            script = script,
            currentNode = messageNode,
            memory = Memory.EMPTY
        )
    }
}
