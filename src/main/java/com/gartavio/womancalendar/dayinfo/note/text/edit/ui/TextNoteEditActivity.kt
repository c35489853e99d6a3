/*
 * Hosts an editor for a single text note, passing each user action to the presenter and showing
 * whatever the presenter asks for through the view methods. In onCreate, injection runs first,
 * then the theme is picked, then the layout is inflated and listeners are attached, and last the
 * launch extras go to the presenter. Typing goes through the text watcher to updateSaveButton. The
 * save button sends the current text to onSaveClicked, and both system back and the toolbar
 * navigation send it to onTextChanged. The presenter answers with calls such as showDiscardDialog
 * or closeWithResult, and the result intent carries the text under PARAM_SAVED_CONTENT.
 */
package com.gartavio.womancalendar.dayinfo.note.text.edit.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import app.util.getSerializableCompat

import c8.ThemedAlertDialogBuilder

import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.dayinfo.note.text.edit.mvp.TextNoteEditPresenter

import ui.binding.FormToolbarBinding as TextNoteEditBinding

import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import injection.Injector as ActivityInjector

import org.threeten.bp.LocalDate as CalendarDate

import textedit.TextNoteEditView

import app.ui.utils.KeyboardHelper as KeyboardUtils

import onboarding7.AppTheme
import onboarding7.ThemeType
import javax.inject.Inject

class TextNoteEditActivity : MvpAppCompatActivity(), TextNoteEditView {
    /**
     * Assigned in onCreate, so a callback that touches it before inflation would throw.
     */
    lateinit var binding: TextNoteEditBinding
    @Inject
    lateinit var theme: AppTheme

    /**
     * Both injected and declared to Moxy; createPresenter returns this injected instance, so Moxy
     * works with the object that Dagger built.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: TextNoteEditPresenter

    /**
     * Kept so onDestroy can dismiss it; each showDiscardDialog call replaces the reference.
     */
    private var dialog: AlertDialog? = null

    private val textWatcher = object : TextWatcher {
        // Sends the field's current text as a nullable String, so the presenter can decide whether
        // saving is allowed after every edit.
        override fun afterTextChanged(s: Editable) =
            presenter.updateSaveButton(binding.input.text?.toString())

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) =
            Unit

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    @ProvidePresenter
    fun createPresenter(): TextNoteEditPresenter {
        return presenter
    }

    /**
     * Puts the cursor after the text, for example at 3 for "abc"; for null, orEmpty gives length
     * 0.
     */
    override fun setNoteText(noteText: String?) {
        binding.input.setText(noteText)
        binding.input.requestFocus()
        binding.input.setSelection(noteText.orEmpty().length)
    }

    override fun showDiscardDialog(hasChanges: Boolean) {
        // The message depends on hasChanges; the positive button only closes the dialog, and only
        // the negative button discards the edit through onCancelEdit.
        dialog = ThemedAlertDialogBuilder(this, R.style.WomanCalendar_Theme_AlertDialog)
            .setMessage(
                if (hasChanges) R.string.text_note_discard_changes
                else R.string.text_note_discard_note
            )
            .setPositiveButton(android.R.string.cancel) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .setNegativeButton(R.string.text_note_discard) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                presenter.onCancelEdit()
            }.create()
        dialog?.show()
    }

    override fun setToolbarTitle(isEditing: Boolean) {
        binding.toolbar.setTitle(
            if (isEditing) R.string.text_note_edit_note
            else R.string.note
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before the when below, because theme is injected here and would otherwise be
        // uninitialized.
        ActivityInjector.inject(this)

        // Set before super.onCreate and setContentView so the inflated views use this style.
        setTheme(
            when (theme.themeType) {
                ThemeType.LIGHT -> R.style.WomanCalendar_Theme_CommonLight
                ThemeType.DARK -> R.style.WomanCalendar_Theme_CommonDark
                ThemeType.PASTEL_BLUE -> R.style.WomanCalendar_Theme_CommonPastelBlue
                ThemeType.PASTEL_PINK -> R.style.WomanCalendar_Theme_CommonPastelPink
                ThemeType.PARIS_LIGHT -> R.style.WomanCalendar_Theme_CommonParisLight
                ThemeType.PARIS_DARK -> R.style.WomanCalendar_Theme_CommonParisDark
                ThemeType.BERRY_LIGHT -> R.style.WomanCalendar_Theme_CommonBerryLight
                ThemeType.BERRY_DARK -> R.style.WomanCalendar_Theme_CommonBerryDark
                ThemeType.TROPICS_LIGHT -> R.style.WomanCalendar_Theme_CommonTropicsLight
                ThemeType.TROPICS_DARK -> R.style.WomanCalendar_Theme_CommonTropicsDark
                ThemeType.HALLOWEEN_LIGHT -> R.style.WomanCalendar_Theme_CommonHalloweenLight
                ThemeType.HALLOWEEN_DARK -> R.style.WomanCalendar_Theme_CommonHalloweenDark
                ThemeType.CHRISTMAS_LIGHT -> R.style.WomanCalendar_Theme_CommonChristmasLight
                ThemeType.CHRISTMAS_DARK -> R.style.WomanCalendar_Theme_CommonChristmasDark
                ThemeType.GO_GIRL_LIGHT -> R.style.WomanCalendar_Theme_CommonGoGirlLight
                ThemeType.GO_GIRL_DARK -> R.style.WomanCalendar_Theme_CommonGoGirlDark
                else -> R.style.WomanCalendar_Theme_OriginLight
            }
        )
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.ac_text_note_edit)

        binding.input.addTextChangedListener(textWatcher)
        binding.negativeButton.setOnClickListener {
            presenter.onSaveClicked(binding.input.text?.toString())
        }

        // Enabled from the start, so back never finishes the activity by itself; the presenter
        // decides what happens through onTextChanged.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onTextChanged(binding.input.text?.toString())
            }
        })

        //init toolbar
        binding.toolbar.setNavigationOnClickListener {
            presenter.onTextChanged(binding.input.text?.toString())
        }
        // Runs after the listeners are attached, so any setNoteText call it leads to also passes
        // through the text watcher.
        applyIntentData()
    }

    override fun onDestroy() {
        // Closes a discard dialog that is still open so it does not outlive the activity's window.
        dialog?.dismiss()
        super.onDestroy()
    }

    override fun closeWithResult(canceled: Boolean, textNote: String?) {
        KeyboardUtils.hideKeyboard(this, binding.input)
        // The result code is chosen from canceled, and the text is attached in either case,
        // possibly as null.
        setResult(
            if (canceled) RESULT_OK else RESULT_CANCELED,
            Intent().apply { putExtra(PARAM_SAVED_CONTENT, textNote) })
        finish()
    }

    override fun setSaveEnabled(enabled: Boolean) {
        binding.negativeButton.isEnabled = enabled
        // A disabled button is dimmed to 0.8 alpha rather than hidden.
        binding.negativeButton.alpha = if (enabled) 1f else 0.8f
    }

    private fun applyIntentData() {
        val intent = intent ?: return
        val selectedDate = intent.extras.getSerializableCompat(PARAM_SELECTED_DATE, CalendarDate::class.java)

        // The content key wins: createIntent adds it even when content is null, so a null note
        // still reaches onTextLoaded, and the date is checked only when that key is missing.
        when {
            intent.hasExtra(PARAM_CONTENT) -> presenter.onTextLoaded(
                intent.getStringExtra(
                    PARAM_CONTENT
                )
            )

            selectedDate != null -> presenter.onDateSet(selectedDate)
        }
    }

    companion object {
        private const val PARAM_CONTENT = "param_content"
        private const val PARAM_SELECTED_DATE = "param_selected_date"
        /**
         * Public key callers use to read the note text from the result intent.
         */
        const val PARAM_SAVED_CONTENT = "param_saved_content"

        /**
         * Launches the editor with existing note text, which may be null.
         */
        fun createIntent(context: Context, content: String?) =
            Intent(context, TextNoteEditActivity::class.java).apply {
                putExtra(PARAM_CONTENT, content)
            }

        /**
         * Launches the editor for a calendar date, with no text.
         */
        fun createIntentForDate(context: Context, date: CalendarDate) =
            Intent(context, TextNoteEditActivity::class.java).apply {
                putExtra(PARAM_SELECTED_DATE, date)
            }
    }
}
