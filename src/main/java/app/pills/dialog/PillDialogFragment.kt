package app.pills.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.gartavio.womancalendar.R

/**
 * Pill reminder dialog. Its child screens report what the user chose under
 * "pill_dialog_result_key" in a fragment result for "pill_dialog_request_key", then dismiss it.
 */
class PillDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.view_pills_reminder_dialog, container, false)

    enum class PillDialogResult {
        PILL_TAKEN,
        LATER
    }

    companion object {
        private const val PARAM_IS_DARK_THEME = "param_is_dark_theme"

        /**
         * The theme goes into arguments so it survives recreation.
         */
        fun newInstance(isDarkTheme: Boolean): PillDialogFragment {
            val fragment = PillDialogFragment()
            fragment.arguments = Bundle().apply {
                putBoolean(PARAM_IS_DARK_THEME, isDarkTheme)
            }
            return fragment
        }
    }
}
