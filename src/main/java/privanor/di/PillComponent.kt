package privanor.di

import com.gartavio.womancalendar.reminder.dradario.pills.ui.PillView

/**
 * Injects the pill reminder view; built by DaggerPillComponent.
 */
interface PillComponent {
    fun inject(view: PillView)
}
