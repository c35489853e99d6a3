/*
 * Supplies a function object that does nothing when invoked, the banner view's default action.
 */
package com.gartavio.womancalendar.banners.items.youTalk.ui

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
