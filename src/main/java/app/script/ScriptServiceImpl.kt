/*
 * Serves the session layer's script requests. It fetches DTOs from the assistant API and maps
 * them: resolveScript yields a flow Script, and resolveScriptNode yields a PopupScript.
 */
package app.script

import flow.Script
import java.util.Locale
import popup.PopupScript
import script.session.ScriptResolver
import syvavio.assistant.data.network.AssistantApi

class ScriptServiceImpl(private val apiService: AssistantApi) : ScriptResolver {

  override suspend fun resolveScript(scriptUuid: String, proposedLocales: List<Locale>): Script {
    // Locales are sent as one string of language tags in the given order, joined by ", ". For
    // example, en-US and de become "en-US, de".
    val script =
        apiService.fetchFlow(scriptUuid, proposedLocales.joinToString { it.toLanguageTag() })
    return with(ScriptMapper) { script.toScript() }
  }

  override suspend fun resolveScriptNode(scriptUuid: String, proposedLocales: List<Locale>): PopupScript {
    val script =
        apiService.fetchPopup(scriptUuid, proposedLocales.joinToString { it.toLanguageTag() })
    return with(PopupScriptMapper) { script.toPopupScript() }
  }
}
