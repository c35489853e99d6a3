package widget.cycle

import android.graphics.Typeface

/**
 * Colours, colour sets and text style a widget's day cells are drawn with. The colour sets are
 * four slots (left band, right band, left arc, right arc) that the renderer may overwrite.
 */
interface WidgetSource {
    fun getTodayTextColor(): Int
    fun getTodayCircleColor(): Int
    fun getDefaultTextColor(): Int
    fun getDelayTextColor(): Int
    fun getDelayColorSet(): IntArray
    fun getFutureTextColor(): Int
    fun getPeriodTextColor(): Int
    fun getPeriodColorSet(isFuture: Boolean): IntArray
    fun getPeriodStartColor(): Int
    fun getOvulationTextColor(): Int
    fun getOvulationOutlineColor(): Int
    fun getFertileColorSet(): IntArray
    fun getFertilePastColorSet(): IntArray
    fun getFertileColor(): Int
    fun getFertileFutureColor(): Int
    fun getFertileTextColor(): Int
    fun getNextFertileColor(): Int
    fun getSelectedColorSet(): IntArray
    fun getTypeface(): Typeface
    fun getTextSize(): Float
}
