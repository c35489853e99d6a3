/*
 * Sealed contract each survey choice type implements, adding display text.
 */
package app.input2

import flow.Identified
import flow.Labeled
import flow.MemoryHolder

sealed interface SurveyOption : Labeled, Identified, MemoryHolder {
    val text: String
}
