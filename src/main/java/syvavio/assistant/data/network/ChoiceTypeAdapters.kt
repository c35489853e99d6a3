/*
 * Builds Gson type adapter factories that choose a concrete popup class from the "type" field of
 * each JSON object. One covers popup content, which has a single "text" kind. The other covers
 * popup inputs, which have "button" and "options" kinds.
 */
package syvavio.assistant.data.network

import com.google.gson.TypeAdapterFactory
import app.popup.PopupButton as ButtonOption
import app.popup.PopupData as Choice
import app.popup.PopupInput as ChoiceOption
import app.popup.PopupOptions as OptionList
import app.popup.PopupText as TextChoice

object ChoiceTypeAdapters {

    @JvmStatic
    fun createTextChoiceAdapterFactory(): TypeAdapterFactory {
        return RuntimeTypeAdapterFactory.of(Choice::class.java, "type")
            .registerSubtype(TextChoice::class.java, "text")
    }

    @JvmStatic
    fun createButtonOptionsAdapterFactory(): TypeAdapterFactory {
        // Both input kinds share the base class aliased here as ChoiceOption, so a list of inputs
        // can mix buttons and option lists.
        return RuntimeTypeAdapterFactory.of(ChoiceOption::class.java, "type")
            .registerSubtype(ButtonOption::class.java, "button")
            .registerSubtype(OptionList::class.java, "options")
    }
}
