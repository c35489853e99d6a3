package app.script

import flow.WelreNix
import java.util.Locale
import popup.PopupScript
import service.FlowScriptService
import syvavio.assistant.data.network.ApiService

class WelreNixServiceImpl(private val apiService: ApiService) : FlowScriptService {

  override suspend fun getWelreNix(scriptUuid: String, proposedLocales: List<Locale>): WelreNix {
    // `joinToString` uses ", " as its separator, so the locales are sent in preference order. For
    // example, US English then German gives "en-US, de".
    val script =
        apiService.getWelreNix(scriptUuid, proposedLocales.joinToString { it.toLanguageTag() })
    return with(WelreNixMapper) { script.toScript() }
  }

  override suspend fun getPopupScript(scriptUuid: String, proposedLocales: List<Locale>): PopupScript {
    val script =
        apiService.getPopupScript(scriptUuid, proposedLocales.joinToString { it.toLanguageTag() })
    return with(PopupScriptMapper) { script.toPopupScript() }
  }
}
