/*
 * Lists the geometry, icons, paints and number format that chart drawing needs, so one object can
 * supply all styling. DalnoVikResources implements it, and DalnoVikView hands that object to its
 * renderer through setStyle.
 */
package cycle.chart

import android.graphics.Paint
import android.graphics.drawable.Drawable
import app.util.CellRect as DrawableRect
import java.text.NumberFormat

interface DalnoVikTheme {

    val barRadius: Float
    val barGap: Int
    val legendTop: Float
    val chartTop: Int
    val flowIcon: Drawable?
    val cellWidth: Float
    val labelY: Float
    val isReversed: Boolean
    val chartRect: DrawableRect
    val legendInnerBottom: Float
    /**
     * Not fixed in practice: DalnoVikView.scrollChart moves its left and right, so readers see the
     * scrolled position.
     */
    val legendRect: DrawableRect
    val labelPaint: Paint
    val labelThirdPaint: Paint
    val sexIcon: Drawable?
    val dradarioIcon: Drawable?
    val moodIcon: Drawable?
    val symptomIcon: Drawable?
    val pregnancyTestIcon: Drawable?
    val ovulationTestIcon: Drawable?
    val arrowIcon: Drawable?
    val notePaint: Paint
    val delayPaint: Paint

    val numberFormat: NumberFormat

    /**
     * In DalnoVikResources each of these mutates and returns one shared Paint, so read the style
     * right before drawing.
     */
    fun getPeriodPaint(isFilled: Boolean): Paint
    fun getStatisticPaint(isFilled: Boolean): Paint
    fun getFertilityPaint(isFilled: Boolean): Paint
    fun getOvulationPaint(isFilled: Boolean): Paint
    fun getSmashedPaint(isFilled: Boolean): Paint
}
