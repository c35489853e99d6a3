/*
 * Contract for supplying dependencies to the ContentBlock passed to inject.
 */
package app.reminder.settings

import app.reminder.settings.ui.ContentBlock

interface DelegateInjector {
    fun inject(delegate: ContentBlock)
}
