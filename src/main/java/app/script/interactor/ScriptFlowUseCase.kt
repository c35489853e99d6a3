/*
 * Resolves a reference to a PopupScript node, using the locales from GetScriptLocaleUseCase; a
 * failed locale lookup is rethrown.
 */
package app.script.interactor

import popup.PopupScript
import script.session.ScriptResolver
import usecase.CoroutineUseCase

class ScriptFlowUseCase(
    private val getScriptLocaleUseCase: GetScriptLocaleUseCase,
    private val scriptService: ScriptResolver
) : CoroutineUseCase<String, PopupScript>() {

    override suspend fun execute(param: String): PopupScript {
        val locales = getScriptLocaleUseCase(Unit).getOrThrow()
        return scriptService.resolveScriptNode(param, locales)
    }
}
