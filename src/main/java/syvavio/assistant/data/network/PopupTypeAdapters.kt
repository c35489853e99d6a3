/*
 * Gson factories that turn popup JSON into concrete classes by its "type" field. Popup content
 * maps only "text" to PopupText, while popup inputs map "button" to PopupButton and "options" to
 * PopupOptions.
 */
package syvavio.assistant.data.network

import app.popup.PopupButton
import app.popup.PopupData
import app.popup.PopupInput
import app.popup.PopupOptions
import app.popup.PopupText
import com.google.gson.TypeAdapterFactory

object PopupTypeAdapters {
  @JvmStatic
  fun popupContentFactory(): TypeAdapterFactory {
    return RuntimeTypeAdapterFactory.of(PopupData::class.java, "type")
      .registerSubtype(PopupText::class.java, "text")
  }
  @JvmStatic
  fun popupActionFactory(): TypeAdapterFactory {
    return RuntimeTypeAdapterFactory.of(PopupInput::class.java, "type")
      .registerSubtype(PopupButton::class.java, "button")
      .registerSubtype(PopupOptions::class.java, "options")
  }
}
