package ru.evtatia.sdk.auth.auxToken

import ru.evtatia.sdk.auth.api.model.Scope

/**
 * The user asks for the token of the application titled [title] ([subtitle]) with the permissions
 * [scopes] (EmitStateLambda).
 */
data class AuxTokenIssueAction(
    val title: String,
    val scopes: List<Scope>,
    val subtitle: String,
)
