/*
 * Hosts the text-note editor screen, passing each user action to TextNoteEditPresenter, which
 * answers through the NoteView methods implemented here. onCreate injects dependencies, applies
 * the theme before super, inflates the layout, then wires input changes, both buttons, back press
 * and toolbar navigation to the presenter before feeding in the launch text. Every exit goes
 * through showSavedContent, which sets the result code and the returned text and finishes.
 */
package com.gartavio.womancalendar.symptom.list.text.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.symptom.list.text.mvp.TextNoteEditPresenter
import ui.binding.FormToolbarBinding
import injection.Injector
import javax.inject.Inject
import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.notes.NoteView
import onboarding7.AppTheme
import app.ui.setStatusBarLight
import app.ui.utils.KeyboardHelper
import app.ui.utils.dpToPxInt

class TextNoteEditActivity : MvpAppCompatActivity(), NoteView {
    @Inject
    lateinit var theme: AppTheme

    /**
     * Injector fills this field, and providePresenter hands that same instance to Moxy.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: TextNoteEditPresenter

    lateinit var binding: FormToolbarBinding
    private var dialog: AlertDialog? = null

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            // Fires on every change, including the setText done by showContent, so the presenter
            // always recomputes whether saving is allowed.
            presenter.onTextEdited(binding.input.text?.toString())
        }
    }

    private fun loadInitialContent() {
        // With no intent the method returns early, setInitialContent is never called and the
        // editor stays blank.
        val intent = intent ?: return
        presenter.setInitialContent(intent.getStringExtra(PARAM_CONTENT))
    }

    private fun resolveThemeStyle(theme: AppTheme): Int {
        return when (theme.isDark) {
            false -> R.style.WomanCalendar_Theme_OriginLight
            true -> R.style.WomanCalendar_Theme_OriginDark
        }
    }

    @ProvidePresenter
    fun providePresenter(): TextNoteEditPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first because setTheme reads the injected theme, and setTheme must
        // run before super.onCreate for the style to apply to the views.
        Injector.inject(this)
        setTheme(resolveThemeStyle(theme))
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setStatusBarLight(!theme.isDark)

        //Init Views
        binding = DataBindingUtil.setContentView(this, R.layout.ac_text_note_edit)
        binding.input.addTextChangedListener(textWatcher)

        // The negative button triggers saving; the positive button triggers deletion.
        binding.negativeButton.setOnClickListener {
            presenter.onSaveRequested(binding.input.text?.toString())
        }

        binding.positiveButton.setOnClickListener {
            presenter.onDeleteRequested()
        }

        // This callback replaces the default back behaviour, so leaving by back goes through the
        // presenter and ends with RESULT_CANCELED and the original text.
        onBackPressedDispatcher.addCallback(this) {
            presenter.onCloseRequested(binding.input.text?.toString())
        }

        binding.toolbar.setNavigationOnClickListener {
            presenter.onCloseRequested(binding.input.text?.toString())
        }

        // Runs after the text listener is attached, so the initial setText also reaches
        // onTextEdited.
        loadInitialContent()
    }

    override fun showContent(content: String?) {
        binding.input.setText(content)
        binding.input.requestFocus()
        // Places the cursor after the last character, or at 0 when content is null.
        binding.input.setSelection(content?.length ?: 0)
    }

    override fun showSavedContent(isSaved: Boolean, content: String?) {
        // Hides the keyboard before the screen finishes.
        KeyboardHelper.hideKeyboard(this, binding.input)

        val resultCode = if (isSaved) {
            Activity.RESULT_OK
        } else {
            Activity.RESULT_CANCELED
        }

        val resultIntent = Intent().apply {
            // A null content is still stored, so callers read null after a deletion or a save of
            // blank text.
            putExtra(PARAM_SAVED_CONTENT, content)
        }

        setResult(resultCode, resultIntent)
        finish()
    }

    override fun setSaveEnabled(isEnabled: Boolean) {
        binding.negativeButton.isEnabled = isEnabled
    }

    override fun setEditMode(isEdit: Boolean) {
        // Left, top and right padding are 16 dp in pixels; bottom is 168 dp in edit mode and 80 dp
        // otherwise.
        val doublePaddingSize = DEF_PADDING.dpToPxInt()
        val bottomPaddingSize = (if (isEdit) 168 else 80).dpToPxInt()

        val titleRes = if (isEdit) {
            R.string.text_note_edit_note
        } else {
            R.string.text_note_add_note
        }
        val itemVisibility = if (isEdit) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.toolbar.setTitle(titleRes)
        binding.positiveButton.visibility = itemVisibility
        binding.divider.visibility = itemVisibility
        binding.input.setPadding(doublePaddingSize, doublePaddingSize, doublePaddingSize, bottomPaddingSize)
        // Delete is visible and enabled only in edit mode, that is when the note started
        // non-empty.
        binding.positiveButton.isEnabled = isEdit
    }

    override fun onDestroy() {
        dialog?.dismiss()

        super.onDestroy()
    }

    companion object {
        private const val PARAM_CONTENT = "param_content"
        /**
         * Public key under which the caller reads the returned text from the result intent.
         */
        const val PARAM_SAVED_CONTENT = "param_saved_content"
        private const val DEF_PADDING = 16

        /**
         * Passing null or an empty string opens the editor in add mode, since showContent then
         * sets edit mode off.
         */
        fun createIntent(context: Context, content: String?): Intent {
            return Intent(context, TextNoteEditActivity::class.java).apply {
                putExtra(PARAM_CONTENT, content)
            }
        }
    }
}
