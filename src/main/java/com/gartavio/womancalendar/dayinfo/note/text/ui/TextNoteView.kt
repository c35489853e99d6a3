/*
 * Shows one day's text note as a full-width RecyclerView row and sends the user's edit and delete
 * actions to TextNotePresenter. Dependencies are injected through a component before the layout is
 * inflated. The host calls setDelegate to hang this view's MvpDelegate under its parent delegate,
 * then setDate to load the note. The presenter answers through setTextNote, showNoteDate and
 * notifyNoteChanged, and the last two are forwarded to the NoteChangeListener. Detaching from the
 * window closes any open popup or dialog and detaches the delegate.
 */
package com.gartavio.womancalendar.dayinfo.note.text.ui

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.dayinfo.note.text.mvp.TextNotePresenter
import app.di2.Injector
import ui.popup.ItemsPopupWindow as NoteMenuPopup
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.threeten.bp.LocalDate
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import mvpview.TextNoteMvpView
import utils.DimensionUtils as DisplayUtils

class TextNoteView constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs), TextNoteMvpView {

    private val moreButton: ImageButton
    private val longNoteView: TextView
    private val notesTitleView: TextView

    /**
     * While this is null, notifyNoteChanged and showNoteDate do nothing.
     */
    private var noteChangeListener: listeners.NoteChangeListener? = null

    /**
     * Filled by Moxy when the delegate runs onCreate, not by the constructor, so setDate or any
     * click before setDelegate throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: TextNotePresenter

    @ProvidePresenter
    fun providePresenter(): TextNotePresenter {
        return presenter
    }

    private var delegate: MvpDelegate<TextNoteView>? = null
    private var parentDelegate: MvpDelegate<*>? = null
    private var popupMenu: NoteMenuPopup? = null
    private var deleteDialog: AlertDialog? = null

    init {
        injectDependencies()
        inflate(context, R.layout.view_text_note, this)
        layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setPadding(0, DisplayUtils.dpToPx(16), 0, DisplayUtils.dpToPx(16))
        moreButton = findViewById(R.id.ibMore)
        longNoteView = findViewById(R.id.tvLongNote)
        notesTitleView = findViewById(R.id.tvNotesTitle)
        moreButton.setOnClickListener { showMoreMenu(context, it) }
        longNoteView.setOnClickListener { onLongNoteClick(it) }
    }

    /**
     * Every click builds a new popup; the reference is kept only so the menu handlers and
     * onDetachedFromWindow can dismiss it.
     */
    private fun showMoreMenu(context: Context, v: View) {
        popupMenu = NoteMenuPopup(
            context, v, { view -> onEditMenuClick(view) }, { view -> onDeleteMenuClick(view) }
        )
    }

    private fun onEditMenuClick(view: View) {
        presenter.onNoteEdit()
        dismissPopupMenu()
    }

    private fun onDeleteMenuClick(view: View) {
        showDeleteDialog()
        dismissPopupMenu()
    }

    private fun onLongNoteClick(v: View) {
        presenter.onNoteEdit()
    }

    private fun dismissPopupMenu() {
        popupMenu?.dismiss()
    }

    private fun showDeleteDialog() {
        // Cancel sits on the positive button and Delete on the negative one, so only the negative
        // button reaches presenter.onNoteDelete.
        deleteDialog = AlertDialogBuilder(context, R.style.WomanCalendar_Theme_AlertDialog)
            .setTitle(R.string.text_note_delete_note)
            .setMessage(R.string.text_note_delete_note_description)
            .setPositiveButton(android.R.string.cancel) { dialog, _ -> onCancelDelete(dialog) }
            .setNegativeButton(R.string.text_note_delete) { dialog, _ ->
                onConfirmDelete(dialog)
            }
            .create()

        deleteDialog?.show()
    }

    private fun onConfirmDelete(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
        presenter.onNoteDelete()
    }

    private fun onCancelDelete(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebinds on reattach only after setDelegate has supplied a parent; before that, nothing
        // is created.
        if (parentDelegate != null) {
            currentDelegate.onCreate()
            currentDelegate.onAttach()
        }
    }

    /**
     * The popup and the dialog are dismissed first so they do not outlive the detached row; the
     * delegate then saves its state and detaches from the presenter.
     */
    public override fun onDetachedFromWindow() {
        popupMenu?.dismiss()
        deleteDialog?.dismiss()
        super.onDetachedFromWindow()

        currentDelegate.onSaveInstanceState()
        currentDelegate.onDetach()
    }

    fun setDate(date: LocalDate) {
        presenter.onDateSet(date)
    }

    /**
     * Must come before setDate, because this onCreate is what fills the presenter field.
     */
    fun setDelegate(parentDelegate: MvpDelegate<*>) {
        this.parentDelegate = parentDelegate
        currentDelegate.onCreate()
        currentDelegate.onAttach()
    }

    fun setNoteChangeListener(listener: listeners.NoteChangeListener?) {
        noteChangeListener = listener
    }

    /**
     * Created on first access and then reused for the life of the view.
     */
    private val currentDelegate: MvpDelegate<TextNoteView>
        get() {
            if (delegate == null) {
                delegate = MvpDelegate(this)
                // The tag joins the class name and the identity hash; for example, "TextNoteView"
                // and 12345 give "TextNoteView12345". Each row instance therefore keeps its own
                // presenter under the parent.
                delegate?.setParentDelegate(parentDelegate, javaClass.simpleName + System.identityHashCode(this))
            }
            return delegate!!
        }

    override fun notifyNoteChanged() {
        noteChangeListener?.onNoteChanged()
    }

    override fun showNoteDate(date: LocalDate) {
        noteChangeListener?.onNoteEditRequested(date)
    }

    override fun setTextNote(message: String?) {
        longNoteView.text = message
        // A null or empty message hides the more button with GONE, so an empty note offers no edit
        // or delete menu.
        moreButton.visibility = if (TextUtils.isEmpty(message)) GONE else VISIBLE
    }

    private fun injectDependencies() {
        di.DaggerTextNoteComponent.builder()
            .appComponent(Injector.getInstance().getAppComponent())
            .textNoteModule(di.TextNoteModule())
            .build().inject(this)
    }
}
