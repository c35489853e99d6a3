/*
 * A dialog that offers to restore data. In onCreate it reads a dark-or-light theme flag from the
 * arguments that newInstance sets. The restore button opens BackupHelpActivity with the settings
 * source. The toolbar's navigation button closes the dialog.
 */
package onboarding.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.FilesToolbarBinding
import backup.BackupSource
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.backup.help.ui.BackupHelpActivity

class RestoreDataDialogFragment : DialogFragment() {

    private lateinit var binding: FilesToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the arguments or the key are missing, the light theme is used.
        val dark = arguments?.getBoolean(PARAM_IS_DARK_THEME, false) ?: false
        // The style is set in onCreate, before the dialog is built, so it applies to the dialog
        // window.
        setStyle(
            STYLE_NORMAL,
            if (dark) R.style.WomanCalendar_Theme_OnBoardingDialogDark
            else R.style.WomanCalendar_Theme_OnBoardingDialogLight
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here, which lets onViewCreated and the click handlers use the
        // lateinit field.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fr_onboarding_restore_data, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnClickListener(this::onRestoreClick)
        binding.toolbar.setNavigationOnClickListener(this::onCloseClick)
    }

    private fun onRestoreClick(view: View) {
        // The help screen starts through the host activity, and this dialog stays open behind it.
        requireActivity().startActivity(
            BackupHelpActivity.newIntent(
                requireContext(),
                BackupSource.SETTINGS
            )
        )
    }

    private fun onCloseClick(view: View) {
        // Unlike dismiss, this call does not throw if the host's state has already been saved.
        dismissAllowingStateLoss()
    }

    companion object {
        private const val PARAM_IS_DARK_THEME = "param_is_dark_theme"

        /**
         * The theme flag is placed in the arguments so that a recreated fragment reads the same
         * value in onCreate.
         */
        fun newInstance(isDarkTheme: Boolean): RestoreDataDialogFragment {
            val fragment = RestoreDataDialogFragment()
            fragment.arguments = Bundle().apply {
                putBoolean(PARAM_IS_DARK_THEME, isDarkTheme)
            }
            return fragment
        }
    }

}
