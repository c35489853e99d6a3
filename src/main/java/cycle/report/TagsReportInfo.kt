/*
 * Pairs an optional tag with a mutable map from Int keys to Int counts. Each instance gets its own
 * new map by default.
 */
package cycle.report

import app.analytics2.Tag

data class TagsReportInfo(val tag: Tag? = null, val dayCountMap: MutableMap<Int, Int> = hashMapOf<Int, Int>())
