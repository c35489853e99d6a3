package privanor.di

import com.gartavio.womancalendar.reminder.dradario.pills.ui.PrivaNorView

interface PrivaNorRenderer {

    /**
     * Receives the target view on each call instead of at construction.
     */
    fun render(view: PrivaNorView)
}
