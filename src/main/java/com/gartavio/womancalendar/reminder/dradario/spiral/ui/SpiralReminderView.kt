/*
 * Android view that shows the spiral reminder settings (notification text, time, start date, usage
 * term and spiral type) and renders what SpiralReminderPresenter pushes through ReminderView. User
 * edits go back to the presenter, which saves them and calls the matching setter here to redraw.
 * Dagger injects the presenter before the layout is inflated, and providePresenter hands that same
 * instance to Moxy. Pickers and dropdowns send new values, and each render replaces the click
 * listeners so that pickers open at the last rendered value.
 */
package com.gartavio.womancalendar.reminder.dradario.spiral.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.extras.CustomAutoCompleteTextView
import com.gartavio.womancalendar.reminder.dradario.spiral.mvp.SpiralReminderPresenter
import com.gartavio.womancalendar.reminder.dradario.ui.BaseReminderView
import dradario.DradarioType
import app.date.DateFormatter
import app.di.component.DaggerSpiralReminderComponent
import spiral.reminder.di.SpiralReminderModule
import app.di2.Injector
import javax.inject.Inject
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import app.reminder4.ReminderView

class SpiralReminderView(context: Context) : BaseReminderView(context), ReminderView {

    /**
     * Dagger fills this field in injectDependencies. Because providePresenter returns it, Moxy
     * binds this same instance.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: SpiralReminderPresenter

    private val defaultNotificationText: String =
            resources.getString(R.string.settings_dradario_reminder_notification_spiral_change)

    private val notificationTextWatcher = object : TextWatcher {
        // An empty field and the default text both go out as null, so no custom text is stored and
        // a later setNotificationText(null) shows the default again.
        override fun afterTextChanged(editable: Editable) {
            val text = editable.toString()
            val isDefaultText = text == defaultNotificationText
            // the default text is not stored as a custom notification text
            presenter.onNotificationTextChanged(if (text.isEmpty() || isDefaultText) null else text)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    private val edtNotificationText: AppCompatEditText
    private val tvNotificationTime: CustomAutoCompleteTextView
    private val tvStartDate: CustomAutoCompleteTextView
    private val tvUsageTerm: MaterialAutoCompleteTextView
    private val tvSpiralType: MaterialAutoCompleteTextView

    init {
        // Injection runs first so that the lateinit presenter is set before any listener below can
        // reach it.
        injectDependencies()
        View.inflate(context, R.layout.view_dradario_spiral, this)
        edtNotificationText = findViewById(R.id.edtNotificationText)
        tvNotificationTime = findViewById(R.id.tvNotificationTime)
        tvStartDate = findViewById(R.id.tvStartDate)
        tvUsageTerm = findViewById(R.id.tvUsageTerm)
        tvSpiralType = findViewById(R.id.tvSpiralType)
        (findViewById<View>(R.id.tilNotificationTime) as TextInputLayout).setEndIconOnClickListener(null)
        (findViewById<View>(R.id.tilStartDate) as TextInputLayout).setEndIconOnClickListener(null)
        val spiralTypes = resources.getStringArray(R.array.dradario_spiral_type)
        // position indexes DradarioType.entries, so the string array must list the types in
        // enum order. getSpiralTypeText relies on the same order through ordinal.
        setDropdownItems(tvSpiralType, spiralTypes) { _, _, position, _ ->
            presenter.setSpiralType(DradarioType.entries[position])
        }
        // usage terms are listed starting from one year
        setDropdownItems(tvUsageTerm, getUsageTerm()) { _, _, position, _ ->
            presenter.setUsageTerm(position + 1)
        }
    }

    private fun getSpiralTypeText(spiralType: DradarioType): String {
        val spiralTypes = resources.getStringArray(R.array.dradario_spiral_type)
        return spiralTypes[spiralType.ordinal]
    }

    /**
     * usageTerm both selects the plural form and fills the format argument, so 1 and 3 can get
     * different wording.
     */
    private fun getUsageTermText(usageTerm: Int): String {
        return resources.getQuantityString(R.plurals.reminder_years, usageTerm, usageTerm)
    }

    /**
     * Builds the component from the app component held by Injector and a new SpiralReminderModule,
     * then injects this view's fields, including presenter.
     */
    private fun injectDependencies() {
        DaggerSpiralReminderComponent.builder()
                .appComponent(Injector.getInstance().appComponent)
                .spiralReminderModule(SpiralReminderModule())
                .build()
                .inject(this)
    }

    /**
     * Builds ten labels for terms of 1 to 10 years. Index 0 gets term 1, so the dropdown position
     * plus one in init gives the term back, for example position 9 gives 10.
     */
    private fun getUsageTerm(): Array<String> {
        return Array(10) { index -> getUsageTermText(index + 1) }
    }

    @ProvidePresenter
    fun providePresenter(): SpiralReminderPresenter {
        return presenter
    }

    override fun setReminderTime(hour: Int, minute: Int) {
        // Rendering is skipped when no context is available.
        val context = context ?: return
        val time = LocalTime.of(hour, minute)
        tvNotificationTime.setText(DateFormatter.formatTime(context, time))
        // The listener is replaced on each render, so the picker opens at the last saved time. A
        // selection is saved by the presenter, which then calls this method again.
        tvNotificationTime.setOnClickListener {
            showTimePicker(context, hour, minute) { _, selectedHour, selectedMinute, _ ->
                presenter.setNotificationTime(selectedHour, selectedMinute)
            }
        }
    }

    /**
     * Creates a delegate nested under the parent delegate and keyed by this class's name, so Moxy
     * can tell this child's presenters apart.
     */
    override fun getChildDelegate(): MvpDelegate<out BaseReminderView> {
        val delegate = MvpDelegate(this)
        delegate.setParentDelegate(getParentDelegate(), SpiralReminderView::class.java.name)
        return delegate
    }

    override fun setInsertionDate(startDate: LocalDate) {
        val context = context ?: return
        tvStartDate.setText(DateFormatter.formatDateFull(context, startDate))
        tvStartDate.setOnClickListener {
            // The picker opens at the currently rendered start date.
            showDatePicker(context, startDate) { _, year, monthOfYear, dayOfMonth ->
                // the picker counts months from zero
                val date = LocalDate.of(year, monthOfYear + 1, dayOfMonth)
                presenter.setStartDate(date)
            }
        }
    }

    override fun setNotificationText(notificationText: String?) {
        // The watcher is detached while the text is set from code, so rendering does not feed back
        // into a save. It is re-attached afterwards, and the cursor is then moved to the end.
        edtNotificationText.removeTextChangedListener(notificationTextWatcher)
        edtNotificationText.setText(notificationText ?: defaultNotificationText)
        edtNotificationText.addTextChangedListener(notificationTextWatcher)
        edtNotificationText.text?.let { text -> edtNotificationText.setSelection(text.length) }
    }

    override fun setSpiralType(spiralType: DradarioType) {
        // Passing false to setText skips filtering, so the dropdown still lists every type after
        // the text is set.
        tvSpiralType.setText(getSpiralTypeText(spiralType), false)
    }

    override fun setUsageTerm(term: Int) {
        tvUsageTerm.setText(getUsageTermText(term), false)
    }
}
