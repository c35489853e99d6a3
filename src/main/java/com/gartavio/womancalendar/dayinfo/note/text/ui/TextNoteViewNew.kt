/*
 * A note row for a list that shows a day's text note and sends user actions to a Moxy
 * TextNotePresenter. Dependencies are injected first, then the layout is inflated and the views
 * are wired up. The presenter is bound through this view's own MvpDelegate, which hangs off a
 * parent delegate given to setDelegate and is created and attached both then and on each window
 * attach. Tapping the note, or choosing edit in the actions popup, calls onNoteEdit; choosing
 * delete opens a confirmation dialog that leads to onNoteDelete. The display callbacks fill the
 * text and show or hide the more button, and date and cleared events go on to an optional
 * NoteChangeListener.
 */
package com.gartavio.womancalendar.dayinfo.note.text.ui

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.dayinfo.note.text.mvp.TextNotePresenter
import notedi.DaggerNoteComponent as NoteComponent
import notedi.NoteModule
import screen.ScreenUtils
import textnote.TextNoteView
import notelistener.NoteChangeListener
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import date.DayDate
import dialog.DialogBuilder
import app.di2.Injector
import entity.TextNoteEntity
import popup.NoteActionsPopup

class TextNoteViewNew(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs), TextNoteView {

    /**
     * providePresenter returns this lateinit field as it is, so the field must be set before the
     * delegate first asks for a presenter, or reading it throws.
     */
    @InjectPresenter
    lateinit var presenter: TextNotePresenter

    private val moreButton: ImageButton
    private val longNoteView: TextView
    private val titleView: TextView

    /**
     * Built lazily by getDelegate, which reads parentDelegate only on its first call.
     */
    private var delegate: MvpDelegate<TextNoteViewNew>? = null
    private var parentDelegate: MvpDelegate<*>? = null

    private var noteChangeListener: NoteChangeListener? = null
    /**
     * Popup and dialog are kept so that onDetachedFromWindow can close them if the row leaves the
     * window while they are open.
     */
    private var popupWindow: PopupWindow? = null
    private var dialog: AlertDialog? = null

    init {
        // Injection runs before inflation and listener setup.
        injectDependencies()

        View.inflate(context, R.layout.view_text_note_new, this)

        // Row params that fill the width and wrap the height, so the view can be added to a
        // RecyclerView without a parent-supplied layout.
        layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Setup
        setPadding(0, ScreenUtils.dpToPx(16), 0, ScreenUtils.dpToPx(16))

        // Find views
        moreButton = findViewById(R.id.ibMore)
        longNoteView = findViewById(R.id.tvLongNote)
        titleView = findViewById(R.id.tvNotesTitle)

        // Set listeners
        moreButton.setOnClickListener { v -> showPopup(context, v) }
        longNoteView.setOnClickListener { v -> onNoteClick(v) }
    }

    private fun showPopup(context: Context, v: View) {
        // The popup gets two callbacks, one for edit and one for delete, and is stored so that
        // dismissPopup can close it after either one runs.
        popupWindow = NoteActionsPopup(context, v, { editView -> onEditClick(editView) }) { deleteView -> onDeleteClick(deleteView) }
    }

    private fun onNoteClick(v: View) {
        presenter.onNoteEdit()
    }

    private fun dismissPopup() {
        popupWindow?.dismiss()
    }

    private fun injectDependencies() {
        NoteComponent.builder()
            .appComponent(Injector.getInstance().getAppComponent())
            .noteModule(NoteModule())
            .build()
            .inject(this)
    }

    private fun onEditClick(v: View) {
        presenter.onNoteEdit()
        dismissPopup()
    }

    /**
     * The dialog is created and shown before the popup is dismissed, and the note is only deleted
     * once the dialog is confirmed.
     */
    private fun onDeleteClick(v: View) {
        showDeleteDialog()
        dismissPopup()
    }

    private fun showDeleteDialog() {
        dialog = DialogBuilder(context, R.style.WomanCalendar_Theme_AlertDialog)
            .setTitle(R.string.text_note_delete_note)
            .setMessage(R.string.text_note_delete_note_description)
            .setNegativeButton(android.R.string.cancel, { dialog, which -> onCancelClick(dialog, which) })
            .setPositiveButton(R.string.text_note_delete, { dialog, which -> onDeleteConfirmed(dialog, which) })
            .create()
        dialog?.show()
    }

    private fun onCancelClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * The dialog closes before the presenter is told to delete.
     */
    private fun onDeleteConfirmed(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        presenter.onNoteDelete()
    }

    /**
     * The child key comes from System.identityHashCode, so two rows under the same parent delegate
     * get separate keys and separate presenter state.
     */
    private fun getDelegate(): MvpDelegate<TextNoteViewNew> {
        if (delegate == null) {
            delegate = MvpDelegate(this)
            delegate!!.setParentDelegate(parentDelegate, System.identityHashCode(this).toString())
        }

        return delegate!!
    }

    override fun showNote(entity: TextNoteEntity) {
        longNoteView.text = entity.getText(null)
        moreButton.visibility = View.VISIBLE
    }

    override fun setEditEnabled(enabled: Boolean) {}

    @ProvidePresenter
    fun providePresenter(): TextNotePresenter {
        return presenter
    }

    override fun notifyCleared() {
        noteChangeListener?.onNoteCleared()
    }

    /**
     * Notes are joined with ", ", so ["a", "b"] shows "a, b"; an empty list shows empty text and
     * hides the more button.
     */
    override fun showNotes(entity: TextNoteEntity) {
        longNoteView.text = entity.getNotes().joinToString(", ")
        moreButton.visibility = if (entity.getNotes().isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Read-only display: the text is shown with no way to open the edit and delete popup.
     */
    override fun showNoteWithoutActions(entity: TextNoteEntity) {
        longNoteView.text = entity.getText(null)
        moreButton.visibility = View.GONE
    }

    /**
     * On reattach the delegate is only revived once a parent has been set through setDelegate.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (parentDelegate != null) {
            getDelegate().onCreate()
            getDelegate().onAttach()
        }
    }

    /**
     * Open windows are dismissed first, so no popup or dialog outlives the row; then the delegate
     * saves its state and detaches.
     */
    public override fun onDetachedFromWindow() {
        popupWindow?.dismiss()
        dialog?.dismiss()
        super.onDetachedFromWindow()
        getDelegate().onSaveInstanceState()
        getDelegate().onDetach()
    }

    override fun onDateChanged(date: DayDate) {
        noteChangeListener?.onNoteChanged(date)
    }

    fun setDate(date: DayDate) {
        presenter.onDateSet(date)
    }

    /**
     * This is the entry point that binds the presenter: it records the parent and at once runs
     * onCreate and onAttach, which onAttachedToWindow repeats on later attaches.
     */
    fun setDelegate(delegate: MvpDelegate<*>) {
        parentDelegate = delegate

        getDelegate().onCreate()
        getDelegate().onAttach()
    }

    /**
     * Passing null stops date and cleared events from being forwarded.
     */
    fun setNoteChangeListener(listener: NoteChangeListener?) {
        noteChangeListener = listener
    }
}
