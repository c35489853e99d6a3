/*
 * Draws one chart row as a View, delegating drawing to a renderer that takes its styling from a
 * DalnoVikResources. setData passes data on, requests a redraw and wires a click that reports that
 * data. scrollChart moves the shared legend rectangle to follow horizontal scrolling.
 */
package cycle.chart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.view.View
import app.analytics2.Tag
import app.ui.utils.ThemeAttrs
import app.report.table.DalnoVikView as Renderer
import com.gartavio.womancalendar.R
import app.cycle3.TagPeriods

/**
 * The constructor takes non-standard arguments, so this view is built in code and not inflated
 * from XML.
 */
@SuppressLint("ViewConstructor")
internal class DalnoVikView(
    context: Context,
    private val source: DalnoVikResources,
    isDarkTheme: Boolean,
    private val onDalnoVikClicked: (TagPeriods) -> Unit
) : View(context) {

    private val renderer = Renderer(context, isDarkTheme).apply { setStyle(source) }

    init {
        layoutParams = source.createLayoutParams()
        // Uses the theme's selectable background, so taps show touch feedback.
        val resId = ThemeAttrs.getResourceIdAttr(context, R.attr.selectableItemBackground)
        setBackgroundResource(resId)
    }

    fun scrollChart(scrollX: Int) {
        val screenRect = source.legendRect
        val legendRect = screenRect.initialState
        // Skips work when there is no scroll and the legend is already back at its initial left.
        if (scrollX == 0 && screenRect.left == legendRect.left) return

        // The legend keeps its initial width and starts at chart left plus scrollX. For example,
        // 16 + 100 gives 116 to 442 for a 326-wide legend. legendRect belongs to source, so this
        // moves it for every view sharing that object.
        screenRect.left = source.chartRect.left + scrollX
        screenRect.right = screenRect.left + legendRect.width()

        invalidate()
    }

    fun setData(dalnoVikInfo: TagPeriods, compareWhat: List<Tag>, compareWith: List<Tag>) {
        renderer.setData(dalnoVikInfo, compareWhat, compareWith)
        // postInvalidate can be called off the UI thread; the redraw happens on the next frame.
        postInvalidate()
        // Replaces the click listener on each call, so a click reports the latest data.
        setOnClickListener { onDalnoVikClicked.invoke(dalnoVikInfo) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        renderer.drawChart(canvas, source.chartRect)
    }

}
