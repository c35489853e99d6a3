package app.script

import app.popup.PopupButton
import app.popup.PopupData
import app.popup.PopupInput as PopupInputDto
import app.popup.PopupOptions
import app.popup.PopupScripDto
import app.popup.PopupText
import popup.PopupButtonInput
import popup.PopupInput
import popup.PopupItem
import popup.PopupOptionInput
import popup.PopupScript
import popup.PopupTextItem

/**
 * Maps popup DTOs to domain objects. Header, background and dialog are required, while the icon
 * may be null.
 */
object PopupScriptMapper {

  private fun PopupScripDto.HeaderDto.toHeader(): PopupScript.Header {
    return PopupScript.Header(title, subtitle)
  }

  private fun PopupScripDto.IconDto.toIcon(): PopupScript.Icon {
    return PopupScript.Icon(url, width, height, title)
  }

  private fun PopupScripDto.BackgroundDto.toBackground(): PopupScript.Background {
    return PopupScript.Background(deeplink, analyticsId)
  }

  private fun PopupScripDto.DialogDto.toDialog(): PopupScript.Dialog {
    return PopupScript.Dialog(id, analyticsId)
  }

  private fun PopupData.toItem(): PopupItem {
    return when (this) {
      is PopupText -> PopupTextItem(text)
    }
  }

  private fun PopupInputDto.toInput(): PopupInput {
    return when (this) {
      is PopupButton -> PopupButtonInput(text, deeplink, analyticsId)
      is PopupOptions ->
          PopupOptionInput(items.map { PopupOptionInput.Item(it.text, it.deeplink, it.analyticsId) })
    }
  }

  /**
   * Data items keep their DTO order. Both `when` blocks are exhaustive without `else`, so a new
   * data or input type fails compilation until it is mapped here.
   */
  fun PopupScripDto.toPopupScript(): PopupScript {
    return PopupScript(
        id,
        analyticsId,
        header.toHeader(),
        icon?.toIcon(),
        background.toBackground(),
        dialog.toDialog(),
        data.map { it.toItem() },
        input.toInput())
  }
}
