/*
 * Moxy view contract for the theme picker: showThemes and setAvailable keep only their latest
 * call, which is replayed when a view reattaches, while close is dropped if no view is attached.
 */
package app.themes.view

import app.theme2.ThemeOption
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface ThemeView : MvpView {

    @AddToEndSingle
    fun showThemes(themes: List<ThemeOption>)

    @Skip
    fun close(isThemeChanged: Boolean = false)

    @AddToEndSingle
    fun setAvailable(isAvailable: Boolean)
}
