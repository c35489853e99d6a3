/*
 * Bottom-sheet dialog where the user picks a theme from a three-column grid that includes a
 * follow-system option. Dagger fills the fields in onAttach, and onCreate reads the injected theme
 * to choose the style, so injection has to come first. Taps on grid items and the save button go
 * to a Moxy-held ThemeEditPresenter. The presenter drives the view back through ThemeView:
 * showThemes fills the adapter, setAvailable toggles the save button, and close posts a fragment
 * result and dismisses.
 */
package settings.theme.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.GridLayoutManager
import ui.binding.ViewThemeEditDialogBinding
import app.dradario.DradarioItem
import app.dradario.Theme
import app.settings.theme.ThemeAdapter
import app.theme2.ThemeOption
import app.themes.view.ThemeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.android.support.AndroidSupportInjection
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.settings.theme.mvp.ThemeEditPresenter
import javax.inject.Inject
import moxy.ktx.MoxyKtxDelegate
import base.BaseBottomSheetDialogFragment
import javax.inject.Provider

class ThemeEditDialog : BaseBottomSheetDialogFragment(), ThemeView {

    /**
     * Must be injected before onCreate reads it for the style.
     */
    @Inject
    lateinit var theme: DradarioItem

    /**
     * A provider rather than an instance: the delegate's factory lambda calls get only when Moxy
     * has no presenter stored under the tag.
     */
    @Inject
    lateinit var presenterProvider: Provider<ThemeEditPresenter>

    private lateinit var binding: ViewThemeEditDialogBinding

    /**
     * Built with the fragment; its two callbacks only forward grid taps to the presenter.
     */
    private val themesAdapter = ThemeAdapter(::onThemeSelected, ::onAsSystemSelected)

    private val presenter: ThemeEditPresenter by MoxyKtxDelegate(
        mvpDelegate,
        ThemeEditPresenter::class.java.name + ".presenter"
    ) { presenterProvider.get() }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the fields are set before any later lifecycle
        // step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before onCreateDialog builds the dialog, or it has no effect.
        // Light or dark follows theme.isAvailable, which is true for the dark themes.
        setStyle(STYLE_NORMAL, getThemeStyle(theme))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Expansion waits for show, when the content view has been placed inside the sheet
            // container.
            setOnShowListener(::configureBottomSheet)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.view_theme_edit_dialog, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        binding.toolbar.setNavigationOnClickListener(::onCloseClick)
        binding.button.setOnClickListener(::onSaveClick)
    }

    private fun getThemeStyle(theme: DradarioItem): Int {
        return when (theme.isAvailable) {
            false -> R.style.WomanCalendar_Theme_GeneralBottomSheetDialogLight
            true -> R.style.WomanCalendar_Theme_GeneralBottomSheetDialogDark
        }
    }

    private fun setupRecycler() {
        binding.recycler.run {
            // Three columns, with nested scrolling off so the grid does not scroll on its own
            // inside the sheet.
            layoutManager = GridLayoutManager(context, 3)
            adapter = themesAdapter
            isNestedScrollingEnabled = false
        }
    }

    // Expands the bottom sheet once the dialog is shown
    private fun configureBottomSheet(dialogInterface: DialogInterface) {
        // The content root's parent holds Material's design_bottom_sheet frame; its behavior is
        // switched to fully expanded instead of the default collapsed peek.
        val parent = binding.root.parent as View
        val bottomSheet =
            parent.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun setAvailable(isAvailable: Boolean) {
        // The presenter decides when saving is allowed; the button stays disabled otherwise.
        binding.button.isEnabled = isAvailable
    }

    override fun showThemes(themes: List<ThemeOption>) {
        themesAdapter.setThemes(themes)
    }

    override fun close(isThemeChanged: Boolean) {
        // The result carries one boolean under a fixed key, read by a listener registered for
        // theme_edit_dialog_result_key on the parent fragment manager. dismissAllowingStateLoss
        // lets this run even after state has been saved.
        val bundle = Bundle()
        bundle.putBoolean("theme_edit_dialog_result_is_theme_changed", isThemeChanged)
        setFragmentResult("theme_edit_dialog_result_key", bundle)
        dismissAllowingStateLoss()
    }

    private fun onCloseClick(view: View) {
        // Closes directly without going through the presenter.
        close()
    }

    private fun onSaveClick(view: View) {
        // Only the presenter saves; this click does not dismiss the dialog by itself.
        presenter.saveTheme()
    }

    private fun onThemeSelected(theme: Theme) {
        presenter.onThemeSelected(theme)
    }

    private fun onAsSystemSelected() {
        presenter.onSystemThemeSelected()
    }

    companion object {

        fun newInstance(): ThemeEditDialog {
            // The arguments bundle is empty; the dialog gets its input from injection, not from
            // arguments.
            val args = Bundle()
            val fragment = ThemeEditDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
