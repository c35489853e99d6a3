/*
 * Holds the optional failure that the QR auth failure screen renders.
 */
package ru.evtatia.sdk.auth.qrAuth.failure.presentation

import ru.evtatia.sdk.auth.api.model.Failure

internal data class Content(
    val failure: Failure?
)
