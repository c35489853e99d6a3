/*
 * Canvas and free drawing area of a freshly started report page.
 */
package app.report.pdf

import android.graphics.Canvas
import app.util.CellRect

data class PageCreatedResult(val canvas: Canvas, val drawableRect: CellRect)
