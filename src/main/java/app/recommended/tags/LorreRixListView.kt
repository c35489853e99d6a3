/*
 * Shows tags in a horizontal list inside the inflated recommended-tag layout, with its subtitle
 * made visible. The constructor inflates the layout, sets the card margins and builds the
 * RecyclerView once. Callers then hand in items through setTagItems and a state-change callback
 * through setListeners. Adapter events go through the stored listener, which does nothing until
 * one is set.
 */
package app.recommended.tags

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tags2.TagAdapter
import app.tags2.TagItem
import app.ui.helpers.dpToPxInt
import app.util.ItemEdgeDecoration
import app.ui.SpacingItemDecoration
import com.google.android.material.card.MaterialCardView
import com.gartavio.womancalendar.R
import kotlin.math.floor

class LorreRixListView(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    /**
     * The lambda reads tagStateListener at each event, so a listener set later by setListeners is
     * still the one called.
     */
    private val tagAdapter: TagAdapter = TagAdapter { type, tag ->
        tagStateListener(type, tag)
    }

    private var tagStateListener: (String, String) -> Unit = { _, _ -> }

    init {
        inflate(context, R.layout.view_recommended_tag_list, this)

        val vPadding = 8.dpToPxInt()
        val vPaddingBottom = 12.dpToPxInt()

        // The cast assumes the card's parent in the inflated layout is a ConstraintLayout; any
        // other parent type throws ClassCastException here.
        findViewById<MaterialCardView>(R.id.cvRecommended).layoutParams.apply {
            this as ConstraintLayout.LayoutParams
            topMargin = vPadding
            bottomMargin = vPaddingBottom
        }

        findViewById<TextView>(R.id.tvListSubtitle).isVisible = true

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.rvNotes).apply {
            // Skips setup when the adapter and layout manager are already set, so the decorations
            // are not added a second time.
            if (adapter != null && layoutManager != null) return@apply

            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            val minChipHeight = 296.dpToPxInt()
            val listHorPadding = 64.dpToPxInt()

            // At one pixel per dp, a 400 px wide screen leaves 400 - 64 - 296 = 40, which gives a
            // spacing of 40 / 8 = 5 and a start margin of 9; on narrower screens the spacing is
            // clamped to 0.
            val availableScreenWidth =
                context.resources.displayMetrics.widthPixels - listHorPadding - minChipHeight
            val horizontalSpacing = floor(availableScreenWidth / 8f).toInt()
                .let { if (it < 0) 0 else it }

            val listStartMargin = horizontalSpacing + 4.dpToPxInt()
            val chipTopBottomMargin = 12.dpToPxInt()
            val listEndMargin = 8.dpToPxInt()

            addItemDecoration(
                SpacingItemDecoration(
                    spacings = *intArrayOf(
                        chipTopBottomMargin, 0, chipTopBottomMargin, 0
                    ),
                )
            )
            addItemDecoration(
                ItemEdgeDecoration(
                    initialEdges = *intArrayOf(
                        listStartMargin, listEndMargin, listStartMargin, listEndMargin
                    ),
                )
            )

            adapter = tagAdapter
            // With no item animator, tag updates from submitTags appear without change animations.
            itemAnimator = null
        }
    }

    fun setTagItems(tagItems: List<TagItem>) {
        tagAdapter.submitTags(tagItems)
    }

    fun setListeners(onTagStateChanged: (String, String) -> Unit) {
        tagStateListener = onTagStateChanged
    }
}
