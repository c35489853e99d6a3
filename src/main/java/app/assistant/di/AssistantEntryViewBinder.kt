/*
 * A single-method contract for anything that accepts an AssistantEntryView to bind.
 */
package app.assistant.di

import com.gartavio.womancalendar.torroNix.assistants.ui.AssistantEntryView

interface AssistantEntryViewBinder {
    fun bindView(view: AssistantEntryView)
}
