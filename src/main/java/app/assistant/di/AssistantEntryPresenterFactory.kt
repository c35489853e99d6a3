/*
 * Builds a new AssistantEntryPresenter on every call and keeps no state.
 */
package app.assistant.di

import com.gartavio.womancalendar.torroNix.assistants.mvp.AssistantEntryPresenter

class AssistantEntryPresenterFactory {
    fun createPresenter(): AssistantEntryPresenter = AssistantEntryPresenter()
}
