/*
 * Shows the pill reminder's steps one at a time in R.id.container through the child fragment
 * manager. PillTakeDialog comes first, and btnLater swaps in PillLaterFragment. The dialog sets no
 * result itself; its steps post PillDialogResult values and dismiss it.
 */
package app.pills.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.pills.reminder.PillLaterFragment
import com.gartavio.womancalendar.R
import quasatra.PillTakeDialog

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

    /**
     * Starts on the take step; "later" swaps in the delay picker.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a recreation, the child fragment manager restores the step it held, so adding
        // PillTakeDialog again would stack a second step.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(R.id.container, PillTakeDialog()).commit()
        }
        val btnLater = view.findViewById<View>(R.id.btnLater)
        btnLater.setOnClickListener {
            // The picker step has its own remind button, so this one is hidden, and nothing here
            // shows it again.
            btnLater.isVisible = false
            childFragmentManager.beginTransaction().replace(R.id.container, PillLaterFragment()).commit()
        }
    }

    /**
     * These values are stored in the result bundle, for example PillLaterFragment sends LATER.
     */
    enum class PillDialogResult {
        PILL_TAKEN,
        LATER
    }

    companion object {
        private const val PARAM_IS_DARK_THEME = "param_is_dark_theme"

        /**
         * The theme flag goes into the fragment arguments, where it survives a recreation.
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
