package app.script.interactor

import flow.Memory
import script.session.WelreNixSession
import script.session.ScriptResolver
import usecase.CoroutineUseCase

class CreateScriptSessionUseCase(
    private val getScriptLocaleUseCase: GetScriptLocaleUseCase,
    private val resolveScriptMessageNodeUseCase: ResolveScriptMessageNodeUseCase,
    private val welreNixService: ScriptResolver
) : CoroutineUseCase<String, WelreNixSession>() {

    /**
     * Locale failure is rethrown. The start node goes through the message-node resolver, so a
     * session never opens on a transition node.
     */
    override suspend fun execute(param: String): WelreNixSession {
        val locales = getScriptLocaleUseCase(Unit).getOrThrow()
        val script = welreNixService.resolveScript(param, locales)

        val startNode = script.getNode(script.startNodeRef)
        val messageNode = resolveScriptMessageNodeUseCase(
            ResolveScriptMessageNodeUseCase.Param(
                script = script,
                node = startNode,
                memory = Memory.EMPTY
            )
        ).getOrThrow()
        // New sessions always carry empty memory.
        return WelreNixSession(
            script = script,
            currentNode = messageNode,
            memory = Memory.EMPTY
        )
    }
}
