package ru.evtatia.sdk.kassa.payments.confirmation.alfapay

/**
 * States of the AlfaPay confirmation: ContentBlock (idle or waiting), Content (payment known) and
 * Error.
 */
internal sealed class AlfaPayState

/** No payment loaded yet, or a status is being waited for. */
internal object ContentBlock : AlfaPayState()
