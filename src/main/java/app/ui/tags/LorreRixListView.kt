/*
 * Shows a list of tags as horizontally scrolling cards inside a card view inflated from a layout.
 * Tag events from TagListAdapter pass through dispatchTagState to whichever listener is currently
 * stored. That listener is an empty default until setListeners replaces it. setTagItems hands new
 * items to the same adapter that the RecyclerView uses.
 */
package app.ui.tags

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.brimelio.tags.TagItem
import app.brimelio.tags.TagListAdapter
import app.ui.SpacingItemDecoration
import app.ui.utils.dpToPxInt
import com.google.android.material.card.MaterialCardView
import com.gartavio.womancalendar.R
import kotlin.math.floor

class LorreRixListView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    private val tagAdapter = TagListAdapter { type, tag ->
        dispatchTagState(type, tag)
    }

    private var listeners: ((type: String, tag: String) -> Unit) = { type, tag ->
        ignoreTagState(type, tag)
    }

    init {
        View.inflate(context, R.layout.view_recommended_tag_list, this)
        with(findViewById<MaterialCardView>(R.id.cvRecommended)) {
            val defaultMargin = 8.dpToPxInt()
            val bottomMargin = 12.dpToPxInt()
            // The cast only holds if the inflated card sits directly in a ConstraintLayout; any
            // other parent throws ClassCastException.
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = defaultMargin
            params.bottomMargin = bottomMargin
        }
        findViewById<TextView>(R.id.tvListSubtitle).visibility = VISIBLE
        setupRecycler()
    }

    private fun setupRecycler() {
        with(findViewById<RecyclerView>(R.id.rvNotes)) {
            // Setup runs only while the adapter or layout manager is missing, so decorations are
            // not added twice.
            if (adapter == null || layoutManager == null) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                val margin = 8.dpToPxInt()
                val card = 296.dpToPxInt()
                // Extra horizontal space left beside a card, split into eighths
                val realSpace = (resources.displayMetrics.widthPixels.toFloat() - 64.dpToPxInt() - card).let {
                    // The leftover space is floored and clamped to zero on narrow screens. For
                    // example, with a 1440 px screen, 64 dp as 224 px and the card as 1036 px, 180
                    // px remains, which floors to 22.
                    floor(it / 8).toFloat()
                }.toInt().coerceAtLeast(0)

                val start = realSpace + 4.dpToPxInt()
                val top = 12.dpToPxInt()

                // RecyclerView sums the offsets of every added decoration, so these two offsets
                // add up.
                val spacingDecorator = SpacingItemDecoration(top, 0, top, 0)
                addItemDecoration(spacingDecorator)

                val marginDecorator = SpacingItemDecoration(start, margin, start, margin)
                addItemDecoration(marginDecorator)

                adapter = tagAdapter
                // Without an item animator, resubmitted tags change in place without animation.
                itemAnimator = null
            }
        }
    }

    private fun dispatchTagState(type: String, tag: String) {
        listeners.invoke(type, tag)
    }

    // Default listener until one is set
    private fun ignoreTagState(type: String, tag: String) {
    }

    fun setTagItems(tagItems: List<TagItem>) {
        tagAdapter.submitTags(tagItems)
    }

    /**
     * Only one listener is kept, and each call overwrites the previous one.
     */
    fun setListeners(onTagStateChanged: ((type: String, tag: String) -> Unit)) {
        listeners = onTagStateChanged
    }
}
