/*
 * Shows a titled four-column grid of tags for one note type, with a notification button that only
 * some types display. Taps on tags go from the adapter through onTagStateChanged to the listener
 * given in setListeners; button clicks reach the second listener the same way. Both listeners
 * start as no-ops, so taps before setListeners are ignored. bind sets the title, submits the tags
 * and decides whether the button is shown. setNotificationActive recolors the button from theme
 * attributes.
 */
package tagview

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers.ThemeAttributes
import app.ui.helpers.dpToPxInt
import com.gartavio.womancalendar.R
import notes.NoteType
import notetags.NoteTagItem
import notetags.TagListAdapter
import tracker.item.toTrackerItem
import app.util.ItemEdgeDecoration
import kotlin.math.floor
import kotlin.math.max

class TagListView(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    private val adapter = TagListAdapter { type, tag -> onTagStateChanged(type, tag) }
    private val titleView: TextView
    private val notificationButton: ImageButton
    private var tagStateListener: (type: String, tag: String) -> Unit = { _, _ -> }
    private var pillNotificationListener: () -> Unit = {}

    init {
        inflate(context, R.layout.view_tag_list, this)
        titleView = findViewById(R.id.tvListTitle)
        notificationButton = findViewById(R.id.ibNotification)
        setupRecyclerView()
        notificationButton.setOnClickListener { onNotificationClick(it) }
    }

    private fun onNotificationClick(view: View?) {
        pillNotificationListener()
    }

    private fun onTagStateChanged(type: String, tag: String) {
        tagStateListener(type, tag)
    }

    private fun setupRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.rvNotes)
        // Once an adapter and layout manager exist, a second call returns early, so no extra
        // decoration is stacked on the list.
        if (recyclerView.adapter != null && recyclerView.layoutManager != null) {
            return
        }
        val mSpanCount = 4
        val layoutManager = GridLayoutManager(context, mSpanCount)
        recyclerView.layoutManager = layoutManager

        // calculate item edges
        val itemsWidth = ITEMS_WIDTH.dpToPxInt()
        // Screen width left over after the horizontal margin and the items' width is split across
        // two edges per column. For example, on a 1080px display where the dp constants come to
        // 814 and 176px, the result is (1080 − 176 − 814) / 8 = 11.25.
        val additionalVerticalSpace =
            (resources.displayMetrics.widthPixels - HORIZONTAL_MARGIN.dpToPxInt() - itemsWidth) /
                    (2f * mSpanCount)

        val edge = floor(additionalVerticalSpace.toDouble()).toInt()
        // The floored edge (11 in the example) is clamped at zero, so a screen narrower than items
        // plus margin never gets negative insets.
        val edgeLeftRight = max(edge.toDouble(), 0.0).toInt()
        val edgeTopBottom = VERTICAL_PADDING.dpToPxInt()
        val horizontalPadding = ALLOWED_PADDING.dpToPxInt()
        // Each item gets the computed side edge plus a fixed padding on left and right, and a
        // fixed inset on top and bottom.
        recyclerView.addItemDecoration(
            ItemEdgeDecoration(
                edgeLeftRight + horizontalPadding,
                edgeTopBottom,
                edgeLeftRight + horizontalPadding,
                edgeTopBottom
            )
        )
        recyclerView.adapter = adapter
        // Removing the item animator makes tag updates redraw without the default change
        // animation.
        recyclerView.itemAnimator = null
    }

    fun setListeners(
        onTagStateChanged: (type: String, tag: String) -> Unit,
        onPillNotificationClick: () -> Unit = {}
    ) {
        tagStateListener = onTagStateChanged
        pillNotificationListener = onPillNotificationClick
    }

    fun bind(noteType: String, tagItems: List<NoteTagItem>) {
        // The title resource comes from the tracker item matched to this note type's key.
        val type = NoteType.fromKey(noteType)
        val trackerItem = type.toTrackerItem()
        titleView.setText(trackerItem.getTitleRes())
        adapter.submitTags(noteType, tagItems)
        // Only the oral contraceptive type shows the notification button; every other type hides
        // it and removes it from layout.
        notificationButton.visibility = if (noteType == NoteType.ORAL_CONTRACEPTIVE.key) VISIBLE else GONE
    }

    fun setNotificationActive(isActive: Boolean) {
        // Active state tints with the theme's accent color, inactive with textThirdlyColor. An
        // unresolved attribute falls back to transparent.
        notificationButton.imageTintList = ColorStateList.valueOf(
            ThemeAttributes.getColorAttr(
                context,
                if (isActive) android.R.attr.colorAccent else R.attr.textThirdlyColor
            )
        )
    }

    companion object {
        /**
         * Sizes in dp, converted to pixels through dpToPxInt when the grid edges are computed.
         */
        private const val ITEMS_WIDTH = 296
        private const val HORIZONTAL_MARGIN = 64
        private const val ALLOWED_PADDING = 4
        private const val VERTICAL_PADDING = 8
    }
}
