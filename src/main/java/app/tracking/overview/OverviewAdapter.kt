/*
 * Shows a list of OverviewItem rows, picking a view holder for each row from its ViewType and
 * handing each holder only the click and change callbacks that kind of row uses. Lists arrive
 * through submitItems and are diffed by ItemDiffCallback, so unchanged rows stay bound and changed
 * rows can be rebound with payloads instead of fully. Binding has two paths: a full bind when no
 * payloads are present, and a partial bind that passes the payload list on to the holder.
 */
package app.tracking.overview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.tracking.overview.OverviewItem.ViewType.BASAL_TEMPERATURE
import app.tracking.overview.OverviewItem.ViewType.CATEGORY
import app.tracking.overview.OverviewItem.ViewType.OC_CATEGORY
import app.tracking.overview.OverviewItem.ViewType.RECOMMENDED
import app.tracking.overview.OverviewItem.ViewType.TEXT
import app.tracking.overview.OverviewItem.ViewType.WEIGHT
import app.tracking.overview.viewholder.BasalTemperatureViewHolder
import app.tracking.overview.viewholder.CategoryViewHolder
import app.tracking.overview.viewholder.OcCategoryViewHolder
import app.tracking.overview.viewholder.OverviewViewHolder
import app.tracking.overview.viewholder.RecommendedViewHolder
import app.tracking.overview.viewholder.TextViewHolder
import app.tracking.overview.viewholder.WeightViewHolder
import org.threeten.bp.LocalDate

class OverviewAdapter(
  private val onPillNotificationClick: () -> Unit,
  private val onTagStateChanged: (tagName: String, state: String) -> Unit,
  private val onTextNoteEditRequested: (text: String?) -> Unit,
  private val onTextNoteMenuRequested: (view: View, text: String?) -> Unit,
  private val onBasalTemperatureEditRequested: (currentValue: Float?) -> Unit,
  private val onBasalTemperatureMenuRequested: (view: View, currentValue: Float?) -> Unit,
  private val onWeightEditRequested: (currentValue: Float?) -> Unit,
  private val onWeightMenuRequested: (view: View, currentValue: Float?) -> Unit
) : ListAdapter<OverviewItem, OverviewViewHolder>(ItemDiffCallback()) {

  private var date = LocalDate.now()

  override fun getItemViewType(position: Int): Int {
    // The enum ordinal is the view type int, and onCreateViewHolder matches on the same ordinals;
    // with the current order CATEGORY is 1 and WEIGHT is 4.
    return getItem(position).viewType.ordinal
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OverviewViewHolder {
    return when (viewType) {
      RECOMMENDED.ordinal -> {
        RecommendedViewHolder.create(parent, onTagStateChanged)
      }

      CATEGORY.ordinal -> {
        CategoryViewHolder.create(parent, onTagStateChanged)
      }

      OC_CATEGORY.ordinal -> {
        OcCategoryViewHolder.create(parent, onTagStateChanged, onPillNotificationClick)
      }

      TEXT.ordinal -> {
        TextViewHolder.create(parent, onTextNoteEditRequested, onTextNoteMenuRequested)
      }

      BASAL_TEMPERATURE.ordinal -> {
        BasalTemperatureViewHolder.create(
          parent,
          onBasalTemperatureEditRequested,
          onBasalTemperatureMenuRequested
        )
      }

      WEIGHT.ordinal -> {
        WeightViewHolder.create(parent, onWeightEditRequested, onWeightMenuRequested)
      }

      else -> {
        // Reached only for an int that no ViewType ordinal produces.
        throw IllegalArgumentException("Unknown view type: $viewType")
      }
    }
  }

  override fun onBindViewHolder(holder: OverviewViewHolder, position: Int, payloads: MutableList<Any?>) {
    // Without payloads, super falls through to the two-argument overload for a full bind.
    // Otherwise the list holds the objects returned by getChangePayload, for example a single list
    // containing "tags_changed", and the holder updates just that part.
    if (payloads.isEmpty()) {
      super.onBindViewHolder(holder, position, payloads)
      return
    }

    val item = getItem(position)
    holder.bind(item, payloads)
  }

  override fun onBindViewHolder(holder: OverviewViewHolder, position: Int) {
    val item = getItem(position)
    holder.bind(item)
  }

  fun submitItems(items: List<OverviewItem>, date: LocalDate) {
    this.date = date

    submitList(items)
  }
}
