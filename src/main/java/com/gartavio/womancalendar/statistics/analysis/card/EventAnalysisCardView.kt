/*
 * Shows a statistics card where the user picks two note items to compare, and it switches between
 * three layouts based on two flags. updateState chooses the add-notes, preview or start layout.
 * Each layout is built by calling applyAnalysisState and applyPreviewState, which toggle the same
 * shared views. bindCompare fills the two item slots and wires the clicks, but only in the start
 * layout. The host supplies handlers through setCallbacks and drives the card through
 * setAvailability, which also clears the selection.
 */
package com.gartavio.womancalendar.statistics.analysis.card

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil

import com.google.android.material.textview.MaterialTextView
import com.gartavio.womancalendar.R

import analysis.AnalysisItem
import ui.binding.ViewEventAnalysisCardBinding as EventAnalysisCardBinding
import ui.binding.ViewNoteAnalysisItemBinding as NoteAnalysisItemBinding
import app.symptom.mapping.presentationFor
import app.analytics2.TagCategory
import app.ui.utils.ThemeAttrs
import app.ui.utils.dpToPxInt

import java.text.NumberFormat

@SuppressLint("ViewConstructor")
class EventAnalysisCardView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding: EventAnalysisCardBinding
    /**
     * The three callbacks start as empty functions, so a click before setCallbacks does nothing
     * instead of failing. Click listeners read these fields only when a click happens, so handlers
     * set after the listeners are attached still take effect.
     */
    private var addNotesCallback: () -> Unit = ::defaultAddNotesAction
    private var noteRequestedCallback: (whatAnalysisItem: AnalysisItem?, withAnalysisItem: AnalysisItem?) -> Unit =
        ::defaultNoteRequestedAction
    private var clearCallback: () -> Unit = ::defaultClearAction
    /**
     * Together with previewMode, this selects the layout in updateState: neither set means
     * add-notes, available alone means start, and both set means preview. previewMode has no
     * effect while available is false.
     */
    private var available: Boolean = false
    private var previewMode: Boolean = false
    /**
     * Created with the default locale when the view is built, and reused for the month numbers and
     * item counts.
     */
    private val numberFormat: NumberFormat = NumberFormat.getInstance()

    init {
        // Attaches the inflated layout directly to this FrameLayout, so the card has no wrapper
        // view of its own.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.view_event_analysis_card, this, true
        )
        with(binding) {
            // Both item titles share a 154dp cap, so long labels stay within the same width on
            // either side.
            val maxItemWidth = 154.dpToPxInt()
            viewEventAnalysisCardItemCompareWhat.noteAnalysisItemTitle.maxWidth = maxItemWidth
            viewEventAnalysisCardItemCompareWith.noteAnalysisItemTitle.maxWidth = maxItemWidth
        }
        // Both flags are false at this point, so a new card always opens in the add-notes layout.
        updateState()
    }

    private fun showPreviewState() {
        // Hides the analysis views first, and then applyPreviewState swaps the start button for
        // the preview button and sets the preview description text.
        applyAnalysisState(needShow = false)
        applyPreviewState(needShow = true)
        binding.viewEventAnalysisCardButtonPreview.setOnClickListener {
            noteRequestedCallback(null, null)
        }
    }

    private fun bindStateNote(analysisItem: AnalysisItem?, @StringRes defaultTitle: Int) {
        bindNoteItem(
            binding.viewEventAnalysisCardItemCompareWhat,
            analysisItem,
            defaultTitle
        )
    }

    private fun bindActionNote(analysisItem: AnalysisItem?, @StringRes defaultTitle: Int) {
        bindNoteItem(
            binding.viewEventAnalysisCardItemCompareWith,
            analysisItem,
            defaultTitle
        )
        // A null item gives a null icon. That leaves the hand image shown, the stub invisible and
        // the icon cleared. A real item hides the hand, reveals the stub and shows its category
        // icon.
        val icon = getAnalysisIcon(analysisItem)
        binding.viewEventAnalysisCardActionHand.isGone = icon != null
        // isInvisible keeps the stub's space in the layout, unlike isGone used on the hand.
        binding.viewEventAnalysisCardActionHandStub.isInvisible = icon == null
        binding.viewEventAnalysisCardActionIcon.setImageDrawable(icon)
    }

    private fun updateState() {
        when {
            available && previewMode -> {
                showPreviewState()
            }
            available -> {
                showStartState()
            }
            else -> {
                showAddNotesState()
            }
        }
    }

    private fun defaultNoteRequestedAction(
        whatAnalysisItem: AnalysisItem?,
        withAnalysisItem: AnalysisItem?
    ) {
    }

    private fun defaultClearAction() {}

    private fun defaultAddNotesAction() {}

    private fun getAnalysisIcon(analysisItem: AnalysisItem?): Drawable? {
        // Any category not listed below, and not null, falls back to the flow icon.
        analysisItem ?: return null
        return ContextCompat.getDrawable(
            context, when (analysisItem.tag.category) {
                TagCategory.SYMPTOM -> R.drawable.ic_symptom_analysis
                TagCategory.MOOD -> R.drawable.ic_mood_analysis
                TagCategory.SEX -> R.drawable.ic_sex_analysis
                TagCategory.PREGNANCY_TEST -> R.drawable.ic_pregnancy_test_analysis
                TagCategory.OVULATION_TEST -> R.drawable.ic_ovulation_test_analysis
                TagCategory.ORAL_CONTRACEPTIVE -> R.drawable.ic_dradario_analysis
                else -> R.drawable.ic_flow_analysis
            }
        )
    }

    // Twelve month labels chained horizontally across the parent
    private fun createMonthsLayout(context: Context): ConstraintLayout {
        val layout = ConstraintLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // ConstraintSet addresses children by id, so each label needs a generated id before it is
        // added.
        val monthViewIds = IntArray(12) {
            View.generateViewId()
        }
        repeat(12) { index ->
            val monthView = MaterialTextView(context).apply {
                id = monthViewIds[index]
                // Labels read 1 to 12, formatted in the card's locale.
                text = numberFormat.format(index + 1)
                setTextAppearance(context, R.style.WomanCalendar_Text_Normal10)
                setTextColor(ThemeAttrs.getColorAttr(context, R.attr.textThirdlyColor))
                maxLines = 1
                textAlignment = TEXT_ALIGNMENT_CENTER
            }
            layout.addView(monthView)
        }
        ConstraintSet().apply {
            // The set must be cloned after all twelve labels are added, or it would not know about
            // them.
            clone(layout)
            repeat(12) { index ->
                constrainWidth(monthViewIds[index], ConstraintSet.MATCH_CONSTRAINT)
                constrainHeight(monthViewIds[index], ConstraintSet.WRAP_CONTENT)
                connect(
                    monthViewIds[index], ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID, ConstraintSet.TOP
                )
                connect(
                    monthViewIds[index], ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM
                )
                // Builds one horizontal chain. The first label anchors to the parent start, the
                // last to the parent end, and each inner label links to its neighbours on both
                // sides.
                when (index) {
                    0 -> {
                        connect(
                            monthViewIds[index], ConstraintSet.START,
                            ConstraintSet.PARENT_ID, ConstraintSet.START
                        )
                        connect(
                            monthViewIds[index], ConstraintSet.END,
                            monthViewIds[index + 1], ConstraintSet.START
                        )
                    }
                    11 -> {
                        connect(
                            monthViewIds[index], ConstraintSet.START,
                            monthViewIds[index - 1], ConstraintSet.END
                        )
                        connect(
                            monthViewIds[index], ConstraintSet.END,
                            ConstraintSet.PARENT_ID, ConstraintSet.END
                        )
                    }
                    else -> {
                        connect(
                            monthViewIds[index], ConstraintSet.START,
                            monthViewIds[index - 1], ConstraintSet.END
                        )
                        connect(
                            monthViewIds[index], ConstraintSet.END,
                            monthViewIds[index + 1], ConstraintSet.START
                        )
                    }
                }
                // MATCH_CONSTRAINT width with equal weights splits the row evenly. For example, a
                // 360px parent gives each label 30px.
                setHorizontalWeight(monthViewIds[index], 1f)
            }
            applyTo(layout)
        }
        return layout
    }

    private fun applyAnalysisState(needShow: Boolean) {
        // With needShow true (start layout), the percent view appears, the button reads "start"
        // with a 42dp start margin, and the description and bottom view are hidden. With needShow
        // false, the button reads "add notes" with a 16dp margin, and the description and bottom
        // view show.
        binding.viewEventAnalysisCardPercentView.isVisible = needShow
        binding.viewEventAnalysisCardButtonStart.apply {
            setText(
                if (needShow) R.string.statistics_cycle_analysis_start
                else R.string.statistics_cycle_analysis_add_notes
            )
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.marginStart = (
                if (needShow) 42 else 16
            ).dpToPxInt()
        }
        binding.viewEventAnalysisCardDescription.apply {
            isVisible = !needShow
            setTextColor(
                ThemeAttrs.getColorAttr(
                    context, android.R.attr.textColorSecondary
                )
            )
        }
        binding.viewEventAnalysisCardAxisLayout.apply {
            // Clearing first keeps repeated state changes from stacking extra month rows in the
            // axis layout.
            removeAllViews()
            addView(
                createMonthsLayout(context)
            )
        }
        binding.viewEventAnalysisCardBottomView.isGone = needShow
    }

    private fun applyPreviewState(needShow: Boolean) {
        // Only the preview button, the start button's visibility and the description text are
        // touched here. The rest of the layout comes from the applyAnalysisState call made just
        // before it.
        binding.viewEventAnalysisCardButtonPreview.isVisible = needShow
        binding.viewEventAnalysisCardButtonStart.isGone = needShow
        // In the add-notes layout, this non-preview text is what the visible description shows.
        binding.viewEventAnalysisCardDescription.setText(
            if (needShow) R.string.statistics_cycle_analysis_preview_description
            else R.string.statistics_cycle_analysis_not_enough_what_compare
        )
    }

    private fun bindNoteItem(
        analysisItemBinding: NoteAnalysisItemBinding,
        analysisItem: AnalysisItem?,
        @StringRes defaultTitle: Int
    ) {
        val analysisTag = analysisItem?.tag
        // The presentation lookup supplies the icon and label. If there is no tag or no resource,
        // the plus icon and defaultTitle are used.
        val symptomIcon = analysisTag?.let { it.presentationFor() }
        val iconRes = analysisTag?.let { tag ->
            symptomIcon?.getIconRes(tag)
        } ?: R.drawable.ic_plus_anlysis
        with(analysisItemBinding) {
            noteAnalysisItemTitle.text = context.getString(
                if (analysisTag != null) {
                    symptomIcon?.getLabelRes(analysisTag) ?: defaultTitle
                } else defaultTitle
            )
            noteAnalysisItemIcon.setImageResource(iconRes)
            // The accent background marks a filled slot. An empty slot has its background cleared,
            // so a previous item's colour does not remain.
            if (analysisTag == null) {
                noteAnalysisItemIcon.background = null
            } else {
                noteAnalysisItemIcon.setBackgroundColor(
                    ThemeAttrs.getColorAttr(noteAnalysisItemIcon.context, R.attr.generalAccentLowColor)
                )
            }
            // The count is shown only for a real item. For a null item the view is hidden, not
            // cleared.
            noteAnalysisItemValue.isVisible = analysisItem != null
            if (analysisItem != null) {
                noteAnalysisItemValue.text = numberFormat.format(analysisItem.count)
            }
        }
    }

    private fun showStartState() {
        applyAnalysisState(needShow = true)
        applyPreviewState(needShow = false)
    }

    /**
     * Only this layout gives the start button a listener directly. In the start layout,
     * bindCompare sets it, and the preview layout hides the button.
     */
    private fun showAddNotesState() {
        applyAnalysisState(needShow = false)
        applyPreviewState(needShow = false)
        binding.viewEventAnalysisCardButtonStart.setOnClickListener {
            addNotesCallback()
        }
    }

    fun bindCompare(whatAnalysisItem: AnalysisItem?, withAnalysisItem: AnalysisItem?) {
        // Outside the start layout the item slots and start button are left untouched, so calls
        // made then are ignored.
        if (!available || previewMode) return
        // When both items are null, each slot shows its prompt. If only one item is set, the empty
        // slot reads "nothing selected" instead.
        val isNothingSelected = whatAnalysisItem == null && withAnalysisItem == null
        bindStateNote(
            whatAnalysisItem,
            if (isNothingSelected) {
                R.string.statistics_cycle_analysis_what_compare
            } else R.string.statistics_cycle_analysis_nothing_selected
        )
        bindActionNote(
            withAnalysisItem,
            if (isNothingSelected) {
                R.string.statistics_cycle_analysis_with_what_compare
            } else R.string.statistics_cycle_analysis_nothing_selected
        )
        binding.viewEventAnalysisCardButtonStart.apply {
            setText(
                if (isNothingSelected) R.string.statistics_cycle_analysis_start
                else R.string.statistics_cycle_analysis_reset
            )
            // isNothingSelected is captured now, so the button keeps this behaviour until
            // bindCompare runs again. Reset calls clearCallback, and start requests a note with no
            // items.
            setOnClickListener {
                when {
                    !isNothingSelected -> clearCallback.invoke()
                    else -> noteRequestedCallback.invoke(null, null)
                }
            }
        }
        // Both slots pass the current pair to the handler, whichever slot was tapped.
        binding.viewEventAnalysisCardItemCompareWhat.noteAnalysisItemRoot.setOnClickListener {
            noteRequestedCallback.invoke(whatAnalysisItem, withAnalysisItem)
        }
        binding.viewEventAnalysisCardItemCompareWith.noteAnalysisItemRoot.setOnClickListener {
            noteRequestedCallback.invoke(whatAnalysisItem, withAnalysisItem)
        }
    }

    fun setAvailability(available: Boolean, previewMode: Boolean = false) {
        this.available = available
        this.previewMode = previewMode
        // The layout must be chosen before bindCompare, because bindCompare checks the same flags
        // and only binds in the start layout.
        updateState()
        // Clears any earlier selection, so the start layout always opens with both prompts and the
        // start label.
        bindCompare(null, null)
    }

    fun setCallbacks(
        addNotesCallback: () -> Unit,
        noteAnalysisRequestedCallback: (whatAnalysisItem: AnalysisItem?, withAnalysisItem: AnalysisItem?) -> Unit,
        clearAnalysisCallback: () -> Unit
    ) {
        this.addNotesCallback = addNotesCallback
        this.clearCallback = clearAnalysisCallback
        this.noteRequestedCallback = noteAnalysisRequestedCallback
    }

    companion object
}
