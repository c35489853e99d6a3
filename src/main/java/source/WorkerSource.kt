/*
 * Supplies the cycle widget update worker with colours, colour sets, the typeface and the text
 * size. It reads them from one CycleWidget style built from the given context. Some getters share
 * a style property, so changing that property changes each of them.
 */
package source

import android.content.Context
import android.graphics.Typeface
import app.injection.worker.CycleWidgetSource
import app.widget2.CycleWidget

/**
 * The cycle widget's colours for its update worker, read from the cycle widget's style.
 */
class WorkerSource(context: Context) : CycleWidgetSource {

    /**
     * Built once per instance; every getter reads from this same style object.
     */
    private val style = CycleWidget(context)

    /**
     * Reads the same property as getDelayTextColor.
     */
    override fun getTodayTextColor(): Int = style.selectedDelayDayCountTextColor

    override fun getTodayCircleColor(): Int = style.cadetBlueColor

    /**
     * Reads the same property as getFertileTextColor.
     */
    override fun getDefaultTextColor(): Int = style.dayCountTextColor

    override fun getDelayTextColor(): Int = style.selectedDelayDayCountTextColor

    override fun getDelayColorSet(): IntArray = style.selectedDelayColorSet

    override fun getFutureTextColor(): Int = style.lutealBackgroundColor

    override fun getPeriodTextColor(): Int = style.selectedPeriodDayCountTextColor

    /**
     * Chooses between two separate style sets: the future one when isFuture is true, otherwise the
     * regular period set.
     */
    override fun getPeriodColorSet(isFuture: Boolean): IntArray =
        if (isFuture) style.futurePeriodColorSet else style.periodColorSet

    override fun getPeriodStartColor(): Int = style.ovulationDayColor

    override fun getOvulationTextColor(): Int = style.fertileBackgroundColor

    override fun getOvulationOutlineColor(): Int = style.ovulationColor

    /**
     * selectColorSet(true) here and selectColorSet(false) in getFertilePastColorSet come from one
     * style method that differs only by its flag.
     */
    override fun getFertileColorSet(): IntArray = style.selectColorSet(true)

    override fun getFertilePastColorSet(): IntArray = style.selectColorSet(false)

    override fun getFertileColor(): Int = style.fertileColor

    override fun getFertileFutureColor(): Int = style.periodEndDayColor

    override fun getFertileTextColor(): Int = style.dayCountTextColor

    override fun getNextFertileColor(): Int = style.fertileEndDayColor

    override fun getSelectedColorSet(): IntArray = style.smashedColorSet

    /**
     * Falls back to the platform default typeface when the style has none.
     */
    override fun getTypeface(): Typeface = style.dayCountTypeFace ?: Typeface.DEFAULT

    override fun getTextSize(): Float = style.weekCellScale

    override fun getTodaySelectedCircleColor(): Int = style.selectedPeriodColor

    /**
     * Shares fertileColor with getFertileColor.
     */
    override fun getTodayFertileCircleColor(): Int = style.fertileColor

    override fun getTodayPeriodCircleColor(): Int = style.periodColor

    override fun getTodayDelayCircleColor(): Int = style.selectedDelayDayCountTextBackgroundColor
}
