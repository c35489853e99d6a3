/*
 * Suspending lookups that resolve a script UUID, given candidate locales, into a Script or a
 * PopupScript.
 */
package script.session

import flow.Script
import popup.PopupScript
import java.util.Locale

interface ScriptResolver {

    suspend fun resolveScript(scriptUuid: String, proposedLocales: List<Locale>): Script

    suspend fun resolveScriptNode(scriptUuid: String, proposedLocales: List<Locale>): PopupScript

}
