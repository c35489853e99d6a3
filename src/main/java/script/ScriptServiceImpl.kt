/*
 * Fetches a popup or a flow script by its uuid, passing the proposed locales as one language
 * string. Each method converts the server reply with a different mapper.
 */
package script

import java.util.Locale

import welrenix.ContentBlock

import popupscript.FeedItem

import scripts.PartnerApiService

import syvavio.assistant.data.network.PopupFlowApi

internal class ScriptServiceImpl(
    private val apiService: PopupFlowApi
) : PartnerApiService {
    override suspend fun getPopupScript(scriptUuid: String, proposedLocales: List<Locale>): FeedItem {
        // joinToString joins with ", " by default, so the locales en-US and de become "en-US, de",
        // in the order given.
        val languagesString = proposedLocales.joinToString { it.toLanguageTag() }
        val serverScript = apiService.fetchPopup(scriptUuid, languagesString)
        return ScriptMapper.toScriptModel(serverScript)
    }

    override suspend fun getScript(scriptUuid: String, proposedLocales: List<Locale>): ContentBlock {
        val languagesString = proposedLocales.joinToString { it.toLanguageTag() }
        val serverScript = apiService.fetchFlow(scriptUuid, languagesString)
        // The flow goes through FlowModelMapper, while the popup in getPopupScript uses
        // ScriptMapper.
        return FlowModelMapper.toFlowModel(serverScript)
    }
}
