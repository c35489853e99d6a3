/*
 * Contract that a chart drawer reads its layout, icons, paints and number format from;
 * DalnoVikResources implements it. The isFilled paint getters return a paint set for either a
 * solid or an outlined shape. In that implementation the geometry getters return pixel values.
 */
package statistics.cycle.chart

import android.graphics.Paint
import android.graphics.drawable.Drawable
import java.text.NumberFormat
import app.util.CellRect

interface DalnoVikSpec {
    fun getBarRadius(): Float
    fun getSpacing(): Int
    fun isRtl(): Boolean

    fun getLabelOffset(): Float
    fun getCycleWidth(): Float

    fun getSexIcon(): Drawable?
    fun getMoodIcon(): Drawable?
    fun getFlowIcon(): Drawable?
    fun getPregnancyTestIcon(): Drawable?
    fun getOvulationTestIcon(): Drawable?
    fun getDradarioIcon(): Drawable?
    fun getSymptomIcon(): Drawable?
    fun getArrowIcon(): Drawable?

    fun getNormalPaint(isFilled: Boolean): Paint
    fun getDelayPaint(): Paint
    fun getPeriodPaint(isFilled: Boolean): Paint
    fun getFertilityPaint(isFilled: Boolean): Paint
    fun getOvulationPaint(isFilled: Boolean): Paint
    fun getSmashedPaint(isFilled: Boolean): Paint

    fun getNumberFormat(): NumberFormat

    fun getTitlePaint(): Paint
    fun getLegendPaint(): Paint
    /**
     * Only the note paint may be null here.
     */
    fun getNotePaint(): Paint?

    fun getChartBounds(): CellRect
    fun getHeaderHeight(): Int
    fun getBarsBottom(): Float
    fun getLabelBottom(): Float
    fun getViewportBounds(): CellRect
}
