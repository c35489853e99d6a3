package app.report.pdf

import app.util.CellRect

/**
 * Page size of the report in PostScript points (A4), turned for the orientation, and the area
 * inside the page margins that the templates draw into.
 */
class ReportPageInfo(isPortrait: Boolean, val isRtl: Boolean) {

    val pageWidth: Int = if (isPortrait) A4_SHORT_SIDE else A4_LONG_SIDE

    val pageHeight: Int = if (isPortrait) A4_LONG_SIDE else A4_SHORT_SIDE

    val drawableRect = CellRect(
        PAGE_MARGIN,
        PAGE_MARGIN,
        pageWidth - PAGE_MARGIN,
        pageHeight - PAGE_MARGIN,
    )

    companion object {
        private const val A4_SHORT_SIDE = 595
        private const val A4_LONG_SIDE = 842
        private const val PAGE_MARGIN = 24f
    }
}
