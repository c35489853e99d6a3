/*
 * A custom layout that shows the notes of one tag type for a date, with a title and icon above a
 * RecyclerView, and is driven by a Moxy presenter. Dagger injects the presenter while the view is
 * being built. The host then calls setDelegate so the view's MvpDelegate is linked to its parent
 * and attached, and calls bindTag so the presenter knows the type and date. The presenter answers
 * through setTagLayout, onNoteUpdated and onTagSelected. The adapter reports edits back to the
 * presenter and selections to noteChangeListener, and detaching from the window tears the delegate
 * down.
 */
package com.gartavio.womancalendar.dayinfo.note.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.SpacingItemDecoration as OffsetItemDecoration
import app.ui.SpacingItemDecoration
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.dayinfo.note.mvp.TagListPresenter
import com.gartavio.womancalendar.reminder.dradario.ui.DradarioReminderSettingsActivity
import com.gartavio.womancalendar.widget.calendar.ui.CalendarWidgetProvider
import app.di2.Injector
import note.NoteEntity
import tag.TagInfo
import tag.TagInfoHelper
import taglist.DaggerTagListComponent as TagListComponent
import taglist.TagListModule
import notetag.NoteTagsView
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.threeten.bp.LocalDate
import listener.NoteChangeListener
import adapter.TagAdapter
import utils.DimensionUtils

class TagListView(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs), NoteTagsView {

    /**
     * This initializer runs before the init block injects the presenter, which is fine because the
     * lambdas read presenter and noteChangeListener only when they are called.
     */
    private val adapter = TagAdapter(
        onTagUpdated = { note, tag -> presenter.onNoteStateChanged(note, tag) },
        onTagSelected = { noteChangeListener?.onNoteChanged() },
        onReminderClicked = { openReminderSettings() }
    )
    private val titleView: TextView

    var noteChangeListener: NoteChangeListener? = null
    /**
     * Its isReadOnly flag decides, in onNoteUpdated, whether the adapter shows a note as editable.
     */
    var noteListMode: NoteListMode = NoteListMode.DEFAULT

    @InjectPresenter
    lateinit var presenter: TagListPresenter

    /**
     * Created lazily by getDelegate, which links it to whatever parentDelegate holds at that
     * moment.
     */
    private var delegate: MvpDelegate<TagListView>? = null
    private var parentDelegate: MvpDelegate<*>? = null

    init {
        // Injection comes first, so the presenter is already set when later members use it.
        // titleView is a val, so it is assigned here once the layout has been inflated.
        initDependencies()
        View.inflate(getContext(), R.layout.view_tag_list, this)
        titleView = findViewById(R.id.tvListTitle)
    }

    private fun openReminderSettings() {
        getContext().startActivity(
            DradarioReminderSettingsActivity.createIntent(getContext(), false)
        )
    }

    private fun getDelegate(): MvpDelegate<TagListView> {
        if (delegate == null) {
            delegate = MvpDelegate(this)
            // The key passed with the parent ends with this view's id, so views with different ids
            // get different keys.
            delegate!!.setParentDelegate(parentDelegate, MvpDelegate::class.java.javaClass.simpleName + id)
        }
        return delegate!!
    }
    private fun initDependencies() {
        TagListComponent.builder()
            .appComponent(Injector.getInstance().appComponent)
            .module(TagListModule())
            .build().inject(this)
    }

    fun bindTag(type: String, date: LocalDate) {
        // The presenter gets the type and date first. The title and the start-side icon come from
        // the tag info for the same type.
        presenter.onDateAndTypeSet(type, date)
        val tagInfo: TagInfo = TagInfoHelper.getTagInfo(type)
        titleView.setText(tagInfo.title)
        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(tagInfo.iconRes, 0, 0, 0)
    }

    override fun onTagSelected(type: String) {
        val listener = noteChangeListener
        listener?.onNoteChanged()
    }

    override fun setTagLayout(isTagLayout: Boolean) {
        val rvNotes = findViewById<RecyclerView>(R.id.rvNotes)
        // Returns early once the list is set up, so repeated calls don't stack another set of item
        // decorations.
        if (rvNotes.adapter != null && rvNotes.layoutManager != null) {
            return
        }
        rvNotes.layoutManager =
            if (isTagLayout) TaggedLayoutManager() else LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val paddingTiny = DimensionUtils.dp(4)
        val paddingLarge = DimensionUtils.dp(16)
        if (isTagLayout) {
            rvNotes.addItemDecoration(
                SpacingItemDecoration(
                    paddingTiny, DimensionUtils.dp(8), paddingTiny, 0
                )
            )
            rvNotes.setPadding(DimensionUtils.dp(54), 0, paddingLarge, paddingLarge)
        } else {
            val notesPadding = DimensionUtils.dp(60)
            val reverseLayout = resources.getBoolean(R.bool.reverse_layout)
            rvNotes.addItemDecoration(
                SpacingItemDecoration(
                    paddingTiny, paddingTiny, paddingTiny, paddingLarge
                )
            )
            // The first offset of this second decoration is 16dp when reverse_layout is true and
            // 60dp otherwise.
            rvNotes.addItemDecoration(
                OffsetItemDecoration(
                    if (reverseLayout) paddingLarge else notesPadding, 0, paddingTiny, 0
                )
            )
        }
        rvNotes.adapter = adapter
        rvNotes.itemAnimator = null
    }

    override fun onNoteUpdated(noteEntity: NoteEntity) {
        adapter.updateNote(noteEntity, !noteListMode.isReadOnly)
        CalendarWidgetProvider.refreshWidgets(context)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (parentDelegate != null) {
            getDelegate().onCreate()
            getDelegate().onAttach()
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaches, destroys the view state and then destroys the delegate, the reverse of the
        // onCreate and onAttach calls.
        getDelegate().onDetach()
        getDelegate().onDestroyView()
        getDelegate().onDestroy()
    }

    @ProvidePresenter
    fun providePresenter(): TagListPresenter {
        return presenter
    }

    fun setDelegate(parentDelegate: MvpDelegate<*>) {
        this.parentDelegate = parentDelegate
        getDelegate().onCreate()
        getDelegate().onAttach()
    }
}
