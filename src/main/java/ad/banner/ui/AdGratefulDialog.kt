/*
 * Shows the thank-you panel in a bottom sheet dialog whose style and Compose theme both follow the
 * injected AppTheme's isDark flag. The calls must run in order: theme is injected in onAttach,
 * read in onCreate to choose the dialog style, then read again when the Compose content first
 * draws. When the dialog is shown, the sheet is forced fully expanded. Tapping the panel's button
 * dismisses the fragment.
 */
package ad.banner.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import base.BaseBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gartavio.womancalendar.R
import injection.FragmentInjector
import javax.inject.Inject
import onboarding7.AppTheme
import app.theme2.CloverTheme as UiTheme

class AdGratefulDialog : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var theme: AppTheme

    companion object {
        private val TAG = AdGratefulDialog::class.java.simpleName
        fun getTag(): String = TAG
    }

    private fun getThemeStyle(theme: AppTheme) = when (theme.isDark) {
        false -> R.style.WomanCalendar_Theme_GeneralBottomSheetDialogLight
        true -> R.style.WomanCalendar_Theme_GeneralBottomSheetDialogDark
    }

    /**
     * This runs from the show listener. skipCollapsed together with the expanded state means the
     * sheet opens fully, and a downward swipe hides it instead of stopping at a peek height.
     */
    private fun configureBottomSheet(dialog: Dialog, di: DialogInterface) {
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.skipCollapsed = true
        behavior.isHideable = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    @Composable
    private fun dialogContent() {
        UiTheme(theme.isDark) {
            gratefulContent()
        }
    }

    @Composable
    private fun gratefulContent() {
        // Keying remember on the fragment keeps one callback instance across recompositions.
        val onClose = remember(this) { ::dismissDialog }
        AdGrateful(onClose = onClose)
    }

    private fun dismissDialog() {
        // Allowing state loss lets the button dismiss even after the host has saved its state,
        // where a plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so the lateinit theme is set before onCreate
        // reads it.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateDialog builds the dialog, because that step applies the
        // style.
        setStyle(STYLE_NORMAL, getThemeStyle(theme))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { configureBottomSheet(dialog, it) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FrameLayout(requireContext()).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view is merely detached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                dialogContent()
            }
        }.let { addView(it) }
    }
}
