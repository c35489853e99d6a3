/*
 * Lists the adapter's row kinds; each constant's ordinal is the view type.
 */
package ru.evtatia.sdk.auth.select.adapter

internal enum class SelectAccountItemType {
    NEW_ACCOUNT_ITEM,
    HEADER_ITEM,
    ACCOUNT_ITEM
}
