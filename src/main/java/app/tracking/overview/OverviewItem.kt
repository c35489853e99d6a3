/*
 * Models the rows of the tracking overview as a sealed set of item kinds, each fixed to one
 * ViewType that the adapter maps to a view holder. Every kind answers three diff questions for
 * ItemDiffCallback: whether another item is the same row, whether its shown content is unchanged,
 * and which change constants describe the difference for a partial rebind. Recommended and
 * TextCategory match any item of their own class, the category kinds match by name, and
 * BasalTemperature and Weight fall back to the hash-based default.
 */
package app.tracking.overview

import app.tags2.TagItem as LorreRixItem
import notetags.NoteTagItem as TagItem

sealed class OverviewItem private constructor(
  val viewType: ViewType
) {
  /**
   * Used by BasalTemperature and Weight, whose generated hashCode covers both fields; a Weight
   * whose measurement goes from 60.0 to 61.5 usually hashes differently, so DiffUtil sees a
   * different row and sends no payload.
   */
  open fun isSameItem(other: OverviewItem): Boolean {
    return hashCode() == other.hashCode()
  }

  open fun getChangePayloads(other: OverviewItem): List<Any?> = ArrayList()

  open fun hasSameContent(other: OverviewItem): Boolean {
    return this == other
  }

  // Payloads handed to the view holders for partial rebinds
  companion object {
    const val TAGS_CHANGED = "tags_changed"
    const val NOTIFICATION_CHANGED = "notification_changed"
    const val TEXT_NOTE_CHANGED = "text_note_changed"
    const val BASAL_TEMPERATURE_CHANGED = "basal_temperature_changed"
    const val WEIGHT_CHANGED = "weight_changed"
  }

  /**
   * Ordinals double as RecyclerView view type ints, so reordering entries renumbers them on both
   * sides of the adapter at once.
   */
  enum class ViewType {
    RECOMMENDED,
    CATEGORY,
    OC_CATEGORY,
    BASAL_TEMPERATURE,
    WEIGHT,
    TEXT
  }

  data class Recommended(val tagItems: List<LorreRixItem>) : OverviewItem(ViewType.RECOMMENDED) {
    override fun isSameItem(other: OverviewItem): Boolean {
      // Any two Recommended items are the same row; whether the row changed is decided by tagItems
      // in hasSameContent.
      return other is Recommended
    }

    override fun getChangePayloads(other: OverviewItem): List<Any?> {
      val changes: MutableList<Any> = ArrayList()

      if (other is Recommended) {
        if (tagItems != other.tagItems) {
          changes.add(TAGS_CHANGED)
        }
      }

      return changes
    }

    override fun hasSameContent(other: OverviewItem): Boolean {
      return other is Recommended &&
        tagItems == other.tagItems
    }
  }

  data class Category(
    val categoryName: String,
    val tagItems: List<TagItem>
  ) : OverviewItem(ViewType.CATEGORY) {
    /**
     * Rows are keyed by categoryName, so a new tag list keeps the row in place and yields
     * TAGS_CHANGED instead of a removal and insertion.
     */
    override fun isSameItem(other: OverviewItem): Boolean {
      return other is Category &&
        categoryName == other.categoryName
    }

    override fun getChangePayloads(other: OverviewItem): List<Any?> {
      val changes: MutableList<Any> = ArrayList()

      if (other is Category) {
        if (tagItems != other.tagItems) {
          changes.add(TAGS_CHANGED)
        }
      }

      return changes
    }

    override fun hasSameContent(other: OverviewItem): Boolean {
      return other is Category &&
        tagItems == other.tagItems
    }
  }

  data class OCCategory(
    val categoryName: String,
    val tagItems: List<TagItem>,
    val isNotificationActive: Boolean
  ) : OverviewItem(ViewType.OC_CATEGORY) {
    override fun isSameItem(other: OverviewItem): Boolean {
      return other is OCCategory && categoryName == other.categoryName
    }

    /**
     * The checks are independent: toggling the notification while the tags also change gives
     * [TAGS_CHANGED, NOTIFICATION_CHANGED], and any other item kind gives an empty list.
     */
    override fun getChangePayloads(other: OverviewItem): List<Any?> {
      val changes: MutableList<Any> = ArrayList()

      if (other !is OCCategory) {
        return changes
      }

      if (tagItems != other.tagItems) {
        changes.add(TAGS_CHANGED)
      }

      if (isNotificationActive != other.isNotificationActive) {
        changes.add(NOTIFICATION_CHANGED)
      }

      return changes
    }

    /**
     * categoryName is not compared here because DiffUtil asks about content only after isSameItem
     * has already required the names to match.
     */
    override fun hasSameContent(other: OverviewItem): Boolean {
      return other is OCCategory &&
        tagItems == other.tagItems &&
        isNotificationActive == other.isNotificationActive
    }
  }

  data class TextCategory(val content: String?) : OverviewItem(ViewType.TEXT) {
    override fun isSameItem(other: OverviewItem): Boolean {
      return other is TextCategory
    }

    override fun getChangePayloads(other: OverviewItem): List<Any?> {
      val changes: MutableList<Any> = ArrayList()

      if (other is TextCategory) {
        if (content != other.content) {
          changes.add(TEXT_NOTE_CHANGED)
        }
      }

      return changes
    }

    override fun hasSameContent(other: OverviewItem): Boolean {
      return other is TextCategory &&
        content == other.content
    }
  }

  /**
   * Only measurement decides content equality and BASAL_TEMPERATURE_CHANGED; isMetricSystem enters
   * diffing only through the inherited hash-based isSameItem.
   */
  data class BasalTemperature(val isMetricSystem: Boolean, val measurement: Float?) : OverviewItem(ViewType.BASAL_TEMPERATURE) {
    override fun getChangePayloads(other: OverviewItem): List<Any?> {
      val changes: MutableList<Any> = ArrayList()

      if (other is BasalTemperature) {
        if (measurement != other.measurement) {
          changes.add(BASAL_TEMPERATURE_CHANGED)
        }
      }

      return changes
    }

    override fun hasSameContent(other: OverviewItem): Boolean {
      return other is BasalTemperature &&
        measurement == other.measurement
    }
  }

  data class Weight(val isMetricSystem: Boolean, val measurement: Float?) : OverviewItem(ViewType.WEIGHT) {
    override fun getChangePayloads(other: OverviewItem): List<Any?> {
      val changes: MutableList<Any> = ArrayList()

      if (other is Weight) {
        if (measurement != other.measurement) {
          changes.add(WEIGHT_CHANGED)
        }
      }

      return changes
    }

    override fun hasSameContent(other: OverviewItem): Boolean {
      return other is Weight &&
        measurement == other.measurement
    }

    /**
     * Compares the same two fields a generated data-class equals would; hashCode is still
     * generated from those fields, so equal items also hash equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Weight) {
        return false
      }
      if (isMetricSystem != other.isMetricSystem) {
        return false
      }
      if (measurement != other.measurement) {
        return false
      }
      return true
    }
  }
}
