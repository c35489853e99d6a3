/*
 * Serializable symptoms result: Cancel is never changed, Symptoms always counts as changed and
 * carries tags, and None sets its own flag.
 */
package symptoms

import app.analytics2.Tag
import java.io.Serializable

sealed class SymptomsResult(private val isChanged: Boolean) : Serializable {

    data object Cancel : SymptomsResult(false)
    data class None(private val isChanged: Boolean) : SymptomsResult(isChanged)
    data class Symptoms(val tags: List<Tag>) : SymptomsResult(true)
}
