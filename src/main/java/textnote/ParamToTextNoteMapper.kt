/*
 * Turns editor input into a text note entity: null content yields null, a new note is dated to the
 * selected day at the current minute, and an existing note only gets new content.
 */
package textnote

import app.notifications.TextNoteEntity
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import usecase.SafeUseCase

class ParamToTextNoteMapper : SafeUseCase<ParamToTextNoteMapper.Param, TextNoteEntity?>() {

  override fun execute(param: Param): TextNoteEntity? {
    if (param.content == null) return null
    return if (param.textNote == null) {
      // Seconds and nanos are zeroed, so 14:37:52.123 becomes 14:37.
      val createdAt = LocalTime.now().withSecond(0).withNano(0)
      TextNoteEntity(createdAt = param.selectedDate.atTime(createdAt), content = param.content)
    } else param.textNote.copy(content = param.content)
  }

  data class Param(
    val selectedDate: LocalDate,
    val textNote: TextNoteEntity?,
    val content: String?
  )
}
