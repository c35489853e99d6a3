package app.di.patch

import com.gartavio.womancalendar.reminder.dradario.patch.ui.PatchReminderView

/**
 * Injects the patch reminder view; built by PatchReminderComponent.
 */
interface PatchReminderInjector {
    fun inject(patchReminderView: PatchReminderView)
}
