/*
 * Retrofit endpoints that fetch a popup script or a flow script by its UUID. The candidate locales
 * are passed as the proposed_locales query, and both suspend calls carry the @Authorized marker.
 */
package syvavio.assistant.data.network

import auth.Authorized
import app.popup.PopupScripDto
import app.welrenix.ScriptDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PopupFlowApi {

    @Authorized
    @GET("/assistant/1.0/popups/{uuid}")
    suspend fun fetchPopup(
        @Path("uuid") uuid: String,
        @Query("proposed_locales") proposedLocales: String,
    ): PopupScripDto

    @Authorized
    @GET("/assistant/1.0/flows/{uuid}")
    suspend fun fetchFlow(
        @Path("uuid") uuid: String,
        @Query("proposed_locales") proposedLocales: String,
    ): ScriptDto
}
