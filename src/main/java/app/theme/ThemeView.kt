/*
 * Declares the theme screen's moxy view commands: themes and availability are replayed latest-only
 * to reattached views, while close is never stored.
 */
package app.theme

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import theme2.ThemeOption

interface ThemeView : MvpView {
    @AddToEndSingle
    fun showThemes(themes: List<ThemeOption>)

    @Skip
    fun close(isThemeChanged: Boolean = false)

    @AddToEndSingle
    fun showAvailable(isAvailable: Boolean)
}
