/*
 * Carries the client id as the create-process request body.
 */
package ru.evtatia.sdk.auth.api.oauth.domain

internal data class CreateProcessRequestApi(
    val clientId: String
)
