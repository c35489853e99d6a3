/*
 * A serializable sealed choice between Notes, which carries the tags mapped from its entities, and
 * the single Cycle object.
 */
package cycle.model

import app.analytics2.Tag
import app.analytics2.TagEntity
import java.io.Serializable

sealed interface CycleType : Serializable {

  data class Notes(private val entities: List<TagEntity>) : CycleType {

    val tags: List<Tag> = entities.map { it.tag }
  }

  data object Cycle : CycleType
}
