/*
 * Shows the feed's symptoms card: a title chosen from what was logged, an add animation when no
 * symptom is logged, and a row of overlapping symptom icons. bind and notes_changed payloads both
 * go through bindItem. bindItem stores the notes, picks the title and visuals, then rebuilds the
 * icon row from the notes that are TagEntity instances.
 */
package app.dradelix

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.imageview.ShapeableImageView
import com.gartavio.womancalendar.R
import app.story.holder.StoryItemViewHolder
import app.ui.utils.applyColorFilter
import app.ui.utils.dpToPxInt
import app.ui.utils.fadeBoolean as fadeBooleanWithDefaults
import app.ui.utils.ThemeAttrs.getColorAttr
import feed.FeedItem
import notes.Note
import symptom.SymptomIcons
import app.cycle.mode.PredictionMode
import app.analytics2.TagEntity
import java.util.Locale

class SymptomsViewHolder(
    itemView: View,
    itemClickListener: () -> Unit
) : StoryItemViewHolder(itemView) {

    private val addAnimation = itemView.findViewById<LottieAnimationView>(R.id.animSymptomAdd)
    private val addIcon = itemView.findViewById<ImageView>(R.id.ivSymptomAdd)
    private val title = itemView.findViewById<TextView>(R.id.tvTitle)
    private val selectedContainer = itemView.findViewById<LinearLayout>(R.id.llSelectedSymptoms)
    private val iconSize: Int = 36.dpToPxInt()
    /**
     * Each icon after the first gets this as a negative start margin, so neighbouring icons
     * overlap by 12 dp.
     */
    private val itemOverlap: Int = 12.dpToPxInt()

    private var symptoms: List<Note> = emptyList()

    companion object {
        fun create(parent: ViewGroup, itemClickListener: () -> Unit): SymptomsViewHolder {
            val view = View.inflate(parent.context, R.layout.view_story_preview_symptoms_item, null)
            return SymptomsViewHolder(view, itemClickListener)
        }
    }

    init {
        itemView.setOnClickListener { itemClickListener.invoke() }
    }

    private fun createMoreView(context: Context, moreSymptomsNumber: Int): FrameLayout {
        val symptomView = View.inflate(context, R.layout.view_log_symptom_selected_symptom_more_item, null) as FrameLayout
        symptomView.layoutParams = ViewGroup.LayoutParams(iconSize, iconSize)
        val tvNumber = symptomView.findViewById<TextView>(R.id.tvNumber)
        tvNumber.text = String.format(Locale.getDefault(), "+%d", moreSymptomsNumber)
        return symptomView
    }

    private fun createIconView(context: Context, iconRes: Int): ShapeableImageView {
        val symptomView = View.inflate(context, R.layout.view_log_symptom_selected_symptom_item, null) as ShapeableImageView
        symptomView.layoutParams = ViewGroup.LayoutParams(iconSize, iconSize)
        symptomView.setImageResource(iconRes)
        return symptomView
    }

    /**
     * The container is cleared first so rebinding never stacks old icons. At most three slots are
     * shown: with five symptoms, two icons then a "+3" view (5 - 2); with exactly three symptoms,
     * three icons.
     */
    private fun bindSymptoms(onlySymptoms: List<TagEntity>) {
        selectedContainer.removeAllViews()

        val symptomsTotal = onlySymptoms.size

        onlySymptoms.take(3).forEachIndexed { index, symptom ->
            val symptomIcon = SymptomIcons.get(symptom.tag, PredictionMode.LIST)

            // with more than three symptoms the third slot shows the count of the rest
            val symptomView = if (index == 2 && symptomsTotal > 3) {
                createMoreView(itemView.context, symptomsTotal - 2)
            } else {
                createIconView(itemView.context, symptomIcon.getIconRes(symptom.tag))
            }

            selectedContainer.addView(symptomView)
            // The cast works only after addView, because the LinearLayout replaces the plain
            // ViewGroup params set at creation with its own generated LinearLayout params.
            val layoutParams = symptomView.layoutParams as LinearLayout.LayoutParams
            layoutParams.marginStart = if (index == 0) 0 else -itemOverlap
        }
    }

    /**
     * The static add icon is always faded out. The Lottie add animation is visible only when no
     * TagEntity is among the notes, and its plus layers are tinted with the accent color.
     */
    private fun bindItem(item: FeedItem.SymptomsItem) {
        symptoms = item.symptoms

        val hasNotes = item.hasNotes
        val onlySymptoms = symptoms.filterIsInstance<TagEntity>()
        val showAddAnimation = onlySymptoms.isEmpty()

        addIcon.fadeBooleanWithDefaults(false, 0)
        addAnimation.fadeBooleanWithDefaults(showAddAnimation, 0)

        addAnimation.playAnimation()

        addAnimation.applyColorFilter(
            getColorAttr(itemView.context, R.attr.colorAccent),
            listOf("RipplePlus", "PlusBg")
        )

        // Any logged symptom gives the "more" title; otherwise notes alone give the how-you-feel
        // title; with neither, the plain prompt is shown.
        title.setText(
            when {
                symptoms.isNotEmpty() && onlySymptoms.isNotEmpty() -> R.string.day_info_select_symptoms_more
                hasNotes -> R.string.day_info_select_symptoms_how_you_feel
                else -> R.string.day_info_select_symptoms
            }
        )

        bindSymptoms(onlySymptoms)
    }

    override fun bind(item: FeedItem) {
        val symptomsItem = item as FeedItem.SymptomsItem
        bindItem(symptomsItem)
    }

    override fun bindWithPayloads(item: FeedItem, payloads: List<Any>) {
        // Each payload is cast to a list. Every one containing "notes_changed" triggers a full
        // rebind, so two such payloads rebind twice.
        payloads.forEach {
            if ((it as List<*>).contains("notes_changed")) {
                val symptomsItem = item as FeedItem.SymptomsItem
                bindItem(symptomsItem)
            }
        }
    }

}
