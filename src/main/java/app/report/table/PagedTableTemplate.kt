/*
 * Draws a report table of tags against cycle days onto canvases. It splits the day columns into
 * chunks of as many 14-wide cells as fit beside a 105-wide label column and stacks each chunk as
 * its own block. setTableData must run before drawPages, which draws the title and then, chunk by
 * chunk, each tag row with its label, level cells and dividers. Under the last row of each chunk
 * it adds the vertical grid, the day numbers and the day header. When a block does not fit the
 * remaining height, drawPages asks the setOnPageFilled callback for a fresh PageCanvas and
 * continues there, and the reverse_layout resource mirrors the horizontal layout.
 */
package app.report.table

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.core.content.ContextCompat
import app.util.CellRect as DrawableRect
import app.report.base.BaseChartView
import app.report.base.PageCanvas
import app.report.base.TableCellFactory
import app.report.model.TagReportInfo
import app.symptom.SymptomIcons
import prediction.PredictionMode
import com.gartavio.womancalendar.R
import java.text.NumberFormat
import java.util.Locale

class PagedTableTemplate(context: Context) :
    BaseChartView(context) {
    /**
     * Formats the 1-based day numbers under the grid in the default locale.
     */
    private val numberFormat: NumberFormat = NumberFormat.getInstance()
    private val titlePaint: Paint = createPaint("sans-serif-medium", 14, R.color.both_black_100)
    private val cellTemplate: TableCellTemplate
    /**
     * The default returns null, which makes requestNewPage keep drawing on the current canvas.
     */
    private var onPageFilled: () -> PageCanvas? = { null }

    /**
     * When true, labels sit to the right of the cells and days run right to left; every horizontal
     * position below branches on it.
     */
    private val isReversed = context.resources.getBoolean(R.bool.reverse_layout)
    private val dayHeaderPaint: Paint =
        createPaint("sans-serif-medium", 10, R.color.cod_gray_text_report)
    private val dayNumberPaint: Paint =
        createPaint("sans-serif", 8, R.color.cod_gray_text_report)
    private val tagPaint: Paint = createPaint("sans-serif-medium", 9, R.color.both_black_100)
    /**
     * Stronger line, used for the first column and for every seventh day.
     */
    private val gridPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dividerPaint: Paint
    /**
     * Both nullable until setTableData; drawPages dereferences them with !!, so it must not run
     * before that call.
     */
    private var tableTitle: String? = null
    private var tagReportInfos: List<TagReportInfo>? = null
    private var maxCycleLength = 0
    /**
     * Index of the day-column chunk that drawPages starts from; drawPages records the chunk it is
     * drawing here and setTableData resets it to 0.
     */
    private var currentPage = 0

    init {
        titlePaint.textAlign = Paint.Align.CENTER

        // Labels are anchored 12 outside the cell area, so they align toward the cells:
        // right-aligned in normal layout, left-aligned when reversed.
        dayHeaderPaint.textAlign = if (isReversed) Paint.Align.LEFT else Paint.Align.RIGHT
        dayHeaderPaint.alpha = scaledAlpha(60)

        dayNumberPaint.alpha = scaledAlpha(60)
        dayNumberPaint.textAlign = Paint.Align.CENTER

        tagPaint.textAlign = if (isReversed) Paint.Align.LEFT else Paint.Align.RIGHT

        gridPaint.style = Paint.Style.STROKE
        gridPaint.strokeWidth = 0.5f
        gridPaint.color = ContextCompat.getColor(context, R.color.cod_gray_text_report)
        gridPaint.alpha = scaledAlpha(70)

        // Copy of the configured grid paint, only fainter
        dividerPaint = Paint(gridPaint)
        dividerPaint.alpha = scaledAlpha(20)

        // One cell template is reused for every cell; drawTagCell sets its level before each draw.
        cellTemplate = TableCellFactory.create(context, TableCellTemplate.TAG) as TableCellTemplate
    }

    private fun drawTagCell(
        canvas: Canvas,
        cellRect: DrawableRect,
        tagsReportInfo: TagReportInfo,
        dayOfCycle: Int
    ) {
        // Days without a level give null and leave the cell blank.
        val level = tagsReportInfo.days[dayOfCycle]
        if (level != null) {
            cellTemplate.setLevel(level)
            cellTemplate.drawPages(canvas, cellRect)
        }
    }

    private fun drawTopDivider(
        canvas: Canvas,
        paragraphRect: DrawableRect,
        rowRect: DrawableRect
    ) {
        // The line spans the label column plus this row's cells, from the paragraph's outer edge
        // to the row's far edge, mirrored when reversed.
        val lineX1 = if (isReversed) rowRect.left else paragraphRect.left
        val lineY = rowRect.top
        val lineX2 = if (isReversed) paragraphRect.right else rowRect.right
        canvas.drawLine(lineX1.toFloat(), lineY, lineX2.toFloat(), lineY, dividerPaint)
    }

    private fun drawTitle(
        canvas: Canvas, drawableRect: DrawableRect, titleRect: Rect
    ) {
        // The baseline sits the title height plus 28 below the top. The rect's top then moves to
        // that baseline and shrinks by 16, and because the caller's rect is changed, the table
        // starts under the title.
        val offsetY = titleRect.height() + 28
        val titleY = drawableRect.top + offsetY
        canvas.drawText(
            tableTitle!!, drawableRect.centerX(), titleY, titlePaint
        )
        drawableRect.setTop(titleY)
        drawableRect.shrinkBy(16f)
    }

    private fun drawVerticalGrid(
        canvas: Canvas,
        paragraphRect: DrawableRect,
        cellIndex: Int,
        dayOfCycle: Int,
        cellCount: Int
    ) {
        // Solid lines mark the first column and every day index divisible by 7 (displayed days 1,
        // 8, 15 ...); the rest get the fainter divider.
        val paint = if (cellIndex == 0 || dayOfCycle % 7 == 0) gridPaint else dividerPaint
        // Example: in normal layout, column 3 lies at left + 105 + 3 * 14 = left + 147, the left
        // edge of that cell.
        val lineX = if (isReversed) paragraphRect.right - 105 - cellIndex * 14 else
            paragraphRect.left + 105 + cellIndex * 14

        canvas.drawLine(
            lineX.toFloat(),
            paragraphRect.top,
            lineX.toFloat(),
            paragraphRect.bottom,
            paint
        )

        // After the last column, one more line closes the outer edge of the final cell.
        if (cellIndex == cellCount - 1) {
            val nextLineX = if (isReversed) lineX - 14 else lineX + 14
            canvas.drawLine(
                nextLineX.toFloat(),
                paragraphRect.top,
                nextLineX.toFloat(),
                paragraphRect.bottom,
                gridPaint
            )
        }
    }

    private fun drawBottomDivider(
        canvas: Canvas, paragraphRect: DrawableRect, rowRect: DrawableRect
    ) {
        // The day header shares the label column of the last row, so it is drawn together with
        // that row's bottom line.
        drawDayHeader(canvas, paragraphRect, rowRect)

        val lineX1 = if (isReversed) rowRect.left else paragraphRect.left
        val lineY = rowRect.bottom
        val lineX2 = if (isReversed) paragraphRect.right else rowRect.right
        canvas.drawLine(lineX1.toFloat(), lineY, lineX2.toFloat(), lineY, dividerPaint)
    }

    private fun drawDayNumber(
        canvas: Canvas,
        paragraphRect: DrawableRect,
        cellRect: DrawableRect,
        dayOfCycle: Int
    ) {
        // dayOfCycle is zero-based, so index 0 is labelled day 1.
        val daNumber = numberFormat.format((dayOfCycle + 1).toLong())
        val bounds = textBounds(dayNumberPaint, daNumber)
        // The baseline goes in the band below the rows, half the text height plus 3 above the
        // paragraph bottom.
        val y = paragraphRect.bottom - bounds.height() / 2f - 3f
        canvas.drawText(daNumber, cellRect.centerX(), y, dayNumberPaint)
    }

    private fun drawDayHeader(
        canvas: Canvas,
        paragraphRect: DrawableRect,
        rowRect: DrawableRect
    ) {
        // The header is wrapped at 93 so it fits the label column; each extra line steps down by
        // the measured height of the whole title plus 4.
        val title = getString(R.string.health_report_cycle_day).uppercase(Locale.getDefault())
        val bounds = textBounds(dayHeaderPaint, title)
        var y = paragraphRect.bottom - bounds.height() / 2f
        val x = if (isReversed) rowRect.right + 12 else rowRect.left - 12
        for (row in wrapText(title, dayHeaderPaint, 93)) {
            canvas.drawText(row, x.toFloat(), y, dayHeaderPaint)
            y += (bounds.height() + 4).toFloat()
        }
    }

    private fun drawTagsText(
        canvas: Canvas,
        rowRect: DrawableRect,
        paragraphRect: DrawableRect,
        tagsReportInfo: TagReportInfo
    ) {
        // A null tag is shown as "-"; otherwise the title comes from the icon resolved for the tag
        // in list mode.
        val text = tagsReportInfo.tag?.let {
            val icon = SymptomIcons.iconFor(it, PredictionMode.LIST)
            getString(icon.titleFor(it))
        } ?: "-"
        val bounds = textBounds(tagPaint, text)
        // Subtracting half of ascent plus descent puts the glyphs' vertical middle on the row
        // center.
        val centerY = (rowRect.centerY() - (tagPaint.descent() + tagPaint.ascent()) / 2f)
        val x = if (isReversed) rowRect.right + 12 else rowRect.left - 12
        // Text wider than 93 wraps. Each extra line adds one row height to both the row and the
        // paragraph, so 3 lines grow them by 2 * 14 = 28, which pushes later rows and the
        // day-number band down.
        if (bounds.width() <= 93) {
            canvas.drawText(text, x.toFloat(), centerY, tagPaint)
        } else {
            val wrappedTextRows = wrapText(text, tagPaint, 93)
            var top = centerY
            for (row in wrappedTextRows) {
                canvas.drawText(row, x.toFloat(), top, tagPaint)
                top += (bounds.height() + 4).toFloat()
            }
            val height = rowRect.height() * (wrappedTextRows.size - 1)
            rowRect.bottom += height
            paragraphRect.bottom += height
        }
    }

    private fun requestNewPage(availableHeight: Float, heightToDraw: Float): PageCanvas? {
        // The callback is consulted only when space runs out; it may still return null, and the
        // caller then keeps its current canvas and rect.
        return if (availableHeight < heightToDraw) {
            onPageFilled.invoke()
        } else {
            null
        }
    }


    private fun createRowRect(
        paragraphRect: DrawableRect,
        prevRowRect: DrawableRect?,
        cellCount: Int
    ): DrawableRect {
        val rowLeft: Float
        val rowRight: Float
        // Rows start 105 inside the paragraph and span cellCount cells of 14, so left 0 and 10
        // cells give 105..245; reversed mode mirrors this from the right edge.
        if (isReversed) {
            rowLeft = paragraphRect.right - 105 - cellCount * 14
            rowRight = paragraphRect.right - 105
        } else {
            rowLeft = paragraphRect.left + 105
            rowRight = paragraphRect.left + 105 + cellCount * 14
        }
        var rowTop: Float
        // Rows stack under the previous row's bottom, which drawTagsText may have grown for a
        // wrapped label.
        rowTop = if (prevRowRect == null) {
            paragraphRect.top
        } else {
            prevRowRect.bottom
        }
        val rowBottom = rowTop + 14
        return DrawableRect(rowLeft, rowTop, rowRight, rowBottom)
    }

    /**
     * Draws table
     * ---------------------------
     * | [flow] ............. M  |
     * |---------------------------
     * | [pelvic pain] ...(M)     |
     * |---------------------------
     * | [migraine] .....(L)(M)   |
     * |---------------------------
     * | [brain fog] ....(L)(M)   |
     * |---------------------------
     * | [cramps] .........(M)    |
     * |---------------------------
     * |      L DAY OF CYCLE   M  |
     * ----------------------------
     *
     *
     * @param canvas       where to draw
     * @param drawableRect space rect on canvas
     */
    override fun drawPages(canvas: Canvas, drawableRect: DrawableRect) {
        var page = canvas
        var drawableRect = drawableRect
        val titleRect = textBounds(titlePaint, tableTitle!!)

        val tagsCount = tagReportInfos!!.size
        // Rows take 14 each plus 20 for the day-number band; requiredHeight adds the title, the 28
        // above its baseline and the 16 shrink.
        val tagsHeight = tagsCount * 14 + 20
        val requiredHeight = titleRect.height() + tagsHeight + 16f + 28


        // The check runs before the title so the title and the first chunk land on the same
        // canvas.
        var pageCanvas = requestNewPage(drawableRect.height(), requiredHeight)
        if (pageCanvas != null) {
            page = pageCanvas.canvas
            drawableRect = pageCanvas.rect
        }
        drawTitle(page, drawableRect, titleRect)

        // Example: a width of 525 gives (525 - 105) / 14 = 30 cells; a maxCycleLength of 45 then
        // needs 45 / 30 = 1 chunk plus 1 for the remainder, so 2 chunks.
        val cellsPerPage = ((drawableRect.width() - 105) / 14).toInt()
        val totalPages = maxCycleLength / cellsPerPage +
                if (maxCycleLength % cellsPerPage == 0) 0 else 1

        // Block for one chunk: the label column plus the full cell width, tall enough for all rows
        // and the day band.
        val reportRect = DrawableRect(
            drawableRect.left,
            drawableRect.top,
            drawableRect.left + 105 + cellsPerPage * 14,
            drawableRect.top + tagsHeight
        )


        // Rows that fit are counted after reserving 14 + 6; a height of 300 gives (300 - 20) / 14
        // = 20 rows, and tags past that count are not drawn in the chunk.
        val availableHeight = drawableRect.height() - 14
        var availableRowsOnPage = ((availableHeight - 6) / 14).toInt()
        for (cellPage in currentPage until totalPages) {
            currentPage = cellPage
            val lastCellPage = totalPages - 1
            val isLastPage = lastCellPage == cellPage
            // A 28 gap follows every chunk except the last, so it is included when checking
            // whether the chunk fits.
            val constantsHeight = if (isLastPage) 0 else 28
            val reportHeight = reportRect.height() + constantsHeight
            // The first chunk was already checked together with the title, so only later chunks
            // can request a new canvas.
            pageCanvas = if (cellPage > 0) {
                requestNewPage(drawableRect.height(), reportHeight)
            } else {
                null
            }
            if (pageCanvas != null) {
                page = pageCanvas.canvas
                drawableRect = pageCanvas.rect
                availableRowsOnPage =
                    ((drawableRect.height() - 14f - 6) /
                            14).toInt()
                reportRect.top = drawableRect.top
                reportRect.bottom = drawableRect.top + tagsHeight
            }
            val visibleRowsCount = Math.min(tagsCount, availableRowsOnPage)

            var prevRowRect: DrawableRect? = null

            for (rowIndex in 0 until visibleRowsCount) {
                val tagReportInfo = tagReportInfos!![rowIndex]

                // Example: 45 days at 30 per chunk give chunk 1 a start of 30 and a rowLength of
                // min(15, 30) = 15.
                val startIndex = cellsPerPage * cellPage
                val leftToFill = maxCycleLength - startIndex
                val rowLength = Math.min(leftToFill, cellsPerPage)
                val rowRect = createRowRect(reportRect, prevRowRect, rowLength)

                drawTagsText(page, rowRect, reportRect, tagReportInfo)
                drawTopDivider(page, reportRect, rowRect)

                val lastTagInPage = visibleRowsCount - 1
                // The grid, day numbers and day header are drawn once per chunk, during its last
                // visible row, after any label wrapping has already grown the paragraph bottom.
                if (rowIndex == lastTagInPage) {
                    drawBottomDivider(page, reportRect, rowRect)
                }

                for (column in 0 until rowLength) {
                    val dayOfCycle = startIndex + column
                    // Reversed cells start at the row's right edge and extend 14 to the left, so
                    // their left coordinate is larger than their right.
                    val cellLeft = if (isReversed) {
                        rowRect.right - 14 * column
                    } else {
                        rowRect.left + 14 * column
                    }
                    val cellRight =
                        if (isReversed) cellLeft - 14 else cellLeft + 14
                    val cellRect =
                        DrawableRect(cellLeft, rowRect.top, cellRight, rowRect.bottom)

                    drawTagCell(page, cellRect, tagReportInfo, dayOfCycle)
                    if (rowIndex == lastTagInPage) {
                        drawVerticalGrid(
                            page, reportRect, column, dayOfCycle, rowLength
                        )
                        drawDayNumber(page, reportRect, cellRect, dayOfCycle)
                    }
                }

                prevRowRect = rowRect
            }
            // The next chunk begins below this block, plus the gap. Resetting its height to
            // tagsHeight drops growth from wrapped labels, and moving drawableRect's top makes the
            // next fit check use only the remaining height.
            val newTop = reportRect.bottom + if (isLastPage) 0 else 28
            reportRect.top = newTop
            reportRect.bottom = newTop + tagsHeight
            drawableRect.setTop(newTop)
        }
    }

    /**
     * The callback should return the next page's canvas and rect, or null to stay on the current
     * one.
     */
    fun setOnPageFilled(onPageFilled: () -> PageCanvas?) {
        this.onPageFilled = onPageFilled
    }

    /**
     * Replaces the table contents and restarts at the first day chunk; call this before drawPages.
     */
    fun setTableData(
        tableTitle: String,
        tagReportInfos: List<TagReportInfo>,
        maxCycleLength: Int
    ) {
        this.tableTitle = tableTitle
        this.tagReportInfos = tagReportInfos
        this.maxCycleLength = maxCycleLength
        this.currentPage = 0
    }

    companion object {
        /**
         * Exposed as a static field for Java callers.
         */
        @JvmField
        val CLASS_NAME: String = PagedTableTemplate::class.java.simpleName
    }
}
