/*
 * A list row holding only a title; equality compares the title.
 */
package ru.evtatia.sdk.auth.select.adapter

internal data class HeaderItem(
    val title: CharSequence
) : SelectAccountItem()
