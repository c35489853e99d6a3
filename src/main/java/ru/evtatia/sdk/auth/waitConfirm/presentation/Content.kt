/*
 * Screen model holding the estimation time that the wait-confirmation countdown starts from.
 */
package ru.evtatia.sdk.auth.waitConfirm.presentation

import org.threeten.bp.OffsetDateTime

data class Content(val estimation: OffsetDateTime)
