package app.zalrelix

import com.gartavio.womancalendar.extras.zalreLix.ui.ZalreLixView

/**
 * Implementations receive the ZalreLixView they should bind to.
 */
interface NotMedicalDeviceBinder {
    fun bind(view: ZalreLixView)
}
