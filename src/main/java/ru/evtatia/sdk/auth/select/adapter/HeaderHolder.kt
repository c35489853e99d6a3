/*
 * Shows a HeaderItem's title as headline text; unlike the account rows, it does not implement
 * Separated.
 */
package ru.evtatia.sdk.auth.select.adapter

import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryLargeView

internal class HeaderHolder(
    private val view: HeadlinePrimaryLargeView
) : SelectAccountViewHolder<HeaderItem>(view) {

    override fun bind(item: HeaderItem) {
        view.text = item.title
    }
}
