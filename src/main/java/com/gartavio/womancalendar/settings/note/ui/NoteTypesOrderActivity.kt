/*
 * Shows the screen for ordering and hiding note types, a list whose callbacks forward the switch,
 * drag-end and visibility events to the presenter. Drag support depends on whether the recommended
 * order is on: the presenter calls setRecommendedAvailable, which creates or drops an
 * ItemTouchHelper. The presenter drives dialogs and item updates through the NoteTypesOrderView
 * methods, and the source for analytics is read from the launching intent.
 */
package com.gartavio.womancalendar.settings.note.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.noteorder.NoteTypeDragCallback
import app.noteorder.NoteTypeOrderAdapter
import app.ui.SpacingItemDecoration
import app.ui.setStatusBarLight
import base.BaseActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.settings.note.mvp.NoteTypesOrderPresenter
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import noteorderview.NoteTypesOrderView
import notes.NoteType
import onboarding7.AppTheme
import ui.binding.AppBarListBinding
import dagger.android.AndroidInjection

class NoteTypesOrderActivity : BaseActivity(), NoteTypesOrderView {

    /**
     * Injected by Dagger in onCreate, then handed to Moxy through providePresenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: NoteTypesOrderPresenter

    @Inject
    lateinit var theme: AppTheme

    /**
     * The drag-start lambda reads itemTouchHelper each time it runs, so a press on a drag handle
     * does nothing while that field is null.
     */
    private val noteTypesAdapter = NoteTypeOrderAdapter(
        { isRecommendedOn -> presenter.setRecommendedOn(isRecommendedOn) },
        { holder -> itemTouchHelper?.startDrag(holder) },
        { noteTypes -> presenter.updateOrder(noteTypes) },
        { noteType -> presenter.toggleNoteTypeVisibility(noteType) }
    )

    private var itemTouchHelper: ItemTouchHelper? = null

    private lateinit var binding: AppBarListBinding

    /**
     * Keeps only the most recently shown dialog so onDestroy can dismiss it along with the
     * activity.
     */
    private var dialog: AlertDialog? = null

    private fun getThemeResIdByAppThemeOnboarding(appTheme: AppTheme): Int {
        return if (!appTheme.isDark)
            R.style.WomanCalendar_Theme_OriginLight
        else
            R.style.WomanCalendar_Theme_OriginDark
    }

    private fun setupRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val paddingBottom: Int = resources.getDimension(R.dimen.navigation_height).toInt()
        // The navigation height becomes the fourth offset given to the spacing decoration.
        val offsets: IntArray = intArrayOf(0, 0, 0, paddingBottom)
        val itemDecoration = SpacingItemDecoration(*offsets)
        binding.recyclerView.addItemDecoration(itemDecoration)
        binding.recyclerView.adapter = noteTypesAdapter
    }

    private fun readSourceFromIntent() {
        // The presenter's "showed order" event in onFirstViewAttach reads source, so that event
        // carries this value only if this call runs before the view first attaches.
        intent?.getStringExtra(ARG_SOURCE)?.let { source ->
            presenter.setSource(source)
        }
    }

    override fun updateItems(
        isRecommendedOn: Boolean,
        orderedTypes: List<NoteType>,
        hiddenTypes: List<NoteType>,
        isNeverChangedToRecommended: Boolean
    ) {
        noteTypesAdapter.updateItems(
            isRecommendedOn,
            orderedTypes,
            hiddenTypes,
            isNeverChangedToRecommended
        )
    }

    override fun showNoCategoriesDialog() {
        val newDialog = MaterialAlertDialogBuilder(this, R.style.WomanCalendar_Theme_AlertDialog)
            .setTitle(R.string.settings_note_types_order_no_categories)
            .setMessage(R.string.settings_note_types_order_no_categories_description)
            .setPositiveButton(android.R.string.ok) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .create()

        newDialog.show()
        dialog = newDialog
    }

    override fun showRecommendedWarning() {
        val newDialog = MaterialAlertDialogBuilder(this, R.style.WomanCalendar_Theme_AlertDialog)
            .setMessage(R.string.settings_note_types_order_recommended_warning)
            .setPositiveButton(R.string.settings_note_types_order_recommended_warning_continue) { dialogInterface, _ ->
                presenter.resetToRecommended()
                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.settings_note_types_order_recommended_warning_cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .create()

        newDialog.show()
        dialog = newDialog
    }

    override fun setRecommendedAvailable(isAvailable: Boolean) {
        // A new helper is built only when none exists, so repeated true calls attach the same one
        // again.
        if (isAvailable && itemTouchHelper == null) {
            val noteTypeDragCallback = NoteTypeDragCallback(noteTypesAdapter)
            itemTouchHelper = ItemTouchHelper(noteTypeDragCallback)
        }

        // Passing null detaches the helper from the list before the reference is dropped. For
        // example, false followed by true detaches and discards the old helper, then builds and
        // attaches a fresh one.
        itemTouchHelper?.attachToRecyclerView(if (isAvailable) binding.recyclerView else null)

        if (!isAvailable) {
            itemTouchHelper = null
        }
    }

    @ProvidePresenter
    fun providePresenter(): NoteTypesOrderPresenter {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because the theme field is read on the next line, and setTheme has
        // to run before super.onCreate for the theme to apply.
        AndroidInjection.inject(this)
        setTheme(getThemeResIdByAppThemeOnboarding(theme))

        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        setStatusBarLight(!theme.isDark)

        // The toolbar's navigation button simply finishes the activity.
        binding = DataBindingUtil.setContentView(this, R.layout.ac_note_types_order)
        binding.toolbar.setNavigationOnClickListener { finish() }

        readSourceFromIntent()

        setupRecycler()
    }

    override fun onDestroy() {
        // Dismissing here keeps a dialog that is still open from outliving its window.
        dialog?.dismiss()
        super.onDestroy()
    }

    companion object {
        private const val ARG_SOURCE = "source"

        /**
         * Puts the source under ARG_SOURCE, where readSourceFromIntent looks for it.
         */
        fun createIntent(
            context: Context,
            source: String
        ): Intent {
            val intent = Intent(context, NoteTypesOrderActivity::class.java)
            intent.putExtra(ARG_SOURCE, source)

            return intent
        }
    }
}
