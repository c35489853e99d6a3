/*
 * Sets the view's presenter field to the presenter passed in.
 */
package assistantui

import com.gartavio.womancalendar.torroNix.assistants.mvp.AssistantEntryPresenter
import com.gartavio.womancalendar.torroNix.assistants.ui.AssistantEntryView

/**
 * Fills the entry view's injected members for DaggerAssistantComponent.
 */
object AssistantEntryViewInjector {

    /**
     * JvmStatic lets Java callers use this without the INSTANCE field.
     */
    @JvmStatic
    fun injectPresenter(instance: AssistantEntryView, presenter: AssistantEntryPresenter) {
        instance.presenter = presenter
    }
}
