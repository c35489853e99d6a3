/*
 * Shows a full-screen dialog listing analysis items grouped in lists. The user picks up to two
 * items and asks to compare them. Arguments written by newInstance are read in onViewCreated and
 * passed to the presenter, which drives the adapter's lists, its active items and the compare
 * button. When compare is chosen, the pair goes back as a fragment result and to the optional
 * older listener, and then the dialog dismisses itself. Dagger injects the theme and the
 * presenter, and Moxy obtains that presenter through providePresenter.
 */
package com.gartavio.womancalendar.statistics.analysis.dialog.ui

import app.injector.NoteAnalysisGroupAdapter as NoteAnalysisAdapter
import analysis.AnalysisView
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseDialogFragment
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.statistics.analysis.dialog.mvp.NoteAnalysisDialogPresenter
import databinding.ViewNoteAnalysisDialogBinding
import app.ui.SpacingItemDecoration
import app.analytics4.AnalyticsSource
import injection.FragmentInjector
import javax.inject.Inject
import analysis.AnalysisItem
import app.analytics2.TagCategory
import app.analytics2.TagCategory.Companion.parseTag
import com.gartavio.womancalendar.domain.note.NoteAnalysisItem
import com.gartavio.womancalendar.domain.note.NoteFilter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import onboarding7.AppTheme
import app.ui.utils.dpToPxInt

class NoteAnalysisDialog : BaseDialogFragment(), AnalysisView {
    /**
     * Each selection change in the adapter goes straight to the presenter, which stores it and
     * echoes it back through showAnalysisItems.
     */
    private val adapter = NoteAnalysisAdapter { presenter.setAnalysisItems(it) }

    private lateinit var binding: ViewNoteAnalysisDialogBinding

    /**
     * Set only by the older analysis card (statistics/analysis/card/ui/EventAnalysisCardView).
     */
    private var listener: NoteAnalysisDialogListener? = null

    /**
     * The older analysis card's listener: told the chosen state and action notes when compare is
     * chosen.
     */
    interface NoteAnalysisDialogListener {
        fun onNoteChanged(oldItem: NoteAnalysisItem?, newItem: NoteAnalysisItem?)
    }

    fun setListener(listener: NoteAnalysisDialogListener?) {
        this.listener = listener
    }

    @Inject
    lateinit var theme: AppTheme

    @Inject
    @InjectPresenter
    lateinit var presenter: NoteAnalysisDialogPresenter

    private fun resolveThemeStyle(theme: AppTheme): Int = when (theme.isDark) {
        true -> R.style.WomanCalendar_Theme_AnalysisDialogDark
        false -> R.style.WomanCalendar_Theme_AnalysisDialogLight
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Four spacing values converted from dp to pixels: 16 dp and 120 dp, with zeros in the
        // other slots.
        val spacing = intArrayOf(0, 16.dpToPxInt(), 0, 120.dpToPxInt())
        val itemDecoration = SpacingItemDecoration(*spacing)
        binding.recyclerView.addItemDecoration(itemDecoration)
        binding.recyclerView.adapter = adapter
    }

    override fun showCompareItems(
        firstAnalysisItem: AnalysisItem?,
        secondAnalysisItem: AnalysisItem?
    ) {
        // Both items go under fixed keys so that a fragment result listener on
        // note_analysis_dialog_request_key can read the pair. A null item is stored as null.
        val result = Bundle().apply {
            putSerializable("note_analysis_dialog_result_compare_what", firstAnalysisItem)
            putSerializable("basal_temperature_edit_dialog_result_compare_with", secondAnalysisItem)
        }
        setFragmentResult("note_analysis_dialog_request_key", result)
        // The older card gets the items converted back to NoteAnalysisItem before the dialog
        // closes. dismissAllowingStateLoss avoids an exception if the state has already been
        // saved.
        listener?.onNoteChanged(firstAnalysisItem?.toNoteAnalysisItem(), secondAnalysisItem?.toNoteAnalysisItem())
        dismissAllowingStateLoss()
    }

    override fun showAnalysisItemsList(analysisItemsList: List<List<AnalysisItem>>) {
        adapter.updateItems(analysisItemsList)
    }

    override fun showAnalysisItems(analysisItems: List<AnalysisItem>) {
        adapter.setActiveItems(analysisItems)
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so that theme and presenter are set by the time
        // onCreate reads theme and Moxy asks providePresenter for the presenter.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, to take effect. It
        // picks the dark or light analysis theme from AppTheme.isDark.
        setStyle(STYLE_NORMAL, resolveThemeStyle(theme))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.view_note_analysis_dialog,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments the dialog closes at once and the presenter is never initialized.
        val args = arguments ?: run {
            dismissAllowingStateLoss()
            return
        }

        // API 33 and higher use the typed getSerializable overload, and older versions cast the
        // untyped result. The same pattern applies to the two reads below.
        val compareWhat: AnalysisItem? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable("param_compare_what", AnalysisItem::class.java)
        } else {
            args.getSerializable("param_compare_what") as AnalysisItem?
        }
        val compareWith: AnalysisItem? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable("param_compare_with", AnalysisItem::class.java)
        } else {
            args.getSerializable("param_compare_with") as AnalysisItem?
        }
        val source: AnalyticsSource = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable("param_source", AnalyticsSource::class.java)
        } else {
            args.getSerializable("param_source") as AnalyticsSource?
        } ?: AnalyticsSource.ANALYTICS
        presenter.initialize(compareWhat, compareWith, source)

        // The toolbar's navigation button tracks the close and then dismisses the dialog itself.
        binding.toolbar.setNavigationOnClickListener {
            presenter.onCloseClick()
            dismissAllowingStateLoss()
        }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed. While
        // registered it takes the back press and reports a close to the presenter.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            presenter.onCloseClick()
        }

        binding.compareButton.setOnClickListener {
            presenter.onCompareClick()
        }

        setupRecyclerView()
    }

    @ProvidePresenter
    fun providePresenter(): NoteAnalysisDialogPresenter = presenter

    override fun setAnalysisModes(isAnalysisEnabled: Boolean, isCompareMode: Boolean) {
        // The button is enabled whenever at least one item is selected.
        binding.compareButton.isEnabled = isAnalysisEnabled
    }

    companion object {
        /**
         * The older analysis card's form: its notes are the tags of their note filters (the filter's
         * note type is the tag's category key, its sub type the tag). This dialog lists every
         * category, so filterCategory, the category the card asked to highlight, is not shown.
         */
        @JvmStatic
        fun newInstance(
            selectedState: NoteAnalysisItem?,
            selectedAction: NoteAnalysisItem?,
            @Suppress("UNUSED_PARAMETER") filterCategory: String
        ): NoteAnalysisDialog = newInstance(
            selectedState?.toAnalysisItem(),
            selectedAction?.toAnalysisItem(),
            AnalyticsSource.ANALYTICS
        )

        /**
         * The note filter's noteType selects the TagCategory and subType selects the tag within
         * it; count is carried over unchanged.
         */
        private fun NoteAnalysisItem.toAnalysisItem(): AnalysisItem =
            AnalysisItem(TagCategory.parseCategory(noteFilter.noteType).parseTag(noteFilter.subType), count)

        /**
         * The reverse of toAnalysisItem: the tag's category key becomes noteType and the tag
         * becomes subType.
         */
        private fun AnalysisItem.toNoteAnalysisItem(): NoteAnalysisItem =
            NoteAnalysisItem(NoteFilter(tag.category.key, tag.tag), count)

        fun newInstance(
            compareWhat: AnalysisItem?,
            compareWith: AnalysisItem?,
            source: AnalyticsSource
        ): NoteAnalysisDialog = NoteAnalysisDialog().apply {
            // The keys must match the ones read in onViewCreated. Null items are stored as null
            // and come back as null.
            arguments = Bundle().apply {
                putSerializable("param_compare_what", compareWhat)
                putSerializable("param_compare_with", compareWith)
                putSerializable("param_source", source)
            }
        }
    }
}
