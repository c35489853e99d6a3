/*
 * Builds a ChipItem for a filter, choosing the label text from the kind of filter.
 */
package chip

import android.content.Context
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.cycle.history.mvp.LansaNexFilter
import com.gartavio.womancalendar.cycle.history.mvp.LansaNexFilter.All as AllFilter
import com.gartavio.womancalendar.cycle.history.mvp.LansaNexFilter.Last6 as Last6Filter
import com.gartavio.womancalendar.cycle.history.mvp.LansaNexFilter.LastYear as LastYearFilter
import com.gartavio.womancalendar.cycle.history.mvp.LansaNexFilter.ByYear as YearFilter
import java.util.Locale

/**
 * The when has no else branch, so it has to cover every filter subtype. ByYear shows its year
 * number formatted for the default locale, and the other three filters take their text from string
 * resources.
 */
fun LansaNexFilter.toChipItem(context: Context): ChipItem =
    ChipItem(this, when (this) {
        is YearFilter -> String.format(Locale.getDefault(), "%d", year)
        is AllFilter -> context.getString(R.string.cycle_history_all)
        is Last6Filter -> context.getString(R.string.cycle_history_last_six_cycles)
        is LastYearFilter -> context.getString(R.string.cycle_history_last_year)
    })
