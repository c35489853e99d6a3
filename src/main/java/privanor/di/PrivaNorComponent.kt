package privanor.di

import com.gartavio.womancalendar.reminder.dradario.pills.ui.PrivaNorView

/**
 * Injects the pill reminder view; built by DaggerPrivaNorComponent.
 */
interface PrivaNorComponent {
    fun inject(view: PrivaNorView)
}
