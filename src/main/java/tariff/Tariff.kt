package tariff

import android.content.Context
import androidx.annotation.StringRes
import com.gartavio.womancalendar.R

/**
 * The "your price" paywall's three price levels, cheapest first.
 */
enum class Tariff(@StringRes val titleRes: Int) {
    BEST_PRICE(R.string.your_price_tariff_best_price),
    POPULAR(R.string.your_price_tariff_popular),
    EXPENSIVE(R.string.your_price_tariff_expensive)
}

/**
 * The tariff's title text.
 */
fun Tariff.getTitleResId(context: Context): String = context.getString(titleRes)
