package com.gartavio.womancalendar.domain.report

import app.analytics2.Tag

/**
 * One pill tag's days over the reported cycles: its name (the tag string), its id (the tag's
 * constant name) and its day counts, one entry a cycle.
 */
class PillsReportInfo(pill: Tag, @JvmField val noteReportInfo: List<NoteReportInfo>) {

    @JvmField
    val pillName: String = pill.tag

    @JvmField
    val pillId: String = pill.toString()
}
