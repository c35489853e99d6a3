package app.dalnovik

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.core.content.ContextCompat as ColorResolver
import app.cycle.mode.PredictionMode
import app.report.pdf.PageCreatedResult
import app.report.pdf.TemplateBase
import app.report.pdf.TemplateFactory
import app.symptom.mapping.presentationFor
import com.gartavio.womancalendar.R
import cycle.report.TagsReportInfo
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.min
import app.util.CellRect

/**
 * Draws a tag-by-cycle-day grid. The days are split into blocks of at most maxCellsPerRow columns,
 * and a new page is requested through onPageFilled when content does not fit. setTable must be
 * called before draw, because draw dereferences the title and tag list with !!.
 */
class CycleTablePage(context: Context) : TemplateBase(context) {

    // pdf requested new page
    private var onPageFilled: () -> PageCreatedResult? = { null }
    /**
     * This is null until setTable is called, and draw throws NullPointerException while it is
     * still null.
     */
    private var tableTitle: String? = null
    private var tagsReportInfos: List<TagsReportInfo>? = null

    // first cell in the total table, second and more pages may start not in
    //    beginning but from the value
    private var startCell = 0

    /**
     * When true the grid runs right to left: day cells extend leftward from the right edge and the
     * tag name column sits on the right.
     */
    private val reverseLayout: Boolean = context.resources.getBoolean(R.bool.reverse_layout)
    private val titlePaint: Paint
    private val headerPaint: Paint
    private val dayNumberPaint: Paint
    private val tagTextPaint: Paint
    private val gridPaint: Paint
    private val lightGridPaint: Paint
    /**
     * All cells share this template, so drawTagCell sets the day count right before each draw.
     */
    private val tagCellTemplate: TableCellTemplate

    /**
     * Day numbers are formatted in the default locale.
     */
    private val dayNumberFormat = NumberFormat.getInstance()
    /**
     * This is the number of day columns across all blocks; days are indexed from 0 until
     * maxCycleLength.
     */
    private var maxCycleLength = 0


    init {
        titlePaint = createPaint("sans-serif-medium", 14, R.color.both_black_100)
        tagCellTemplate = TemplateFactory.createTemplate(context, TableCellTemplate.TAG) as TableCellTemplate
        titlePaint.textAlign = Paint.Align.CENTER

        headerPaint = createPaint("sans-serif-medium", 10, R.color.cod_gray_text_report)
        headerPaint.textAlign = if (reverseLayout) Paint.Align.LEFT else Paint.Align.RIGHT
        headerPaint.alpha = percentToAlpha(60)

        dayNumberPaint = createPaint("sans-serif", 8, R.color.cod_gray_text_report)
        dayNumberPaint.alpha = percentToAlpha(60)
        dayNumberPaint.textAlign = Paint.Align.CENTER

        tagTextPaint = createPaint("sans-serif-medium", 9, R.color.both_black_100)
        tagTextPaint.textAlign = if (reverseLayout) Paint.Align.LEFT else Paint.Align.RIGHT

        gridPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        gridPaint.style = Paint.Style.STROKE
        gridPaint.strokeWidth = 0.5f
        gridPaint.color = ColorResolver.getColor(context, R.color.cod_gray_text_report)
        gridPaint.alpha = percentToAlpha(70)

        // This copies the stroke style and color of gridPaint and differs only in its lower alpha.
        lightGridPaint = Paint(gridPaint)
        lightGridPaint.alpha = percentToAlpha(20)
    }

    override fun draw(canvas: Canvas, drawableRect: CellRect) {
        var localDrawableRect = drawableRect
        var localCanvas = canvas

        // Calculate heights for table title and table
        val titleBounds = measureTextBounds(titlePaint, tableTitle!!)
        // This matches drawTitle, which uses 28 above the text baseline and takes 16 off below it.
        // For example, a text height of 10 gives 54.
        val titleBackgroundHeight = titleBounds.height() + 16f + 28f

        val recordCount = tagsReportInfos!!.size
        // Each tag row is 14 high, plus a 20-high strip for day numbers, so 5 tags give 90.
        val tableHeightToDraw = (recordCount * 14 + 20).toFloat()
        val initialHeightToDraw = titleBackgroundHeight + tableHeightToDraw

        // Check if a new page is needed
        val createdPage = newPageIfNeeded(
            drawableRect.height(),
            initialHeightToDraw,
        )

        // A null result, which is what the default callback returns, keeps drawing on the current
        // canvas.
        if (createdPage != null) {
            localCanvas = createdPage.canvas
            localDrawableRect = createdPage.drawableRect
        }

        // Draw table title
        drawTitle(localCanvas, localDrawableRect, titleBounds)

        // Calculate maximum number of cells in a row based on the available drawable width
        // (105 is the tag name column width, 14 the cell size)
        val maxCellsPerRow =
            ((localDrawableRect.width() - 105) / 14f).toInt()
        // Columns per block come from the width left after the 105-wide tag column; a width of 500
        // gives 395 / 14, rounded down to 28. Blocks round up, so 35 days in 28 columns need 2. A
        // width below 119 leaves 0 columns, and the division throws ArithmeticException.
        val totalRows = (maxCycleLength / maxCellsPerRow).let { roughNumberOfRows ->
            if (maxCycleLength % maxCellsPerRow == 0) {
                roughNumberOfRows
            } else {
                roughNumberOfRows + 1
            }
        }

        // The table spans the tag column plus the full block width. Its bottom grows in drawTags
        // when tag names wrap.
        val tableRect = CellRect(
            localDrawableRect.left,
            localDrawableRect.top,
            localDrawableRect.left + 105 + maxCellsPerRow * 14,
            localDrawableRect.top + tableHeightToDraw
        )

        // Initialize the maximum number of rows that can fit within the available drawable height
        var maxRowsToFitHeight =
            ((localDrawableRect.height() - 14f - 6f) / 14f).toInt()

        // Iterate through rows to draw the table content
        for (row in startCell until totalRows) {
            // Update the starting cell index for the current row
            startCell = row

            // Set the margin step between tables
            val marginBetweenTables = if (totalRows - 1 == row) 0f else 28f

            // Calculate the height required for the current row's table
            val initialHeightToDraw = tableRect.height() + marginBetweenTables

            // Check if a new page is needed for the current row's table
            val createdPage = if (startCell > 0) {
                // The first block was already checked together with the title, so only later
                // blocks may start a new page. The startCell field keeps the block index, so a
                // later draw without setTable resumes from that block.
                newPageIfNeeded(
                    localDrawableRect.height(),
                    initialHeightToDraw
                )
            } else {
                null
            }

            // Update the canvas and drawable rect if a new page is created
            if (createdPage != null) {
                // The row limit is re-derived below: 14 and 6 are reserved from the page height
                // before dividing by the row height, so a height of 300 gives 20 rows.
                localCanvas = createdPage.canvas
                localDrawableRect = createdPage.drawableRect
                tableRect.top = localDrawableRect.top
                tableRect.bottom = localDrawableRect.top + tableHeightToDraw

                // Recalculate the maximum number of rows that can fit within the updated drawable height
                maxRowsToFitHeight =
                    ((localDrawableRect.height() - 14f - 6f) / 14f).toInt()
            }

            // Calculate the maximum number of rows to draw on the current page
            val rowCountOnPage = min(recordCount, maxRowsToFitHeight)

            // Iterate through rows within the current page
            var rowRect: CellRect? = null
            // Only min(recordCount, maxRowsToFitHeight) tag rows are drawn per block, always
            // starting from the first tag.
            for (rowIndex in 0 until rowCountOnPage) {
                // Get tag reporting information for the current row
                val rowTagsReportInfo: TagsReportInfo = tagsReportInfos!![rowIndex]

                // This shadows the startCell field and holds the first day index of this block.
                // With 28 columns, block 1 starts at day 28.
                val startCell = row * maxCellsPerRow
                // A block uses the full width except the last one, so 35 days give 28 columns and
                // then 7.
                val endCell = min(maxCycleLength - startCell, maxCellsPerRow)

                // Update the rowRect by fetching information about the next row within the cell
                rowRect = fetchNextRowInCellRect(
                    tableRect,
                    rowRect,
                    endCell,
                )

                // Draw the tags for the current row on the canvas
                drawTags(
                    localCanvas,
                    rowRect,
                    tableRect,
                    rowTagsReportInfo
                )

                // Draw the top line for the current row
                drawRowTopLine(
                    localCanvas,
                    tableRect,
                    rowRect
                )

                // Last row of the table on this page
                val isLastRow = rowIndex == rowCountOnPage - 1
                // The bottom line, day header and day numbers go only under the last drawn tag
                // row. They come after drawTags, which may have grown rowRect and tableRect.
                if (isLastRow) {
                    // Draw the bottom line for the current row
                    drawRowBottomLine(
                        localCanvas,
                        tableRect,
                        rowRect
                    )
                }

                // Iterate through each cell within the current row
                for (rowCellIndex in 0 until endCell) {
                    // Calculate the day of cycle based on the starting cell and current cell index
                    val dayOfCycle = startCell + rowCellIndex

                    // Calculate the left offset for positioning the current cell
                    val leftCellOffset: Float = if (reverseLayout) {
                        // In reverse layout this offset is the cell's right side, and the cell
                        // extends 14 to the left.
                        rowRect.right - (rowCellIndex * 14)
                    } else {
                        rowRect.left + (rowCellIndex * 14)
                    }

                    // Create the stroke rectangle for the current cell
                    val cellHeaderRect = CellRect(
                        leftCellOffset,
                        rowRect.top,
                        if (reverseLayout) leftCellOffset - 14f else leftCellOffset + 14f,
                        rowRect.bottom,
                    )

                    // Draw the tag cell on the canvas
                    drawTagCell(
                        localCanvas,
                        cellHeaderRect,
                        rowTagsReportInfo,
                        dayOfCycle
                    )

                    // Draw column dividers and day numbers under the last row
                    if (isLastRow) {
                        // Draw the vertical divider for the current cell
                        drawColumnDividers(
                            localCanvas,
                            tableRect,
                            rowCellIndex,
                            dayOfCycle,
                            endCell
                        )

                        // Draw the day number for the current cell
                        drawDayNumber(
                            localCanvas,
                            tableRect,
                            cellHeaderRect,
                            dayOfCycle
                        )
                    }
                }
            }

            // The next block starts 28 below the table bottom, including any growth from wrapped
            // tag names. The drawable rect's top follows it.
            val nextTop = tableRect.bottom + marginBetweenTables
            tableRect.top = nextTop
            tableRect.bottom = nextTop + tableHeightToDraw
            localDrawableRect.moveTopTo(nextTop)
        }
    }

    /**
     * This is called whenever content exceeds the remaining height. It returns the new page's
     * canvas and drawable rect, or null to keep drawing on the current page.
     */
    fun setOnPageFilled(callback: () -> PageCreatedResult?) {
        onPageFilled = callback
    }

    /**
     * This also resets startCell, so drawing starts again at the first block.
     */
    fun setTable(
        tableTitle: String,
        tagsReportInfos: List<TagsReportInfo>,
        maxCycleLength: Int,
    ) {
        this.tableTitle = tableTitle
        this.tagsReportInfos = tagsReportInfos
        this.maxCycleLength = maxCycleLength
        startCell = 0
    }

    private fun drawTagCell(
        canvas: Canvas,
        cellRect: CellRect,
        rowTagsReportInfo: TagsReportInfo,
        dayOfCycle: Int,
    ) {
        // Days missing from dayCountMap get no cell and stay blank in the grid.
        rowTagsReportInfo.dayCountMap[dayOfCycle]?.let {
            tagCellTemplate.setDayCount(it)
            tagCellTemplate.draw(canvas, cellRect)
        }
    }

    private fun drawRowTopLine(
        canvas: Canvas,
        tableRect: CellRect,
        rowRect: CellRect,
    ) {
        // The line starts at the table edge on the tag column side, so it runs under the tag name
        // as well as the day cells.
        canvas.drawLine(
            if (reverseLayout) rowRect.left else tableRect.left,
            rowRect.top,
            if (reverseLayout) tableRect.right else rowRect.right,
            rowRect.top,
            lightGridPaint
        )
    }

    /**
     * This moves the rect top to the title baseline and takes 16 more off its height, using up the
     * space measured in draw.
     */
    private fun drawTitle(canvas: Canvas, drawableRect: CellRect, titleBounds: Rect) {
        val textHeight = titleBounds.height().toFloat()
        // draw text
        val y = drawableRect.top + textHeight + 28
        canvas.drawText(tableTitle!!, drawableRect.centerX(), y, titlePaint)

        // move to next y position
        drawableRect.moveTopTo(y)

        // reduce height of the page
        drawableRect.reduceHeight(16f)
    }

    private fun drawColumnDividers(
        canvas: Canvas,
        tableRect: CellRect,
        rowCellIndex: Int,
        dayOfCycle: Int,
        endCell: Int,
    ) {
        // The first column of each block and every day index divisible by 7 (shown as days 1, 8,
        // 15) get the darker line; the rest use the light one.
        val paint = when {
            rowCellIndex == 0 -> gridPaint
            dayOfCycle % 7 == 0 -> gridPaint
            else -> lightGridPaint
        }
        val lineX = if (reverseLayout) {
            tableRect.right - 105 - rowCellIndex * 14
        } else {
            tableRect.left + 105 + rowCellIndex * 14
        }

        canvas.drawLine(
            lineX,
            tableRect.top,
            lineX,
            tableRect.bottom,
            paint
        )

        // The last column also gets a closing line on its far side.
        if (rowCellIndex == endCell - 1) {
            val secondLineX = if (reverseLayout) {
                lineX - 14
            } else {
                lineX + 14
            }

            canvas.drawLine(
                secondLineX,
                tableRect.top,
                secondLineX,
                tableRect.bottom,
                gridPaint
            )
        }
    }

    private fun drawRowBottomLine(
        canvas: Canvas,
        tableRect: CellRect,
        rowRect: CellRect,
    ) {
        // draw cycle day header
        drawCycleDayHeader(canvas, tableRect, rowRect)

        canvas.drawLine(
            if (reverseLayout) rowRect.left else tableRect.left,
            rowRect.bottom,
            if (reverseLayout) tableRect.right else rowRect.right,
            rowRect.bottom,
            lightGridPaint
        )
    }

    private fun drawDayNumber(
        canvas: Canvas,
        tableRect: CellRect,
        cellHeaderRect: CellRect,
        dayOfCycle: Int,
    ) {
        // dayOfCycle is 0-based, so index 0 is shown as 1.
        val day = dayNumberFormat.format(dayOfCycle + 1)
        val rect = measureTextBounds(dayNumberPaint, day)
        // The number sits in the 20-high strip at the table bottom, raised by half its text height
        // plus 3.
        val y = tableRect.bottom - rect.height() / 2f - 3f
        canvas.drawText(day, cellHeaderRect.centerX(), y, dayNumberPaint)
    }

    private fun drawCycleDayHeader(
        canvas: Canvas,
        tableRect: CellRect,
        rowRect: CellRect,
    ) {
        // The header is drawn beside the day-number strip and wrapped to 93, which is the 105
        // column less the 12 gap. Each further line is placed the text height plus 4 below the
        // previous one.
        val header = getString(R.string.health_report_cycle_day).uppercase(Locale.getDefault())
        val cellDayHeadersRect = measureTextBounds(headerPaint, header)
        var drawOffsetY = tableRect.bottom - cellDayHeadersRect.height() / 2f
        val leftOffset = if (reverseLayout) rowRect.right + 12 else rowRect.left - 12
        val lines = wrapText(header, headerPaint, 93)
        lines.forEach {
            canvas.drawText(it, leftOffset, drawOffsetY, headerPaint)
            drawOffsetY += (cellDayHeadersRect.height() + 4).toFloat()
        }
    }

    private fun drawTags(
        canvas: Canvas,
        rowRect: CellRect,
        tableRect: CellRect,
        rowTagsReportInfo: TagsReportInfo,
    ) {
        // A row without a tag is labeled "-".
        val tagName = rowTagsReportInfo.tag?.let {
            val tagPresentation = it.presentationFor(PredictionMode.LIST)
            getString(tagPresentation.getLabelRes(it))
        } ?: "-"

        val tagCellRect = measureTextBounds(tagTextPaint, tagName)
        // The baseline is offset by half of ascent plus descent, which centers the text vertically
        // on the row.
        var drawOffsetY = rowRect.centerY() - (tagTextPaint.descent() + tagTextPaint.ascent()) / 2f
        // The text anchor is 12 away from the day cells. The paint alignment makes the text end
        // there in normal layout and start there in reverse layout.
        val drawOffsetX = if (reverseLayout) rowRect.right + 12 else rowRect.left - 12

        // draw tag name only one line
        if (tagCellRect.width() <= 93) {
            canvas.drawText(tagName, drawOffsetX, drawOffsetY, tagTextPaint)
            return
        }
        // wrap tag names to multiline and increase rowCellRect.height();
        val lines = wrapText(tagName, tagTextPaint, 93)
        lines.forEach {
            canvas.drawText(it, drawOffsetX, drawOffsetY, tagTextPaint)
            drawOffsetY += (tagCellRect.height() + 4).toFloat()
        }

        // Each extra wrapped line grows the row by one row height, so 3 lines add 28. The next row
        // starts at the new bottom.
        val deltaRowHeight = (lines.size - 1) * rowRect.height()
        rowRect.bottom += deltaRowHeight
        tableRect.bottom += deltaRowHeight
    }

    private fun newPageIfNeeded(
        limitHeight: Float,
        heightToDraw: Float,
    ): PageCreatedResult? {
        // The callback runs only when heightToDraw exceeds limitHeight, so an equal height still
        // fits.
        return if (limitHeight < heightToDraw) {
            onPageFilled()
        } else {
            null
        }
    }

    /**
     * Returns a 14-high rect below rowRect, or at the table top when rowRect is null. It covers
     * only the endCell day columns beside the tag column.
     */
    private fun fetchNextRowInCellRect(
        tableRect: CellRect,
        rowRect: CellRect?,
        endCell: Int,
    ): CellRect {
        // The row covers only the day cells, next to the tag name column
        val left = if (reverseLayout) {
            tableRect.right - 105 - endCell * 14
        } else {
            tableRect.left + 105
        }
        val right = if (reverseLayout) {
            tableRect.right - 105
        } else {
            tableRect.left + 105 + endCell * 14
        }
        val top = rowRect?.bottom ?: tableRect.top
        val bottom = top + 14

        return CellRect(left, top, right, bottom)
    }

    companion object {
        @JvmField
        val CLASS_NAME: String = CycleTablePage::class.java.simpleName
    }
}
