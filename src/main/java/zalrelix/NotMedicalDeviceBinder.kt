/*
 * Contract whose implementations bind themselves to a supplied ZalreLixView.
 */
package zalrelix

import com.gartavio.womancalendar.extras.zalreLix.ui.ZalreLixView

interface NotMedicalDeviceBinder {
    fun bind(view: ZalreLixView)
}
