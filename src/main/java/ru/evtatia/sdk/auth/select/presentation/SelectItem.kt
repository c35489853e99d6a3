package ru.evtatia.sdk.auth.select.presentation

/**
 * A row of the account list on the select-account screen. Rows of one kind share a content type,
 * so the lazy list reuses them among themselves.
 */
sealed class SelectItem {
    val contentType: Any
        get() = javaClass
}

/** The row that starts creating a new account; it carries no data. */
object CreateAccountItem : SelectItem()
