package ru.evtatia.sdk.auth.select.adapter

/**
 * A row of the account list: a header, an existing account or the "create new account" row.
 */
internal sealed class SelectAccountItem

/** The row that starts creating a new account; it carries no data. */
internal object NewAccountItem : SelectAccountItem()
