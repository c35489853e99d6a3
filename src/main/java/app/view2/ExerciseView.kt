/*
 * Declares a view whose reload command Moxy skips instead of storing.
 */
package app.view2

import app.presentation.BaseView
import moxy.viewstate.strategy.alias.Skip

interface ExerciseView : BaseView {
    @Skip
    fun reload()
}
