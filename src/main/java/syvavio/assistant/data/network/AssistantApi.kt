/*
 * Retrofit endpoints that fetch an assistant flow or a popup by UUID, both suspend calls marked
 * RequiresAuth that send the caller's locale string as the proposed_locales query parameter.
 */
package syvavio.assistant.data.network

import app.auth.jwt.RequiresAuth
import app.welrenix.ScriptDto
import app.popup.PopupScripDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AssistantApi {
  @GET("/assistant/1.0/flows/{uuid}")
  @RequiresAuth
  suspend fun fetchFlow(
    @Path("uuid") uuid: String,
    @Query("proposed_locales") proposedLocales: String,
  ): ScriptDto

  @GET("/assistant/1.0/popups/{uuid}")
  @RequiresAuth
  suspend fun fetchPopup(
    @Path("uuid") uuid: String,
    @Query("proposed_locales") proposedLocales: String,
  ): PopupScripDto
}
