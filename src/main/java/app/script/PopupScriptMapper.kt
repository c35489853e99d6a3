package app.script

import popup.PopupLinkAction
import popup.PopupListContent
import popup.PopupScript
import popup.PopupTextContent
import popupscript.PopupLinkActionDto
import popupscript.PopupListContentDto
import popupscript.PopupScriptDto
import popupscript.PopupTextContentDto

/**
 * Maps popup DTOs to domain objects. Appearance, header and footer are required, while the banner
 * may be null.
 */
object PopupScriptMapper {

  private fun PopupTextContentDto.toTextContent(): PopupTextContent {
    return PopupTextContent(title, text, imageUrl)
  }

  private fun PopupLinkActionDto.toLinkAction(): PopupLinkAction {
    return PopupLinkAction(url)
  }

  private fun PopupListContentDto.toListContent(): PopupListContent {
    return PopupListContent(items.map { PopupListContent.Item(it.title, it.text, it.imageUrl) })
  }

  private fun PopupScriptDto.Header.toHeader(): PopupScript.Header {
    return PopupScript.Header(title, subtitle)
  }

  private fun PopupScriptDto.Footer.toFooter(): PopupScript.Footer {
    return PopupScript.Footer(buttonLabel, closeLabel)
  }

  private fun PopupScriptDto.Appearance.toAppearance(): PopupScript.Appearance {
    return PopupScript.Appearance(backgroundColor, textColor)
  }

  private fun PopupScriptDto.Banner.toBanner(): PopupScript.Banner {
    return PopupScript.Banner(imageUrl, title, text, buttonLabel)
  }

  /**
   * Actions keep their DTO order. Both `when` blocks are exhaustive without `else`, so a new
   * action or content type fails compilation until it is mapped here.
   */
  fun PopupScriptDto.toPopupScript(): PopupScript {
    return PopupScript(
        id,
        analyticsName,
        appearance.toAppearance(),
        banner?.toBanner(),
        header.toHeader(),
        footer.toFooter(),
        actions.map { action ->
          when (action) {
            is PopupLinkActionDto -> action.toLinkAction()
          }
        },
        when (content) {
          is PopupTextContentDto -> content.toTextContent()
          is PopupListContentDto -> content.toListContent()
        })
  }
}
